/*
 * Flags a player whose y rises by 1.7 blocks or more in a single move, then moves them back to the
 * start. This happens only when Step.TypeA is on and the player is in Main.options and Main.step.
 * Dead, flying, creative and jump-boosted players, and players near a slime block, are skipped.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

import utils.UtilBlock;

public class Step implements Listener{
	 Main plugin;

	 public Step(Main main) {
	  this.plugin = main;
	  }
	 
	 
	 @EventHandler
	 public void onStep(PlayerMoveEvent e) {
		 Player p = e.getPlayer();
		 
		 if(p.isDead()){
	    		return;
		 }

		
		
		 if(p.isFlying()){
		    	return;
		}

		if(p.getGameMode().equals(GameMode.CREATIVE)){
			return;
		}	
		
		 if(p.hasPotionEffect(PotionEffectType.JUMP)){
			 return;
		 }
		 
		if(UtilBlock.isNearSlimeBlock(p))
		    	return;


	// The difference is signed, so only upward moves count. For example, going from y=64.0 to 65.8
	// gives about 1.8 and flags, while falling gives a negative value.
	double dist = e.getTo().getY() - e.getFrom().getY();
		
				if(dist >= 1.7){

					if(utils.Utile.getConfig("Step.TypeA", true)){
						if(Main.options.contains(p)){
							if(Main.step.contains(p)){
								Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Step+ " Type §7[§cA§7]");
								e.setTo(e.getFrom());
							
							}
           					if (utils.Utile.getConfig("Step.TypeA", false))
           						return;
           					if(!Main.options.contains(p))
           						return;
							if(!Main.step.contains(p))
           						return;			
						} 

					}
				}
	}
}
