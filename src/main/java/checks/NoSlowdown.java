/*
 * Two listeners flag NoSlowdown while a player sprints: Type A on food level changes and Type B
 * when the player shoots a bow. Both skip dead, creative and flying players, and both need the
 * type's setting on and the player in Main.options and Main.noslow. A flag teleports the player to
 * their current location rather than cancelling the event.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;

import utils.Utile;

public class NoSlowdown implements Listener {
	Main m;
	
	public NoSlowdown(Main main) {
		this.m = main;
	}
	

	@EventHandler
	public void onNoSlow(FoodLevelChangeEvent e) {
		
		Player p = (Player) e.getEntity();
		if(p.isDead()) return;
		
		if(p.getGameMode().equals(GameMode.CREATIVE)) return; 

		if(p.isFlying()) return;
		
		  if (p.isSprinting()) {
			  
		// Inside the sprint branch isSprinting is already true, so this holds when the new food
		// level is above the current one or the player is blocking; for example, food going from
		// 18 to 20 flags, while 20 to 18 flags only if blocking.
		if (e.getFoodLevel() > p.getFoodLevel() || p.isSprinting() && p.isBlocking()){
			
			if(Utile.getConfig("NoSlowdown.TypeA", true)) {
				if(Main.options.contains(p)) {
					if(Main.noslow.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.NoSlowdown + " Type §7[§cA§7]"); 
						p.teleport(p.getLocation());
						}
					if(Utile.getConfig("NoSlowdown.TypeA", false)) return;
				    if(!Main.options.contains(p)) return;
					if(!Main.noslow.contains(p)) return;
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onNoSlowB(EntityShootBowEvent e) {

	if(e.getEntity() instanceof Player) {

	Player p = (Player) e.getEntity();
	if(p.isDead()) return;
	
	if(p.getGameMode().equals(GameMode.CREATIVE)) return; 

	if(p.isFlying()) return;
	
    if(p.isSprinting()){
	
	if(Utile.getConfig("NoSlowdown.TypeB", true)) {
		if(Main.options.contains(p)) {
			if(Main.noslow.contains(p)) {
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.NoSlowdown + " Type §7[§cB§7]"); 
				p.teleport(p.getLocation());
				}
			if(Utile.getConfig("NoSlowdown.TypeB", false)) return;
		    if(!Main.options.contains(p)) return;
			if(!Main.noslow.contains(p)) return;
			}
		}
	}
	}
	
    }
}
