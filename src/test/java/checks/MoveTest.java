/*
 * Each test sets P up, makes one or a few client moves from the origin through server.move, and
 * asserts the check's flag line and its outcome. A reset shows that the listener changed the
 * move's destination, so P is left back at 0,0,0. A kick is announced to all players and takes P
 * offline. The vertical deltas are written out exactly, and the tests depend on them matching the
 * checks' values.
 */
package checks;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The checks that watch moves: one job each. Vertical moves start at y = 0. */
class MoveTest extends ServerTest {

	@Test
	void flyTypeAResetsTellsEveryoneAndKicks() {
		move(0, 0.30000001192092896, 0);
		flagged("Fly", "A");
		reset();
		kicked("§c§lFlying is not allowed");
	}

	@Test
	void flyTypeJTakesThreeMovesClaimingGroundInOpenAir() {
		// The stone at 0,-1,0 is under P's footprint only up to z = 0.9. From z = 1.35 on,
		// isNearGround finds air, so every further move claims ground over air.
		w.getBlockAt(0, -1, 0).setType(Material.STONE);
		p.onGround = true;
		for (int i = 1; i <= 4; i++) {
			move(0, 0, i * 0.45);
		}
		// The four moves include just two open-air ground claims (z = 1.35 and 1.8); the fifth
		// move, to z = 2.25, is the third and flags J.
		notFlagged();
		move(0, 0, 2.25);
		flagged("Fly", "J");
		kicked("§c§lCheats is not allowed");
	}

	@Test
	void speedKicksForTooFarAcross() {
		// A move of 0.6 across flags Speed I; RulesTest passes the same distance with a small rise
		// or under a speed potion.
		move(0.6, 0, 0);
		flagged("Speed", "I");
		kicked("§c§lSpeed is not allowed");
	}

	@Test
	void bunnyHopKicks() {
		move(0, 0.4050000011920929, 0);
		flagged("Speed", "A");
		kicked("§c§lSpeed is not allowed");
	}

	@ParameterizedTest
	@CsvSource({ "Glide, A, -0.125", "HighJump, A, 0.7300000190734863", "Criticals, A, 0.06260000000000332",
			"LongJump, A, 0.3990000000000009", "Phase, A, 0.09000000000000341", "Spider, A, 0.5",
			"Jesus, A, 0.09999999999999432", "Step, A, 1.7" })
	void deltaFlagsAndResets(String check, String type, double dy) {
		// Each dy, taken from y = 0, is expected to flag its check and type, and reset confirms
		// that P was moved back.
		move(0, dy, 0);
		flagged(check, type);
		reset();
	}

	@Test
	void fastLadderFlagsAndResetsAQuarterRiseOnALadder() {
		// The ladder fills the block P stands in; RulesTest shows the same 0.25 rise passing
		// without it.
		w.getBlockAt(0, 0, 0).setType(Material.LADDER);
		move(0, 0.25, 0);
		flagged("FastLadder", "A");
		reset();
	}

	@Test
	void noFallFlagsALandingWithNoFallDistance() {
		w.getBlockAt(0, -1, 0).setType(Material.STONE);
		p.onGround = true;
		// fallDistance stays at 0 here, so the landing flags A; RulesTest passes the same move
		// with fallDistance set to 2.
		p.effects.add(PotionEffectType.SPEED);
		move(0.8, 0, 0);
		flagged("NoFall", "A");
		reset();
	}

	@Test
	void aimBotFlagsAListedYawChange() {
		// P turns by a tiny yaw in place, without changing position.
		server.move(p, new Location(w, 0, 0, 0, 0.000030517578125f, 0));
		flagged("AimBot", "A");
	}

	@Test
	void invalidMoveResetsSprintingWhenHungry() {
		p.sprinting = true;
		p.foodLevel = 6;
		move(0.2, 0, 0);
		flagged("InvalidMove", "A");
		reset();
	}

	@Test
	void retardFlagsALookWithThePitchAt100() {
		// The teleport comes first, so the move itself changes only the yaw; the pitch of 100 lies
		// past the game's usual range of ±90.
		p.teleport(new Location(w, 0, 0, 0, 0, 100));
		server.move(p, new Location(w, 0, 0, 0, 10, 100));
		flagged("Retard", "A");
	}

	@Test
	void sneakResetsAMoveWhileSneakingAndSprinting() {
		p.sneaking = true;
		p.sprinting = true;
		move(0.2, 0, 0);
		flagged("Sneak", "A");
		reset();
	}

	@Test
	void killAuraTellsOfMoreThan20FastTurns() {
		// Twenty turns of 12 degrees send nothing; the twenty-first turn sends P the message test.
		for (int i = 1; i <= 20; i++) {
			server.move(p, new Location(w, 0, 0, 0, i * 12, 0));
		}
		assertFalse(p.messages.contains("test"));
		server.move(p, new Location(w, 0, 0, 0, 21 * 12, 0));
		assertTrue(p.messages.contains("test"));
	}
}
