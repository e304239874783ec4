/*
 * Reports right-clicks on blocks that lie more than 5 blocks from the player, for players in both
 * Main.options and Main.cam while Freecam.TypeA is enabled. It only reports: the click is not
 * cancelled and the player is not kicked.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import utils.Utile;

public class Freecam implements Listener{
	
	Main main;
	
	public Freecam(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		
		if(e.getClickedBlock() == null) return;
		if(Utile.getConfig("Freecam.TypeA", true)) {
			if(Main.options.contains(p)){
				if(Main.cam.contains(p)) {
					// The distance runs from the clicked block's corner location to the player's
					// location. A player at 0, 64, 0 who clicks the block at 4, 64, 3 measures
					// exactly 5.0 and is not flagged.
					if(e.getClickedBlock().getLocation().distance(e.getPlayer().getLocation()) > 5) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Freecam + " Type §7[§cA§7]");
						return;
					}
					if(Utile.getConfig("Freecam.TypeA", false)) return;	
					if(!Main.options.contains(p)) return;
					if(!Main.cam.contains(p)) return;
				}
			}
		}
	}
}
