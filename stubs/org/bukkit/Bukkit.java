// Stand-in for the Bukkit server API: the static door to the running stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static String getVersion() {
		return server.getVersion();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static void broadcast(String message, String permission) {
		// Returns nothing here; Bukkit's broadcast returns the number of recipients.
		server.broadcast(message, permission);
	}
}
