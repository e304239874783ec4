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

	@Test
	void aConfigKeySetToFalseSwitchesItsTypeOff() throws Exception {
		File config = new File(dir, "plugins/FlameAntiCheat/config.yml");
		String text = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		Files.write(config.toPath(), text.replace("Fly:\n  TypeA: true", "Fly:\n  TypeA: false").getBytes("UTF-8"));
		start("1.8.8");
		move(0, 0.30000001192092896, 0);
		notFlagged();
	}

	@ParameterizedTest
	@ValueSource(strings = { "1.8.8", "1.16.1" })
	void pingFlagsAt100AndKicksAt150(String version) throws Exception {
		start(version);
		p.getHandle().ping = 100;
		move(0.1, 0, 0);
		assertTrue(op.messages.contains("§8[§cFlameAntiCheat§8] §eP §7failed §cPing §7[§b100ms§7]"));
		p.getHandle().ping = 150;
		move(0.2, 0, 0);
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
