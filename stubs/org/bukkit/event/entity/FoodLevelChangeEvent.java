// Stand-in for the Bukkit server API: an entity's food level is about to change to a new level.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class FoodLevelChangeEvent extends EntityEvent {

	private final int level;

	public FoodLevelChangeEvent(Entity entity, int level) {
		super(entity);
		this.level = level;
	}

	public int getFoodLevel() {
		return level;
	}
}
