package checks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server, which loads the plug-in through plugin.yml, and joins an op, who
 * receives the flag lines, and the player P whom the tests drive.
 */
abstract class ServerTest {

	/**
	 * Each test gets a fresh folder, so saveDefaultConfig writes the config anew.
	 */
	@TempDir
	File dir;
	Server server;
	World w;
	CraftPlayer op;
	CraftPlayer p;

	@BeforeEach
	void start() throws Exception {
		start("1.8.8");
	}

	/**
	 * Calling this again replaces server, op and P; a test that needs another version calls it
	 * first.
	 */
	void start(String version) throws Exception {
		server = new Server(version, dir);
		server.load();
		w = server.getWorld();
		op = server.join("Op");
		// Only an op receives the flag lines, so op must be set before anything is flagged.
		op.op = true;
		p = server.join("P");
	}

	Location at(double x, double y, double z) {
		return new Location(w, x, y, z);
	}

	void move(double x, double y, double z) {
		server.move(p, at(x, y, z));
	}

	void call(Event e) {
		server.getPluginManager().callEvent(e);
	}

	void flagged(String check, String type) {
		// The line must match exactly, colour codes and spacing included.
		assertTrue(op.messages.contains("§8[§cFlameAntiCheat§8] §eP §7failed §c" + check + " Type §7[§c" + type + "§7]"),
				op.messages.toString());
	}

	void notFlagged() {
		// Any message containing "failed" counts as a flag, whichever check sent it.
		assertFalse(op.messages.stream().anyMatch(m -> m.contains("failed")), op.messages.toString());
	}

	void reset() {
		// Moves start at the origin, so a distance of 0 means the check put P back.
		assertEquals(0, p.getLocation().toVector().distance(at(0, 0, 0).toVector()));
	}

	/** Every player was told of the kick, and P is offline with reason. */
	void kicked(String reason) {
		String notice = "§8[§cFlameAntiCheat§8] §eP §7was kicked for cheating";
		// P is not an op, so the notice reaches P by a way other than the alerts permission.
		assertTrue(op.messages.contains(notice) && p.messages.contains(notice));
		assertEquals(reason, p.kickReason);
		assertFalse(server.getOnlinePlayers().contains(p));
	}
}
