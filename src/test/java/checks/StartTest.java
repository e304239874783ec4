/*
 * Covers loading the plug-in: the config file that enabling writes, and switching a check type off
 * by rewriting config.yml and then starting a fresh server on the same temp folder. It also covers
 * the ping check, whose ping the tests set through getHandle().ping; it acts on 1.8.8 and 1.16.1
 * but not on 1.12.2.
 */
package checks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Loading the plug-in, its config and the server version. */
class StartTest extends ServerTest {

	/** That whoever joins is checked, every flag in the other tests shows. */
	@Test
	void loadingWritesTheConfigIntoTheDataFolder() {
		assertTrue(new File(dir, "plugins/FlameAntiCheat/config.yml").isFile());
	}

	/** Sets check's TypeA to false in the config and starts the server again. */
	void switchOff(String check) throws Exception {
		File config = new File(dir, "plugins/FlameAntiCheat/config.yml");
		String text = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		// The literal replace only matches when the file reads exactly check, a newline, two
		// spaces, then TypeA: true. Any other layout leaves the text as it was, and the check
		// stays on.
		Files.write(config.toPath(), text.replace(check + ":\n  TypeA: true", check + ":\n  TypeA: false").getBytes("UTF-8"));
		start("1.8.8");
	}

	@Test
	void aConfigKeySetToFalseSwitchesItsTypeOff() throws Exception {
		switchOff("Fly");
		move(0, 0.30000001192092896, 0);
		notFlagged();
	}

	@Test
	void glideSwitchedOffNeitherFlagsNorMovesEitherDrop() throws Exception {
		switchOff("Glide");
		move(0, -0.125, 0);
		// With Glide switched off the drop stands, so P ends at y = -0.125 instead of being reset.
		assertEquals(-0.125, p.getLocation().getY());
		p.teleport(at(0, 0, 0));
		move(0, 0.07999999821186066, 0);
		notFlagged();
	}

	@ParameterizedTest
	@ValueSource(strings = { "1.8.8", "1.16.1" })
	void pingFlagsAt100AndKicksAt150OrMore(String version) throws Exception {
		start(version);
		// A ping of 100 flags, with the value shown in ms, and 150 kicks. kickReason is then
		// cleared, so the kick at 151 is seen anew.
		p.getHandle().ping = 100;
		move(0.1, 0, 0);
		assertTrue(op.messages.contains("§8[§cFlameAntiCheat§8] §eP §7failed §cPing §7[§b100ms§7]"));
		p.getHandle().ping = 150;
		move(0.2, 0, 0);
		assertEquals("§cYou have too much ping", p.kickReason);
		p.kickReason = null;
		p.getHandle().ping = 151;
		move(0.3, 0, 0);
		assertEquals("§cYou have too much ping", p.kickReason);
	}

	@Test
	void pingIsNotCheckedOnOtherVersions() throws Exception {
		start("1.12.2");
		p.getHandle().ping = 100;
		move(0.1, 0, 0);
		notFlagged();
	}
}
