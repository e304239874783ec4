package flameanticheat;

import org.bukkit.Bukkit;

public class Check {

	/** Sends a flag line to the console and to every player with flameanticheat.alerts (ops by default). */
	public static void onFlag(String message) {
		// A player without flameanticheat.alerts never receives the line.
		Bukkit.broadcast(message, "flameanticheat.alerts");
	}
}
