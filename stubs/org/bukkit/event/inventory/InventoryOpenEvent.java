// Stand-in for the Bukkit server API: a player opened an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryOpenEvent extends Event {

	private final Player player;

	public InventoryOpenEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
