/*
 * Watches moves that change the view direction and flags the player when the new pitch lies
 * outside -90 to 90. It flags only when Retard.TypeA is on and the player is in both Main.options
 * and Main.retard.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Retard implements Listener{
	 Main plugin;
	 
	 public Retard(Main main) {
	  this.plugin = main;
	  }
		
	@EventHandler
	public void onMove(final PlayerMoveEvent e)
	{
	
		Player p = e.getPlayer();
		
		if (looked(e.getFrom(), e.getTo())) {

		
		// A pitch of 91.0 or -95.0 flags; exactly 90.0 or -90.0 does not.
		if((e.getTo().getPitch() > 90.0) || (e.getTo().getPitch() < -90.0)){
			
			if(utils.Utile.getConfig("Retard.TypeA", true)){
				if(Main.options.contains(p)){
					if(Main.retard.contains(p)){	
						Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Retard+ " Type §7[§cA§7]");
					
					}
	   				if (utils.Utile.getConfig("Retard.TypeA", false))
	   					return;
	   				if(!Main.options.contains(p))
	   					return;
					if(!Main.retard.contains(p))
	   					return;			
				} 
			 
			 }

			
		}
		
		}
		
	}
	
	public static boolean looked(Location from, Location to) {
		
		return playerLooked(from, to);
		
	}
	
	public static boolean playerLooked(Location from, Location to) {
		
		// Returns true when yaw or pitch differs at all, so a move that changes only position
		// gives false and skips the pitch test.
		if(from.getYaw() - to.getYaw() != 0 || from.getPitch() - to.getPitch() != 0) {
			
			return true;
			
		}
		
		return false;
		
	}

}
