/*
 * Four move listeners flag Jesus Types A to D when a move's absolute vertical change equals one of
 * that type's fixed values exactly. This applies to a living player listed in Main.options and
 * Main.water with that type's setting on, and a flagged move is reset to its start. onDamage feeds
 * the damaged list that Type A consumes before matching. All four handlers receive the same event,
 * and once one resets the destination, any handler running after it reads a zero difference and
 * returns.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;

public class Jesus implements Listener {
	
	/**
	 * Each value is compared with ==, so a computed difference matches only if it is equal to the
	 * last bit.
	 */
	private double typeAValue1 = 0.09999999999999432;
	private double typeBValue1 = 0.4000000000000057;
	private double typeCValue1 = 0.020000000000010232;
	private double typeDValue1 = 0.0010000000000047748;
	private double typeAValue3 = 0.01999999999999602;
	private double typeAValue2 = 0.0009999999999976694;
	private double typeBValue2 = 0.015062144333100491;
	/**
	 * Same value as typeAValue3, so one move can match both Types A and B; whichever handler runs
	 * first flags and resets the move, and the other then returns at its zero check.
	 */
	private double typeBValue3 = 0.01999999999999602;
	private double typeBValue4 = 0.00999999999999801;
	private double typeAValue4 = 0.019600000381473137;
	Main m;
	
	public Jesus(Main main) {
		this.m = main;
	}
	
	// Players that took damage are skipped by Type A, one vertical move for each hit
	ArrayList<Player> damaged = new ArrayList<Player>();
	
	@EventHandler
	public void onJesusA(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		if(p.isDead()) return;
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		// Moves with no vertical change, such as level walking or a move another handler has
		// already reset, leave here before the damaged list is touched, so they do not use up a
		// skip.
		if(yDiff == 0) return;
		
		// Only Type A checks this list; Types B to D do not. The skipped move takes one entry of
		// the player's off it.
		if(damaged.remove(p)) return;

		if(yDiff == this.typeAValue1 || yDiff == this.typeAValue2 || yDiff == this.typeAValue3 || yDiff == this.typeAValue4) {
			
			if(Utile.getConfig("Jesus.TypeA", true)) {
				if(Main.options.contains(p)) {
					if(Main.water.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Jesus + " Type §7[§cA§7]");
						// The whole move is reverted, horizontal part included, not only its
						// height.
						e.setTo(e.getFrom());
						damaged.remove(p);
					}
					if(Utile.getConfig("Jesus.TypeA", false)) return;
				    if(!Main.options.contains(p)) return;
					if(!Main.water.contains(p)) return;
				    }
			    }
		    }
	    }
	
	@EventHandler
	public void onJesusB(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		if(p.isDead()) return;
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if(yDiff == 0) return;
		
		if(yDiff == this.typeBValue1 || yDiff == this.typeBValue2 || yDiff == this.typeBValue3 || yDiff == this.typeBValue4) {

			if(Utile.getConfig("Jesus.TypeB", true)) {
				if(Main.options.contains(p)) {
					if(Main.water.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Jesus + " Type §7[§cB§7]"); 
						e.setTo(e.getFrom());
					}
					
					if(Utile.getConfig("Jesus.TypeB", false)) return;
				    if(!Main.options.contains(p)) return;
					if(!Main.water.contains(p)) return;
				}
			}
		}
	}
	
	@EventHandler
	public void onJesusC(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		if(p.isDead()) return;
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if(yDiff == 0) return;
		
		// Types C and D each test a single value.
		if(yDiff == this.typeCValue1) {

			if(Utile.getConfig("Jesus.TypeC", true)) {
				if(Main.options.contains(p)) {
					if(Main.water.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Jesus + " Type §7[§cC§7]"); 
						e.setTo(e.getFrom());
					}
					
					if(Utile.getConfig("Jesus.TypeC", false)) return;
				    if(!Main.options.contains(p)) return;
					if(!Main.water.contains(p)) return;
				}
			}
		}
	}
	
	@EventHandler
	public void onJesusD(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		if(p.isDead()) return;
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if(yDiff == 0) return;
		
		if(yDiff == this.typeDValue1) {

			if(Utile.getConfig("Jesus.TypeD", true)) {	
				if(Main.options.contains(p)) {
					if(Main.water.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Jesus + " Type §7[§cD§7]"); 
						e.setTo(e.getFrom());
					}
					
					if(Utile.getConfig("Jesus.TypeD", false)) return;
				    if(!Main.options.contains(p)) return;
					if(!Main.water.contains(p)) return;
				}
			}
		}
	}
	
	/**
	 * Each damage event adds one entry, so two hits before the next vertical move leave an entry
	 * for the move after that; within this class only Type A's handler removes entries.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
	
	if(e.getEntity() instanceof Player) {
	
	Player p = (Player) e.getEntity();
	
	damaged.add(p);
	}
	}
}
