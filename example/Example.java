import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.CraftPlayer;

/**
 * The start: does the host's part on the stand-in server in stubs/. It loads the plug-in through
 * plugin.yml, joins an op and a player, and plays a walk and then a step that the Step check flags.
 * What the console and the players receive is printed as it comes.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// The first argument sets the version text; any text without 1.16.1 joins players as the
		// v1_8_R3 CraftPlayer.
		Server server = new Server(args.length > 0 ? args[0] : "1.8.8", new File("target/server"));
		server.load();
		World w = server.getWorld();
		CraftPlayer op = server.join("Admin");
		// Only an op receives the flag lines here, so Admin sees them and Steve does not.
		op.op = true;
		CraftPlayer p = server.join("Steve");
		System.out.println("-- Steve walks");
		for (int i = 1; i <= 3; i++) {
			server.move(p, new Location(w, i * 0.2, 0, 0));
		}
		System.out.println("-- Steve rises 1.7 blocks in one step");
		// x stays at 0.6, where the walk ended, so only y changes, by 1.7.
		server.move(p, new Location(w, 0.6, 1.7, 0));
		System.out.println("-- Steve is at y = " + p.getLocation().getY());
	}
}
