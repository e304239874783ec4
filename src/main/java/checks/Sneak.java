/*
 * Three listeners flag sneaking combined with another action: sprinting while moving (Type A),
 * sending chat (Type B) and opening an inventory (Type C). Each check needs its own Sneak.TypeX
 * setting on and the player present in both Main.options and Main.sneak before Check.onFlag
 * receives the formatted message.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Sneak implements Listener{
	 Main plugin;

	 public Sneak(Main main) {
	  this.plugin = main;
	  }
	 
	 
	 @EventHandler
	 public void onSneak(PlayerMoveEvent e){
		 final Player p = e.getPlayer();
		 
		 // Creative, dead or flying players are skipped before the sneak state is read.
		 if(p.getGameMode().equals(GameMode.CREATIVE))
				return;

		 if(p.isDead())
    			return;

		 if(p.isFlying())
    			return;
		 
       
		 if(p.isSneaking() && p.isSprinting()){
		
				if(utils.Utile.getConfig("Sneak.TypeA", true)){
					if(Main.options.contains(p)){
			               if(Main.sneak.contains(p)){
							Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Sneak+ " Type §7[§cA§7]");
			            	// Setting the destination to the origin keeps the player at the start
			            	// of the move after the flag.
			            	e.setTo(e.getFrom());
							
						}
           				if (utils.Utile.getConfig("Sneak.TypeA", false))
           					return;
           				if(!Main.options.contains(p))
           					return;
						if(!Main.sneak.contains(p))
           					return;			
					} 
				 
				 }
      }
	 
	 }
	 
	 @EventHandler
	 public void onSneakB(AsyncPlayerChatEvent e){
		 Player p = e.getPlayer();
		 	if(p.getGameMode().equals(GameMode.CREATIVE))
				return;

    		if(p.isDead())
    			return;

    		if(p.isFlying())
    			return;
        
		 if(p.isSneaking()){
		
				if(utils.Utile.getConfig("Sneak.TypeB", true)){
					if(Main.options.contains(p)){
						if(Main.sneak.contains(p)){
							Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Sneak+ " Type §7[§cB§7]");
						}
           				if (utils.Utile.getConfig("Sneak.TypeB", false))
           					return;
           				if(!Main.options.contains(p))
           					return;
						if(!Main.sneak.contains(p))
           					return;			
					} 
				 
				 }
      }
	 
	 }
	 
	 @EventHandler 
	 	public void onInvOpen(InventoryOpenEvent e){
		 	// The event's player is cast to Player; unlike the other two handlers, no creative,
		 	// dead or flying skip applies here.
		 	Player p = (Player)e.getPlayer();
		 	
		 	
		 	if(p.isSneaking()){
		 		
		 		if(utils.Utile.getConfig("Sneak.TypeC", true)){
					if(Main.options.contains(p)){
						if(Main.sneak.contains(p)){
							Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Sneak+ " Type §7[§cC§7]");
						}
           				if (utils.Utile.getConfig("Sneak.TypeC", false))
           					return;
           				if(!Main.options.contains(p))
           					return;
						if(!Main.sneak.contains(p))
           					return;			
					} 
				 
				 }
		 		
		 	}
	 }

}
