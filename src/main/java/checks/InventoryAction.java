/*
 * Flags a player who clicks in an inventory while sprinting or sneaking, outside creative mode,
 * when the InventoryAction Type A setting is on and the player is in both Main.options and
 * Main.action. A flagged player is teleported to their own current location.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import utils.Utile;

public class InventoryAction implements Listener {
	Main m;
	
	public InventoryAction(Main main) {
		this.m = main;
	}
	
	@EventHandler
	public void onInventory(InventoryClickEvent e) {

		Player p = (Player) e.getWhoClicked();
		
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		
		if(p.isSprinting() || p.isSneaking()) {
			if(Utile.getConfig("InventoryAction.TypeA", true)) {
				// If either set lacks the player, no flag is raised.
				if(Main.options.contains(p)) {
					if(Main.action.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.InventoryAction + " Type §7[§cA§7]");
						p.teleport(p.getLocation());
						}
					if(!Main.options.contains(p)) return;
					if(!Main.action.contains(p)) return;
					}
				}

			}
		
	}
	
}
