/*
 * Flags NoFall Type A when a player who is not in creative or adventure and has no flight allowed
 * moves level or downward by more than 0.79 blocks in one move, while reported on the ground with
 * zero fall distance. A flagged move is reset to its start.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;

public class NoFall implements Listener {
	Main m;
	
	public NoFall(Main main) {
		this.m = main;
	}
	
	@EventHandler
	public void onNoFall(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		Location from = e.getFrom();
		Location to = e.getTo();
		// This is the full 3D distance, so a mostly horizontal move also counts toward the 0.79
		// threshold.
		double distance = to.toVector().distance(from.toVector());
		if(distance == 0) return;
		if(p.isDead()) return;
		
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		
		if(p.getGameMode().equals(GameMode.ADVENTURE)) return;
		
		if(p.getAllowFlight()) return;

		
		// Only rising moves are excluded; equal heights still pass.
		if(from.getY() < to.getY()) return;
		
		if(p.getFallDistance() == 0.0F && distance > 0.79D && p.isOnGround()) {
			
			if(Utile.getConfig("NoFall.TypeA", true)) {
				if(Main.options.contains(p)) {
					if(Main.nofall.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.NoFall + " Type §7[§cA§7]"); 
						e.setTo(e.getFrom());
						return;
						}
					if(Utile.getConfig("NoFall.TypeA", false)) return;
				    if(!Main.options.contains(p)) return;
					if(!Main.nofall.contains(p)) return;
					}
				}
			}
		
	}

}
