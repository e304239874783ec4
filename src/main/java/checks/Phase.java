/*
 * Flags Phase Type A when the absolute vertical change of a move exactly equals one of two fixed
 * values, for a living player in Main.options and Main.phase with the setting on. The move is
 * cancelled by resetting its destination to its start.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;

public class Phase implements Listener {
	Main m;
	
	public Phase(Main main) {
		this.m = main;
	}

	/**
	 * Both values are matched with ==, so a difference must equal one of them bit for bit.
	 */
	private double typeAValue1 = 8.988465674311579E307;
	private double typeAValue2 = 0.09000000000000341;
	

	@EventHandler
	public void onPhase(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		if(p.isDead()) return;
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		if(yDiff == 0) return;
		
		if(yDiff == this.typeAValue1 || yDiff == this.typeAValue2) {

			if(Utile.getConfig("Phase.TypeA", true)) {
				if(Main.options.contains(p)) {
					if(Main.phase.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Phase + " Type §7[§cA§7]"); 
						e.setTo(e.getFrom());
						}
					if(Utile.getConfig("Phase.TypeA", false)) return;
				    if(!Main.options.contains(p)) return;
					if(!Main.phase.contains(p)) return;
					}
				}
			}
		}
	}
