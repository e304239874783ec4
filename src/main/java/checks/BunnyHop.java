/*
 * Compares each player move against fixed sets of exact position deltas, one set per listener.
 * Eight listeners use the vertical change, and onSpeedH uses the change along X. On an exact
 * match, with the Speed.Type setting for that letter on and the player in both Main.options and
 * Main.speed, the player is announced to everyone online, kicked, reported through Check.onFlag
 * and sent back to the move's start. The listeners share no state besides the static Main
 * collections, and each runs on its own for every move event.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

import utils.Utile;

public class BunnyHop implements Listener {

	Main m;

	public BunnyHop(Main main) {
		this.m = main;
	}

	// Exact movement deltas that are treated as signs of a speed hack
	private double typeAValue1 = 0.004999999999999893;
	private double typeAValue2 = 0.4050000011920929;
	private double typeAValue3 = 0.3852000000000002;
	private double typeAValue4 = 0.41000000000000014;
	private double typeAValue5 = 0.4199999868869684;
	private double typeAValue6 = 0.001599998474120845;
	private double typeAValue7 = 0.0015999984741199569;
	private double typeAValue8 = 0.0799999999999983;
	private double typeAValue9 = 0.4200000000000017;

	/**
	 * Each letter group feeds the listener of the same letter: typeB to onSpeedB, typeC to
	 * onSpeedC and so on, with typeH compared against the X change. No value repeats across the Y
	 * groups A to G and J, so one vertical delta can match in at most one of those listeners.
	 */
	private double typeBValue1 = 0.07742000150680894;
	private double typeBValue2 = 0.18830838090094915;
	private double typeBValue3 = 0.15427160447922006;
	private double typeBValue4 = 0.1061819845741683;
	private double typeBValue5 = 0.13733163822715255;
	private double typeCValue1 = 0.20363089402954415;
	private double typeDValue1 = 0.32046000623702753;
	private double typeDValue2 = 0.17336799395751257;
	private double typeEValue1 = 0.3994;
	private double typeEValue2 = 0.16835581350454730;
	private double typeFValue1 = 0.41999979999999937;
	private double typeGValue1 = 0.41500000000000625;
	private double typeHValue1 = 0.4273552979480115;
	private double typeHValue2 = 0.054358321450195035;
	private double typeHValue3 = 0.033495621550969190;
	private double typeHValue4 = 0.15781920370909575;
	private double typeJValue1 = 0.0215999984741159780;

	@EventHandler
	public void onSpeedA(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.isDead()) {
			return;
		}

		// Creative and flying players are never checked, as in the Speed and AimBot checks.
		if (p.getGameMode().equals(GameMode.CREATIVE) || p.isFlying()) {
			return;
		}

		// Only this listener and the X-axis one skip players with the Speed potion effect; the
		// vertical ones after it check them too.
		if (p.hasPotionEffect(PotionEffectType.SPEED)) {
			return;
		}

		// Math.abs makes a rise and a fall of the same size equal, so each constant matches in
		// both directions. getY is a double, so the comparison below is exact to the last bit.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());

		// Moves with no vertical change, such as walking on flat ground, end here. None of the
		// constants is zero, so this only skips the comparisons.
		if (yDiff == 0) {
			return;
		}

		// Equality is exact: a delta that differs from a constant in its last digit does not
		// match, so adding a value means copying it at full precision.
		if (yDiff == typeAValue1 || yDiff == typeAValue2 || yDiff == typeAValue3 || yDiff == typeAValue4 || yDiff == typeAValue5 || yDiff == typeAValue6 || yDiff == typeAValue7
				|| yDiff == typeAValue8 || yDiff == typeAValue9) {
			if (!Utile.getConfig("Speed.TypeA", true)) {
				return;
			}

			// The announcement, kick and report only happen for players in both Main.options and
			// Main.speed. Anyone else passes through with no effect.
			if (Main.options.contains(p)) {
				if (Main.speed.contains(p)) {
					// The kick notice goes to every online player, the offender included, before
					// the kick.
					for (Player pl : Bukkit.getOnlinePlayers()) {
						pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
					}
					// The kick comes before Check.onFlag and setTo, so those later steps still run
					// for a player who has just been kicked.
					p.kickPlayer(Utile.replace("&c&lSpeed is not allowed"));
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())
							+ HackType.Speed + " Type §7[§cA§7]");
					// Setting the destination to the origin undoes this move's position change.
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeA", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
				if (!Main.speed.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onSpeedB(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.isDead()) {
			return;
		}

		if (p.getGameMode().equals(GameMode.CREATIVE) || p.isFlying()) {
			return;
		}

		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());

		if (yDiff == 0) {
			return;
		}

		// Any one of these five exact vertical deltas leads to the same announce, kick, report and
		// reset path as onSpeedA, tagged type B.
		if (yDiff == typeBValue1 || yDiff == typeBValue2 || yDiff == typeBValue3 || yDiff == typeBValue4 || yDiff == typeBValue5) {
			if (!Utile.getConfig("Speed.TypeB", true)) {
				return;
			}

			if (Main.options.contains(p)) {
				if (Main.speed.contains(p)) {
					for (Player pl : Bukkit.getOnlinePlayers()) {
						pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
					}
					p.kickPlayer(Utile.replace("&c&lSpeed is not allowed"));
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())
							+ HackType.Speed + " Type §7[§cB§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeB", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
				if (!Main.speed.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onSpeedC(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.isDead()) {
			return;
		}

		if (p.getGameMode().equals(GameMode.CREATIVE) || p.isFlying()) {
			return;
		}

		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());

		if (yDiff == 0) {
			return;
		}

		// Type C has a single constant, so only one exact vertical delta triggers it.
		if (yDiff == typeCValue1) {
			if (!Utile.getConfig("Speed.TypeC", true)) {
				return;
			}

			if (Main.options.contains(p)) {
				if (Main.speed.contains(p)) {
					for (Player pl : Bukkit.getOnlinePlayers()) {
						pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
					}
					p.kickPlayer(Utile.replace("&c&lSpeed is not allowed"));
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())
							+ HackType.Speed + " Type §7[§cC§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeC", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
				if (!Main.speed.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onSpeedD(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.isDead()) {
			return;
		}

		if (p.getGameMode().equals(GameMode.CREATIVE) || p.isFlying()) {
			return;
		}

		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());

		if (yDiff == 0) {
			return;
		}

		// Types D and E each compare against two constants. Their kick path is the same, and only
		// the Speed.Type key and the tag letter differ.
		if (yDiff == typeDValue1 || yDiff == typeDValue2) {
			if (!Utile.getConfig("Speed.TypeD", true)) {
				return;
			}

			if (Main.options.contains(p)) {
				if (Main.speed.contains(p)) {
					for (Player pl : Bukkit.getOnlinePlayers()) {
						pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
					}
					p.kickPlayer(Utile.replace("&c&lSpeed is not allowed"));
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())
							+ HackType.Speed + " Type §7[§cD§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeD", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
				if (!Main.speed.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onSpeedE(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.isDead()) {
			return;
		}

		if (p.getGameMode().equals(GameMode.CREATIVE) || p.isFlying()) {
			return;
		}

		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());

		if (yDiff == 0) {
			return;
		}

		if (yDiff == typeEValue1 || yDiff == typeEValue2) {
			if (!Utile.getConfig("Speed.TypeE", true)) {
				return;
			}

			if (Main.options.contains(p)) {
				if (Main.speed.contains(p)) {
					for (Player pl : Bukkit.getOnlinePlayers()) {
						pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
					}
					p.kickPlayer(Utile.replace("&c&lSpeed is not allowed"));
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())
							+ HackType.Speed + " Type §7[§cE§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeE", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
				if (!Main.speed.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onSpeedF(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.isDead()) {
			return;
		}

		if (p.getGameMode().equals(GameMode.CREATIVE) || p.isFlying()) {
			return;
		}

		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());

		if (yDiff == 0) {
			return;
		}

		// typeFValue1 is close to typeAValue5 and typeAValue9 but not equal to either, so exact
		// comparison keeps type F and type A apart.
		if (yDiff == typeFValue1) {
			if (!Utile.getConfig("Speed.TypeF", true)) {
				return;
			}

			if (Main.options.contains(p)) {
				if (Main.speed.contains(p)) {
					for (Player pl : Bukkit.getOnlinePlayers()) {
						pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
					}
					p.kickPlayer(Utile.replace("&c&lSpeed is not allowed"));
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())
							+ HackType.Speed + " Type §7[§cF§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeF", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
				if (!Main.speed.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onSpeedG(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.isDead()) {
			return;
		}

		if (p.getGameMode().equals(GameMode.CREATIVE) || p.isFlying()) {
			return;
		}

		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());

		if (yDiff == 0) {
			return;
		}

		// The single type G constant goes through the same setting-then-membership order. A false
		// result from Utile.getConfig for Speed.TypeG stops both the kick and the report for this
		// value.
		if (yDiff == typeGValue1) {
			if (!Utile.getConfig("Speed.TypeG", true)) {
				return;
			}

			if (Main.options.contains(p)) {
				if (Main.speed.contains(p)) {
					for (Player pl : Bukkit.getOnlinePlayers()) {
						pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
					}
					p.kickPlayer(Utile.replace("&c&lSpeed is not allowed"));
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())
							+ HackType.Speed + " Type §7[§cG§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeG", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
				if (!Main.speed.contains(p)) {
					return;
				}
			}
		}
	}

	/**
	 * This listener measures the X axis instead of Y.
	 */
	@EventHandler
	public void onSpeedH(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.isDead()) {
			return;
		}

		if (p.getGameMode().equals(GameMode.CREATIVE) || p.isFlying()) {
			return;
		}

		if (p.hasPotionEffect(PotionEffectType.SPEED)) {
			return;
		}

		// Only the X coordinate is measured. Movement purely along Z leaves xDiff at 0 and returns
		// here, while a diagonal move can match on its X part alone.
		double xDiff = Math.abs(e.getFrom().getX() - e.getTo().getX());

		if (xDiff == 0) {
			return;
		}

		// These are compared with the X change, so a single move event can flag here and in one Y
		// listener as well.
		if (xDiff == typeHValue1 || xDiff == typeHValue2 || xDiff == typeHValue3 || xDiff == typeHValue4) {
			if (!Utile.getConfig("Speed.TypeH", true)) {
				return;
			}

			if (Main.options.contains(p)) {
				if (Main.speed.contains(p)) {
					for (Player pl : Bukkit.getOnlinePlayers()) {
						pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
					}
					p.kickPlayer(Utile.replace("&c&lSpeed is not allowed"));
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())
							+ HackType.Speed + " Type §7[§cH§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeH", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
				if (!Main.speed.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onSpeedJ(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.isDead()) {
			return;
		}

		if (p.getGameMode().equals(GameMode.CREATIVE) || p.isFlying()) {
			return;
		}

		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());

		if (yDiff == 0) {
			return;
		}

		// Type J follows the same path with the Speed.TypeJ key and the J tag.
		if (yDiff == typeJValue1) {
			if (!Utile.getConfig("Speed.TypeJ", true)) {
				return;
			}

			if (Main.options.contains(p)) {
				if (Main.speed.contains(p)) {
					for (Player pl : Bukkit.getOnlinePlayers()) {
						pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
					}
					p.kickPlayer(Utile.replace("&c&lSpeed is not allowed"));
					// Each listener's flag text carries its own letter, which is how a report
					// shows which constant set matched.
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())
							+ HackType.Speed + " Type §7[§cJ§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeJ", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
				if (!Main.speed.contains(p)) {
					return;
				}
			}
		}
	}

}
