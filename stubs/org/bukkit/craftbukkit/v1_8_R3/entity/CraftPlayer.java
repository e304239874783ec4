// Stand-in for the Bukkit server API: CraftBukkit 1.8 R3's player, made by a stand-in server of any
// version but 1.16.1.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;

public class CraftPlayer extends org.bukkit.craftbukkit.entity.CraftPlayer {

	public CraftPlayer(String name, Location location) {
		super(name, location);
	}
}
