// Stand-in for the Bukkit server API: the block types that the plug-in and its host use, with their ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), WATER(8), BED_BLOCK(26), STEP(44), WOOD_STAIRS(53), LADDER(65), DRAGON_EGG(122), SLIME_BLOCK(165);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
