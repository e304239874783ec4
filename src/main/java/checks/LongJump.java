/*
 * Three move listeners flag LongJump Types A to C when a move's absolute vertical change equals
 * one of that type's fixed values exactly, for a living player listed in Main.options and
 * Main.longj with that type's setting on. A flagged move is cancelled by setting its destination
 * back to its start. The value sets of the three types share no value, so any given move can match
 * at most one type. Each type reads its own setting key, so the types can be switched on and off
 * separately.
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

public class LongJump implements Listener {
	Main m;
	
	public LongJump(Main main) {
		this.m = main;
	}
	
	/**
	 * Vertical move distances matched with exact double equality. typeBValue3 and typeBValue4
	 * share the same value.
	 */
	private double typeAValue1 = 0.3990000000000009;
	private double typeAValue2 = 0.31262000608444396;
	private double typeBValue1 = 0.42499999999999716;
	private double typeBValue2 = 0.34499999999999886;
	private double typeBValue3 = 0.2699000000000069;
	private double typeBValue4 = 0.2699000000000069;
	private double typeBValue5 = 0.18300000000000693;
	private double typeBValue6 = 0.02400000000000091;
	private double typeCValue1 = 0.42999989999999855;
	private double typeCValue2 = 0.3899998999999923;
	private double typeAValue3 = 0.3990000000000009;
	
	@EventHandler
	public void onLongJumpA(PlayerMoveEvent e) {

		Player p = e.getPlayer();
		if(p.isDead()) return;
		
		// Taking the absolute value makes the check blind to direction: a rise and a fall of the
		// same size match alike.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		// Level moves leave here, and so do moves another handler has already reset to their
		// start.
		if(yDiff == 0) return;
		
		// Type A matches three values. typeAValue1 and typeAValue3 hold the same value.
		if(yDiff == this.typeAValue1 || yDiff == this.typeAValue2 || yDiff == this.typeAValue3) {
			
			if(Utile.getConfig("LongJump.TypeA", true)) {
				if(Main.options.contains(p)) {
					if(Main.longj.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.LongJump + " Type §7[§cA§7]"); 
			            // Resetting to the start reverts the whole move, horizontal part included,
			            // not only its height.
			            e.setTo(e.getFrom());
					}
					if(Utile.getConfig("LongJump.TypeA", false)) return;
				    if(!Main.options.contains(p)) return;
					if(!Main.longj.contains(p)) return;
				}
			}
		}
	}
	
	@EventHandler
	public void onLongJumpB(PlayerMoveEvent e) {

		Player p = e.getPlayer();
		if(p.isDead()) return;
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		if(yDiff == 0) return;
		
		// Type B matches six values. Because typeBValue3 equals typeBValue4, only five are distinct.
		if(yDiff == this.typeBValue1 || yDiff == this.typeBValue2 || yDiff == this.typeBValue3 || yDiff == this.typeBValue4 || yDiff == this.typeBValue5 || yDiff == this.typeBValue6) {
			
			// Only this key is read for Type B, independent of the settings for A and C.
			if(Utile.getConfig("LongJump.TypeB", true)) {
				if(Main.options.contains(p)) {
					if(Main.longj.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.LongJump + " Type §7[§cB§7]"); 
						e.setTo(e.getFrom());
					}
					if(Utile.getConfig("LongJump.TypeB", false)) return;
				    if(!Main.options.contains(p)) return;
					if(!Main.longj.contains(p)) return;
				}
			}
		}
	}
	
	@EventHandler
	public void onLongJumpC(PlayerMoveEvent e) {

		Player p = e.getPlayer();
		if(p.isDead()) return;
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		if(yDiff == 0) return;
		
		// Type C matches two values only.
		if(yDiff == this.typeCValue1 || yDiff == this.typeCValue2) {

			if(Utile.getConfig("LongJump.TypeC", true)) {
				if(Main.options.contains(p)) {
					if(Main.longj.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.LongJump + " Type §7[§cC§7]"); 
						e.setTo(e.getFrom());
						}
					if(Utile.getConfig("LongJump.TypeC", false)) return;
				    if(!Main.options.contains(p)) return;
					if(!Main.longj.contains(p)) return;
				}
			}
		}
	}
	
	
}
