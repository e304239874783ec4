/*
 * Reports a sprinting player who is blinded or has a food level below 7, when the player is in
 * Main.options and Main.invalid and InvalidMove.TypeA is enabled, and then resets the destination
 * to the origin.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

import utils.Utile;

public class InvalidMove implements Listener{
	
	Main main;
	
	public InvalidMove(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		// The test runs on every move event, head turns included, with no death or game mode
		// exemption. A sprinting player at food level 6 is therefore reported on each move until
		// one of the conditions clears.
		Player p = e.getPlayer();
		
		// Sprinting is impossible while blinded or with a food level of 6 or less
		if(p.isSprinting() && (p.hasPotionEffect(PotionEffectType.BLINDNESS) || p.getFoodLevel() < 7)) {
			if(Utile.getConfig("InvalidMove.TypeA", true)) {
				if(Main.options.contains(p)) {
					if(Main.invalid.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.InvalidMove + " Type §7[§cA§7]");
						e.setTo(e.getFrom());
					}
					
					if(Utile.getConfig("InvalidMove.TypeA", false)) return;	
					if(!Main.options.contains(p)) return;
					if(!Main.invalid.contains(p)) return;
				}
			}
		}
	}
}
