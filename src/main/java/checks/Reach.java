/*
 * Flags a player who damages another player from more than 3.75 blocks away, measured between the
 * two entities' locations. It flags only when the Reach.TypeA setting is on and the attacker is in
 * both Main.options and Main.reach.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Reach implements Listener{
	 Main plugin;

	 public Reach(Main main) {
	  this.plugin = main;
	  }
	 
	 
	 @EventHandler
	 public void onReach(EntityDamageByEntityEvent e){
		  // Only hits whose victim is a player go on; hits on any other entity type return here.
		  if(e.getEntityType() != EntityType.PLAYER){
				return;
			}
		  
		  if (e.getEntityType() == EntityType.ARROW) {
				return;
			}
		
		  if (e.getEntityType() == EntityType.ENDER_PEARL) {
			  return;
		 }
		 
		  if (e.getEntityType() == EntityType.CREEPER) {
				return;
			}
		 
		  if (e.getEntityType() == EntityType.ZOMBIE) {
				return;
			}
		 
		  if (e.getEntity().isDead()) {
				return;
			}
			
		  
			if (e.getEntityType() == EntityType.PLAYER) {
				
				
				// Compares the victim's location with the damager's location. For example, a
				// victim at x=0 and a damager at x=4, with the same y and z, gives 4.0, which is
				// over 3.75; a gap of 3.5 does not flag.
				if (e.getEntity().getLocation().distance(e.getDamager().getLocation()) > 3.75) 
				{
					
					if(!(e.getDamager() instanceof Player))
						return;
					
					Player p = (Player) e.getDamager();
					
					if(utils.Utile.getConfig("Reach.TypeA", true)){
						if(Main.options.contains(p)){
							if(Main.reach.contains(p)){	
								Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Reach + " Type §7[§cA§7]");
								return;
							}
			   				if (utils.Utile.getConfig("Reach.TypeA", false))
			   					return;
			   				if(!Main.options.contains(p))
			   					return;
							if(!Main.reach.contains(p))
			   					return;	
							
						
						} 
					 
					 }
					
				}
				
			}
			
		 
	 }
}
