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
	 * Vertical move distances matched with exact double equality. Fields e and f share the same
	 * value.
	 */
	private double a = 0.3990000000000009;
	private double b = 0.31262000608444396;
	private double c = 0.42499999999999716;
	private double d = 0.34499999999999886;
	private double e = 0.2699000000000069;
	private double f = 0.2699000000000069;
	private double g = 0.18300000000000693;
	private double h = 0.02400000000000091;
	private double i = 0.42999989999999855;
	private double j = 0.3899998999999923;
	private double k = 0.3990000000000009;
	
	@EventHandler
	public void onLongJumpA(PlayerMoveEvent e) {

		Player p = e.getPlayer();
		if(p.isDead()) return;
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if(yDiff == 0) return;
		
		// Type A matches a, b and k. Fields a and k hold the same value.
		if(yDiff == this.a || yDiff == this.b || yDiff == this.k) {
			
			if(Utile.getConfig("LongJump.TypeA", true)) {
				// A flag needs the player in both Main.options and Main.longj.
				if(Main.options.contains(p)) {
					if(Main.longj.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.LongJump + " Type §7[§cA§7]"); 
			            // Setting the destination to the origin cancels the move.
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
		
		// Type B matches six values. Because e equals f, only five are distinct.
		if(yDiff == this.c || yDiff == this.d || yDiff == this.e || yDiff == this.f || yDiff == this.g || yDiff == this.h) {
			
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
		
		// Type C matches i and j only.
		if(yDiff == this.i || yDiff == this.j) {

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
