// Stand-in for the Bukkit server API: the kinds of entity that the plug-in names.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ARROW, ENDER_PEARL, CREEPER, ZOMBIE
}
