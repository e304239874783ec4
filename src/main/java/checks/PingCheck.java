/*
 * Reads the player's ping from the server handle on every move, but only on servers whose version
 * string contains 1.8, and flags or kicks by the thresholds below when the PingCheck.1.8 setting
 * is on. getPing returns 0 on other versions, which meets no threshold, so the listener does
 * nothing there.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;

public class PingCheck implements Listener {
	Main m;
	
	public PingCheck(Main main) {
		this.m = main;
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Readings of exactly 90 or 100 ms flag, and 150 ms or more kicks. Other values do nothing.
		if(getPing(p) == 90) {
			if(Bukkit.getVersion().contains("1.8")) {
				if(Utile.getConfig("PingCheck.1.8", true)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Ping + " §7[§b" + getPing(p) + "ms§7]");
					}
				}
			}
		
		if(getPing(p) == 100) {
			if(Bukkit.getVersion().contains("1.8")) {
				if(Utile.getConfig("PingCheck.1.8", true)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Ping + " §7[§b" + getPing(p) + "ms§7]");
					}
			}
		}
		
		// getPing is called afresh for every comparison and again when a message is built, so each
		// branch works on its own reading.
		if(getPing(p) >= 150) {
			if(Bukkit.getVersion().contains("1.8")) {
				if(Utile.getConfig("PingCheck.1.8", true)) {
					// At 150 ms or more the player is kicked rather than flagged.
					p.kickPlayer("§cYou have too much ping");
					}
				}
			}
}
	
	/**
	 * The version test runs before the cast to the 1.8 handle, so other servers get 0 instead of
	 * reaching the cast.
	 */
	public int getPing(Player p) {
		if(Bukkit.getVersion().contains("1.8")) {
			return ((CraftPlayer)p).getHandle().ping;
			}
		return 0;
	}

}
