// Stand-in for the Bukkit server API: a player clicked in an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {

	private final Player who;

	public InventoryClickEvent(Player who) {
		this.who = who;
	}

	public Player getWhoClicked() {
		return who;
	}
}
