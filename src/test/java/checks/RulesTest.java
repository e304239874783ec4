package checks;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.GameMode;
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
		p.teleport(at(0, 0, 0));
	}

	@Test
	void creativeAndFlyingPlayersPassFly() {
		p.gameMode = GameMode.CREATIVE;
		passes(0, 0.30000001192092896);
		p.gameMode = GameMode.SURVIVAL;
		p.flying = true;
		passes(0, 0.30000001192092896);
	}

	@Test
	void aSpeedPotionAndARisingMovePassSpeed() {
		passes(0.6, 0.1);
		p.effects.add(PotionEffectType.SPEED);
		passes(0.6, 0);
	}

	@Test
	void aJumpPotionOrASlimeBlockNearbyPassStep() {
		p.effects.add(PotionEffectType.JUMP);
		passes(0, 1.7);
		p.effects.clear();
		w.getBlockAt(1, 0, 0).setType(Material.SLIME_BLOCK);
		passes(0, 1.7);
	}

	@Test
	void aDamagedPlayerIsSkippedByJesusTypeA() {
		call(new EntityDamageEvent(p));
		passes(0, 0.09999999999999432);
	}

	@Test
	void aRecordedFallPassesNoFall() {
		w.getBlockAt(0, -1, 0).setType(Material.STONE);
		p.onGround = true;
		p.effects.add(PotionEffectType.SPEED);
		p.fallDistance = 2;
		passes(0.8, 0);
	}

	@Test
	void freecamPassesClicksWithin5BlocksAndLeftClicks() {
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, w.getBlockAt(5, 0, 0)));
		call(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, w.getBlockAt(6, 0, 0)));
		notFlagged();
	}

	@Test
	void reachPassesHitsWithin375() {
		CraftPlayer t = server.join("T");
		t.teleport(at(3.75, 0, 0));
		call(new EntityDamageByEntityEvent(p, t));
		notFlagged();
	}

	@Test
	void breakingABedInSightPasses() {
		Block bed = w.getBlockAt(0, 1, 2);
		bed.setType(Material.BED_BLOCK);
		BlockBreakEvent e = new BlockBreakEvent(bed, p);
		call(e);
		assertFalse(e.isCancelled());
		notFlagged();
	}
}
