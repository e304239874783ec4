package checks;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

/** The checks that watch breaks, clicks, hits, food and chat: one job each. P looks along +z. */
class EventTest extends ServerTest {

	/**
	 * The block's type is set before the event is built, so the check sees the bed or egg; the
	 * event is returned so the caller can read isCancelled.
	 */
	BlockBreakEvent breakAt(int x, int y, int z, Material type) {
		Block b = w.getBlockAt(x, y, z);
		b.setType(type);
		BlockBreakEvent e = new BlockBreakEvent(b, p);
		call(e);
		return e;
	}

	CraftPlayer target(double x, double z) {
		CraftPlayer t = server.join("T");
		t.teleport(at(x, 0, z));
		return t;
	}

	@Test
	void bedFuckerCancelsBreaksOutOfSight() {
		// The bed at x = 3 lies beside P, not along its +z view; the dragon egg at x = -3, on the
		// other side, is expected as type B.
		assertTrue(breakAt(3, 0, 0, Material.BED_BLOCK).isCancelled());
		flagged("BedFucker", "A");
		assertTrue(breakAt(-3, 0, 0, Material.DRAGON_EGG).isCancelled());
		flagged("BedFucker", "B");
	}

	@Test
	void freecamFlagsARightClickSixBlocksAway() {
		// The block is six blocks away along x, one past the five blocks that RulesTest shows
		// passing.
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, w.getBlockAt(6, 0, 0)));
		flagged("Freecam", "A");
	}

	@Test
	void inventoryActionFlagsAClickWhileSneaking() {
		p.sneaking = true;
		call(new InventoryClickEvent(p));
		flagged("InventoryAction", "A");
	}

	@Test
	void killAuraFlagsAHitThroughAWallWhileBlocking() {
		w.getBlockAt(0, 1, 1).setType(Material.STONE);
		p.blocking = true;
		call(new EntityDamageByEntityEvent(p, target(0, 3)));
		flagged("KillAura", "A");
	}

	@Test
	void noSlowdownFlagsEatingAndShootingWhileSprinting() {
		p.sprinting = true;
		// The food level rising from 18 to 19 gives an eating event while P sprints.
		p.foodLevel = 18;
		call(new FoodLevelChangeEvent(p, 19));
		flagged("NoSlowdown", "A");
		call(new EntityShootBowEvent(p));
		flagged("NoSlowdown", "B");
	}

	@Test
	void reachFlagsAHitFrom4Blocks() {
		// Four blocks is just past the 3.75 that RulesTest shows passing.
		call(new EntityDamageByEntityEvent(p, target(4, 0)));
		flagged("Reach", "A");
	}

	@Test
	void sneakFlagsChatAndInventoriesWhileSneaking() {
		p.sneaking = true;
		call(new AsyncPlayerChatEvent(p));
		flagged("Sneak", "B");
		call(new InventoryOpenEvent(p));
		flagged("Sneak", "C");
	}
}
