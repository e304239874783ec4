// Stand-in for the Bukkit server API: the block types that the plug-in and its host use, with their ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), BED_BLOCK(26), DRAGON_EGG(122), SLIME_BLOCK(165);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
