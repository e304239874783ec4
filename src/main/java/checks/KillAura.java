/*
 * Holds two unrelated checks. onKillAura flags, without cancelling the hit, a blocking player who
 * damages another player without line of sight to them, if KillAura Type A is on and the attacker
 * is in Main.options and Main.aura. onMove keeps per-player rotation statistics and sends a
 * message once enough fast-turning moves build up with a high average yaw change.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.MathUtils;
import utils.Utile;

public class KillAura implements Listener {
	Main m;
	
	public KillAura(Main main) {
		this.m = main;
	}
	
	@EventHandler
	public void onKillAura(EntityDamageByEntityEvent e) {
		
		if (!(e.getDamager() instanceof Player)) {
			return;
		   }
		if(e.getDamager().isDead()) return;
		
		if(e.getEntityType() != EntityType.PLAYER) return;
		
		Player p = (Player) e.getDamager();
		
		
		if(e.getDamager() != null && !p.hasLineOfSight(e.getEntity())) {
			if(p.isBlocking()) {
				if(Utile.getConfig("KillAura.TypeA", true)) {
					if(Main.options.contains(p)) {
						if(Main.aura.contains(p)) {
							Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.KillAura + " Type §7[§cA§7]"); 
						}
						if(Utile.getConfig("KillAura.TypeA", false)) return;
						if(!Main.options.contains(p)) return;
						if(!Main.aura.contains(p)) return;
						}
					}
				}
			}
		
		
	}
	
	/**
	 * These maps belong to the listener and keep each player's own counter, previous pitch delta
	 * and list of yaw deltas.
	 */
	private HashMap<Player, Double> count = new HashMap<>();
	private double scale = Math.pow(2.0D, 24.0D);
	private HashMap<Player, Float> lastPitch = new HashMap<>();
	private HashMap<Player, List<Float>> yaws = new HashMap<>();
	
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		Location to = e.getTo();
		Location from = e.getFrom();
		float pitch = Math.abs(to.getPitch() - from.getPitch());
		float yaw = Math.abs(to.getYaw() - from.getYaw());
		// Scaling turns float deltas into whole numbers, e.g. a pitch delta of 0.5 becomes
		// 8388608; a player's first move uses 0 as the previous delta.
		long a = (long) (pitch * this.scale);
		long b = (long) (this.lastPitch.getOrDefault(p, 0.0F) * this.scale);
		long gcd = MathUtils.gcd(16384L, a, b);
		if ((yaw > 0.9D) && (pitch < 15.0F) && (gcd < 131072L)) {
		this.yaws.computeIfAbsent(p, k -> new ArrayList<>()).add(yaw);
		// merge starts a new player at 1 and otherwise adds 1, so the average is taken once the
		// counter reaches 21.
		if (this.count.merge(p, 1.0D, Double::sum) > 20.0D) {
		if (MathUtils.averageFloat(this.yaws.get(p)) > 11.0F) {
		p.sendMessage("test");
		}
		else {
		// A low average clears the samples and zeroes the counter for a fresh window; a high
		// average keeps both, so every later qualifying move sends the message again.
		this.yaws.get(p).clear();
		this.count.put(p, 0.0D);
		}
		}
		this.lastPitch.put(p, pitch);
		} else if (this.count.getOrDefault(p, 0.0D) > 0.0D) {
		this.count.merge(p, -1.0D, Double::sum);	
		}
		

		}

}
