package utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

public class UtilMath {

	/** Whether a block that is not air stands right under a player's footprint (0.6 wide) at l. */
	public static boolean isNearGround(Location l) {
		for (int i = 0; i < 4; i++) {
			// i/2 and i%2 give the four corners at ±0.3 on x and z: i=0 gives -0.3, -0.3, and i=3
			// gives 0.3, 0.3. The -0.5 reaches half a block under the feet.
			if (l.clone().add(i % 2 * 0.6 - 0.3, -0.5, i / 2 * 0.6 - 0.3).getBlock().getType() != Material.AIR) {
				return true;
			}
		}
		return false;
	}

	/** The length of the move from one point to another. */
	public static double playerMoveVec(Vector from, Vector to) {
		return to.distance(from);
	}
}
