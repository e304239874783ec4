/*
 * Flags and kicks players whose horizontal movement in one move reaches 0.56 blocks. Upward moves,
 * creative or flying players and players with the Speed effect are skipped. When Speed.TypeI is on
 * and the player is in Main.options and Main.speed, every online player gets the kick message,
 * then the player is kicked, flagged and sent back to the start.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

public class Speed implements Listener{
	 Main plugin;

	 public Speed(Main main) {
	  this.plugin = main;
	  }
	 
	 
	 @EventHandler
	 public void onSpeedI(PlayerMoveEvent e){
		 Player p = e.getPlayer();
		 Location from = e.getFrom();
      	 Location to = e.getTo();
		 // Y is zeroed on both vectors so only x and z count. For example, a move of 0.4 on x and
		 // 0.4 on z gives about 0.566, which reaches 0.56.
		 double distance = to.toVector().setY(0).distance(from.toVector().setY(0));
		 if(from.getY() < to.getY())
	      	return;	
		 
		if(p.getGameMode().equals(GameMode.CREATIVE))
				return;
        
		if(p.isFlying())
    			return;

		
		if(p.hasPotionEffect(PotionEffectType.SPEED))
    			return;


	        
		if(distance >= 0.56){
			if(utils.Utile.getConfig("Speed.TypeI", true)){
				if(Main.options.contains(p)){
					if(Main.speed.contains(p)){

						for(Player pl : Bukkit.getOnlinePlayers()) {
		            		pl.sendMessage(utils.Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
						}
		            	
		             	p.kickPlayer(utils.Utile.replace("&c&lSpeed is not allowed"));

		            	Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed+ " Type §7[§cI§7]");
		            	
		            	e.setTo(e.getFrom());
					

					} 
					if (utils.Utile.getConfig("Speed.TypeI", false))
	           					return;
 	           			if(!Main.options.contains(p))
               					return;
						if(!Main.speed.contains(p))
    	       					return;		
					}
			 
				 }
		 }
	 }

}
