/*
 * Reports a move whose absolute Y change equals exactly one of three constants, for players in
 * Main.options and Main.jump while HighJump.TypeA is enabled, and resets the destination to the
 * origin. Unlike the Fly checks, it neither exempts creative mode nor kicks.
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

public class HighJump implements Listener{
	
	Main main;
	
	public HighJump(Main main) {
		this.main = main;
	}
	
	private double typeAValue1 = 0.7300000190734863;
	private double typeAValue2 = 0.51999998688697250;
	private double typeAValue3 = 0.6566000127792364;

	@EventHandler
	public void onHighJump(PlayerMoveEvent e){
		Player p = e.getPlayer();
		
		if(p.isDead()) return;
		if(p.isFlying()) return;
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		// A move with no vertical change is never compared, so walking on flat ground and turning
		// never trigger the check.
		if(yDiff == 0) return;
		
		if(yDiff == this.typeAValue1 || yDiff == this.typeAValue2 || yDiff == this.typeAValue3){
			if(!Utile.getConfig("HighJump.TypeA", true)) return;
			if(Main.options.contains(p)){
				if(Main.jump.contains(p)){
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.HighJump + " Type §7[§cA§7]");
					
					e.setTo(e.getFrom());
				}
				
				if(Utile.getConfig("HighJump.TypeA", false)) return;	
				if(!Main.options.contains(p)) return;
				if(!Main.jump.contains(p)) return;
			}
		}	
	}
}
