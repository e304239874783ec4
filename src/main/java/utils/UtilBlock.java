package utils;

import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * What the blocks at or around a player are, told by their type names so that the names of every
 * server version match.
 */
public class UtilBlock {

	public static boolean isSwimming(Player p) {
		// Radius 0 reads only the block that holds the feet.
		return near(p, 0, "(STATIONARY_)?WATER");
	}

	public static boolean isOnLadder(Player p) {
		return near(p, 0, "LADDER");
	}

	public static boolean isNearStair(Player p) {
		// Radius 1 scans the 3×3×3 cube around the feet, which is 27 blocks.
		return near(p, 1, ".*STAIRS");
	}

	public static boolean isNearSlab(Player p) {
		return near(p, 1, ".*(STEP|SLAB)");
	}

	public static boolean isNearCrimson(Player p) {
		return near(p, 1, ".*CRIMSON.*");
	}

	public static boolean isNearSlimeBlock(Player p) {
		return near(p, 1, "SLIME_BLOCK");
	}

	/** Whether a block whose type name matches type stands within r blocks of the player's feet. */
	private static boolean near(Player p, int r, String type) {
		Location l = p.getLocation();
		// matches() needs the whole name, so "LADDER" matches only that type, while patterns with
		// .* also accept prefixes.
		Pattern t = Pattern.compile(type);
		for (int x = -r; x <= r; x++) {
			for (int y = -r; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					if (t.matcher(l.clone().add(x, y, z).getBlock().getType().name()).matches()) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
