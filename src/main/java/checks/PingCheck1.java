/*
 * Mirrors the 1.8 ping check for servers whose version string contains 1.16.1. On each move it
 * reads ping through the v1_16_R1 server handle and, with the PingCheck.1.16.1 setting on, flags a
 * reading of exactly 90 or 100 ms and kicks at 150 ms or more.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;

public class PingCheck1 implements Listener {
	Main m;
	
	public PingCheck1(Main main) {
		this.m = main;
	}
	
	@EventHandler
	public void onMove1(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Same thresholds as the 1.8 check: 90 ms, 100 ms, and a kick at 150 ms or more.
		if(getPing(p) == 90) {
			if(Bukkit.getVersion().contains("1.16.1")) {
				if(Utile.getConfig("PingCheck.1.16.1", true)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Ping + " §7[§b" + getPing(p) + "ms§7]");
					}
				}
			}
		
		if(getPing(p) == 100) {
			if(Bukkit.getVersion().contains("1.16.1")) {
				if(Utile.getConfig("PingCheck.1.16.1", true)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Ping + " §7[§b" + getPing(p) + "ms§7]");
					}
			}
		}
		
		if(getPing(p) >= 150) {
			if(Bukkit.getVersion().contains("1.16.1")) {
				if(Utile.getConfig("PingCheck.1.16.1", true)) {
					// At 150 ms or more the player is kicked rather than flagged.
					p.kickPlayer("§cYou have too much ping");
					}
				}
			}
	}
		
		/**
		 * Any other server version yields 0, below every threshold, so the cast to the 1.16.1
		 * handle is reached only when the version string matches.
		 */
		public int getPing(Player p) {
			if(Bukkit.getVersion().contains("1.16.1")) {
				return ((CraftPlayer)p).getHandle().ping;
				}
			return 0;
			}

}
