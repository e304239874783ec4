/*
 * Reports two shapes of vertical movement for players in Main.options and Main.glide: a signed
 * drop of exactly 0.125 from origin to destination, and an absolute Y change equal to either glide
 * constant. Both tests use the Glide.TypeA setting. On a match they report through Check.onFlag
 * and send the player back to the origin without a kick.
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

public class Glide implements Listener {

	Main main;

	public Glide(Main main) {
		this.main = main;
	}

	private double glideValue1 = 0.009999999776482582;
	private double glideValue2 = 0.07999999821186066;

	@EventHandler
	public void onGlide(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead()) return;
		// The difference is signed, so only a drop of 0.125 matches; a rise of 0.125 does not.
		if (e.getTo().getY() - e.getFrom().getY() == -0.125D) {
			if (Utile.getConfig("Glide.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.glide.contains(p)) {
						// Pulls the destination one block down, for a checked player alone; the reset
						// below then replaces it.
						e.getTo().subtract(0.0D, 1.0D, 0.0D);
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Glide + " Type §7[§cA§7]");
						e.setTo(e.getFrom());
					}
					if (Utile.getConfig("Glide.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.glide.contains(p))return;
				}
			}
		}
		// A 0.125 drop also reaches this test, but 0.125 equals neither constant, so one move is
		// not reported twice.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0.0) return;
		if (yDiff == this.glideValue1 || yDiff == glideValue2) {

			// Switched by Glide.TypeA, as the first branch is.
			if (!Utile.getConfig("Glide.TypeA", true)) return;
			if (Main.options.contains(p)) {

				if (Main.glide.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Glide + " Type §7[§cA§7]");

					e.setTo(e.getFrom());
				}

				if (Utile.getConfig("Glide.TypeA", false)) return;
				if (!Main.options.contains(p)) return;
				if (!Main.glide.contains(p))return;
			}

		}

	}

}
