/*
 * Shows what the checks let through: game modes and flight, nearby blocks, potions, a recorded
 * fall, short reaches and in-sight breaks. Each case is confirmed by notFlagged or by an event
 * left uncancelled. Many tests reuse a delta or distance that flags in MoveTest or EventTest and
 * change a single condition. Two tests join a second player, to show that one check's state is
 * kept per player.
 */
package checks;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** What the checks let pass: exemptions and limits. */
class RulesTest extends ServerTest {

	/** Moves P from 0, 0, 0 by dx across and dy up, unflagged, and puts it back. */
	void passes(double dx, double dy) {
		move(dx, dy, 0);
		notFlagged();
		// A teleport rather than a move, so no listener sees the trip back, and the next delta
		// again starts from 0,0,0.
		p.teleport(at(0, 0, 0));
	}

	@Test
	void creativeAndFlyingPlayersPassFlyAndBunnyHop() {
		// Creative mode, and then survival with flying set, each let the Fly A and Speed A rises
		// through on their own.
		p.gameMode = GameMode.CREATIVE;
		passes(0, 0.30000001192092896);
		passes(0, 0.4050000011920929);
		p.gameMode = GameMode.SURVIVAL;
		p.flying = true;
		passes(0, 0.30000001192092896);
		passes(0, 0.4050000011920929);
	}

	@Test
	void aQuarterRiseOffALadderPassesFastLadder() {
		// This is MoveTest's flagged FastLadder rise, made without the ladder block.
		passes(0, 0.25);
	}

	@Test
	void flyTypeJKeepsEachPlayersOwnGroundHistory() {
		// Q walks on its own stone at x = 10, and its moves are interleaved with P's three moves.
		CraftPlayer q = server.join("Q");
		q.teleport(at(10, 0, 0));
		w.getBlockAt(10, -1, 0).setType(Material.STONE);
		p.onGround = true;
		for (int i = 1; i <= 3; i++) {
			server.move(q, at(10, 0, i * 0.1));
			move(0, 0, i * 0.45);
		}
		flagged("Fly", "J");
	}

	@Test
	void theBlocksThatTheChecksNameLetAPlayerPass() {
		// Water in P's block lets the Fly A rise through, and a ladder lets a 0.39 rise through. A
		// slab one block across lets the Spider A rise of 0.5 through, and stairs lets through
		// three ground-claiming moves of 0.45 that have no block below.
		w.getBlockAt(0, 0, 0).setType(Material.WATER);
		passes(0, 0.30000001192092896);
		w.getBlockAt(0, 0, 0).setType(Material.LADDER);
		passes(0, 0.39000001549720764);
		w.getBlockAt(0, 0, 0).setType(Material.AIR);
		w.getBlockAt(1, 0, 0).setType(Material.STEP);
		passes(0, 0.5);
		w.getBlockAt(1, 0, 0).setType(Material.WOOD_STAIRS);
		p.onGround = true;
		for (int i = 0; i < 3; i++) {
			passes(0.45, 0);
		}
	}

	/** Turns P by yaw degrees a move, 21 times, while its pitch takes steps of 0.5 and 1 if grid is set. */
	void turns(float yaw, boolean grid) {
		p.teleport(at(0, 0, 0));
		for (int i = 1; i <= 21; i++) {
			// Integer division i / 2 gives the pitch for i = 1, 2, 3, 4 as 0.5, 1.5, 2 and 3, with
			// steps of half and whole degrees; without grid the pitch stays 0.
			server.move(p, new Location(w, 0, 0, 0, i * yaw, grid ? i / 2 * 1.5f + i % 2 * 0.5f : 0));
		}
		// Unlike MoveTest's 21 turns of 12 degrees, these 21 turns must send no test message.
		assertFalse(p.messages.contains("test"));
	}

	@Test
	void killAuraCountsNeitherSlowTurnsNorPitchOnAMouseGrid() {
		// 5 degrees a turn is too slow to count; 13 degrees is faster than MoveTest's 12, but the
		// pitch on the grid keeps it from counting.
		turns(5, false);
		turns(13, true);
	}

	@Test
	void killAuraCountsEachPlayersTurnsApart() {
		// Q turns half a degree in step with each of P's turns, so a counter shared by both
		// players would also tell Q.
		CraftPlayer q = server.join("Q");
		for (int i = 1; i <= 21; i++) {
			server.move(p, new Location(w, 0, 0, 0, i * 12, 0));
			server.move(q, new Location(w, 0, 0, 0, i * 0.5f, 0));
		}
		assertTrue(p.messages.contains("test"));
		assertFalse(q.messages.contains("test"));
	}

	@Test
	void aSpeedPotionAndARisingMovePassSpeed() {
		passes(0.6, 0.1);
		p.effects.add(PotionEffectType.SPEED);
		passes(0.6, 0);
		passes(0.4273552979480115, 0);
	}

	@Test
	void aJumpPotionOrASlimeBlockNearbyPassStep() {
		// This is MoveTest's Step A rise of 1.7, passed first under a jump potion and then, after
		// the effects are cleared, with a slime block one block away.
		p.effects.add(PotionEffectType.JUMP);
		passes(0, 1.7);
		p.effects.clear();
		w.getBlockAt(1, 0, 0).setType(Material.SLIME_BLOCK);
		passes(0, 1.7);
	}

	@Test
	void aDamagedPlayerIsSkippedByJesusTypeAForOneMove() {
		// After a damage event the first Jesus A rise passes and the next one flags, so the
		// exemption covers a single move.
		call(new EntityDamageEvent(p));
		passes(0, 0.09999999999999432);
		move(0, 0.09999999999999432, 0);
		flagged("Jesus", "A");
	}

	@Test
	void aRecordedFallPassesNoFall() {
		w.getBlockAt(0, -1, 0).setType(Material.STONE);
		p.onGround = true;
		p.effects.add(PotionEffectType.SPEED);
		// This is MoveTest's NoFall setup, with fallDistance set to 2 instead of 0.
		p.fallDistance = 2;
		passes(0.8, 0);
	}

	@Test
	void freecamPassesClicksWithin5BlocksAndLeftClicks() {
		// A right-click five blocks away and a left-click six blocks away both pass.
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, w.getBlockAt(5, 0, 0)));
		call(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, w.getBlockAt(6, 0, 0)));
		notFlagged();
	}

	@Test
	void reachPassesHitsWithin375() {
		CraftPlayer t = server.join("T");
		// The target stands 3.75 blocks away along x, against the 4 blocks of EventTest's flagged
		// hit.
		t.teleport(at(3.75, 0, 0));
		call(new EntityDamageByEntityEvent(p, t));
		notFlagged();
	}

	@Test
	void breakingABedInSightPasses() {
		// At 0,1,2 the bed lies straight ahead along +z at eye height, where the look trace from y
		// = 1.62 meets it.
		Block bed = w.getBlockAt(0, 1, 2);
		bed.setType(Material.BED_BLOCK);
		BlockBreakEvent e = new BlockBreakEvent(bed, p);
		call(e);
		assertFalse(e.isCancelled());
		notFlagged();
	}
}
