// Stand-in for the Bukkit server API: a thing in the world.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {

	boolean isDead();

	Location getLocation();

	EntityType getType();
}
