/*
 * Four move listeners compare the absolute vertical change of each move with fixed heights and
 * flag on an exact match. Each uses its own Spider.TypeA–D setting and flags only players in both
 * Main.options and Main.spider. A flagged move is undone by setting the destination back to its
 * origin. Type A also skips players near a slab; the others have no such skip.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.UtilBlock;

public class Spider implements Listener{
	 Main plugin;

	 public Spider(Main main) {
	  this.plugin = main;
	  }
	 
	/**
	 * The heights are compared with == against a computed difference, so a move flags only when
	 * the subtraction yields exactly this double.
	 */
	private double heightA = 0.20000000298023224D;
	 private double heightB = 0.3499999940395355D;
	 private double heightC = 0.699999988079071D;
     private double heightD = 0.41999998688633977D;
     /**
      * heightE is checked only by Type A, together with heightA.
      */
     private double heightE = 0.5D;
	 
	 
	 @EventHandler
	 public void onSpiderA(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		  if(p.isDead()){
			return;  
		  }

		  if(UtilBlock.isNearSlab(p))
		  	return;
	   		
		  // Math.abs makes upward and downward moves of the same size match alike. For example, y
		  // going from 64.5 to 64.0 gives 0.5, equal to heightE, so Type A flags.
		  double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
	   		 
		  // Moves with no vertical change return before any height comparison.
		  if(yDiff == 0.0)
			return;
			
		  if((yDiff == this.heightA) || (yDiff == this.heightE)){

		  	if(utils.Utile.getConfig("Spider.TypeA", true)){
				if(Main.options.contains(p)){
					if(Main.spider.contains(p)){
		            	Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Spider+ " Type §7[§cA§7]");
		            	// The move's destination becomes its origin, so the player stays where the
		            	// move began.
		            	e.setTo(e.getFrom());
					}
 	           			if (utils.Utile.getConfig("Spider.TypeA", false))
 	           					return;
 	           			if(!Main.options.contains(p))
               					return;
						if(!Main.spider.contains(p))
    	       					return;		
					}
			 
				 }
			
		  }
   		   
	    }
	 
	 @EventHandler
	 public void onSpiderB(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		  if(p.isDead()){
			return;  
		  }
	   		
		  double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
	   		 
		  if(yDiff == 0.0)
			return;
			
		  // Type B matches only heightB.
		  if((yDiff == this.heightB) || (yDiff == this.heightB)){

		  	if(utils.Utile.getConfig("Spider.TypeB", true)){
				if(Main.options.contains(p)){
					if(Main.spider.contains(p)){
		            	Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Spider+ " Type §7[§cB§7]");
		            	e.setTo(e.getFrom());
					}
 	           			if (utils.Utile.getConfig("Spider.TypeB", false))
 	           					return;
 	           			if(!Main.options.contains(p))
               					return;
						if(!Main.spider.contains(p))
    	       					return;		
					}
			 
				 }
			
		  }
   		   
	    }
	 
	 
	 @EventHandler
	 public void onSpiderC(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		  if(p.isDead()){
			return;  
		  }
	   		
		  double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
	   		 
		  if(yDiff == 0.0)
			return;
			
		  // Type C matches only heightC.
		  if((yDiff == this.heightC) || (yDiff == this.heightC)){

		  	if(utils.Utile.getConfig("Spider.TypeC", true)){
				if(Main.options.contains(p)){
					if(Main.spider.contains(p)){
		            	Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Spider+ " Type §7[§cC§7]");
		            	e.setTo(e.getFrom());
					}
 	           			if (utils.Utile.getConfig("Spider.TypeC", false))
 	           					return;
 	           			if(!Main.options.contains(p))
               					return;
						if(!Main.spider.contains(p))
    	       					return;		
					}
			 
				 }
			
		  }
   		   
	    }
	 
	 @EventHandler
	 public void onSpiderD(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		  if(p.isDead()){
			return;  
		  }
	   		
		  double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
	   		 
		  if(yDiff == 0.0)
			return;
			
		  // Type D matches only heightD.
		  if((yDiff == this.heightD) || (yDiff == this.heightD)){

		  	if(utils.Utile.getConfig("Spider.TypeD", true)){
				if(Main.options.contains(p)){
					if(Main.spider.contains(p)){
		            	Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Spider+ " Type §7[§cD§7]");
		            	e.setTo(e.getFrom());
					}
 	           			if (utils.Utile.getConfig("Spider.TypeD", false))
 	           					return;
 	           			if(!Main.options.contains(p))
               					return;
						if(!Main.spider.contains(p))
    	       					return;		
					}
			 
				 }
			
		  }
   		   
	    }
	 
	

}
