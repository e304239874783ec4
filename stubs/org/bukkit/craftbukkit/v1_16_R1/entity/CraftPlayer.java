// Stand-in for the Bukkit server API: CraftBukkit 1.16 R1's player, made by a stand-in server of
// version 1.16.1.
package org.bukkit.craftbukkit.v1_16_R1.entity;

import org.bukkit.Location;

public class CraftPlayer extends org.bukkit.craftbukkit.entity.CraftPlayer {

	public CraftPlayer(String name, Location location) {
		super(name, location);
	}
}
