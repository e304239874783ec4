/*
 * Enables the plug-in and keeps the shared per-check player lists. On enable it stores itself in
 * instance, writes the default config, and registers every check listener, plus itself, with the
 * server's plug-in manager. Each join then appends the player to all of the static lists. Because
 * the lists are static, they are shared by every Main created in one JVM, such as the one each
 * test's server loads.
 */
package flameanticheat;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import checks.*;

/**
 * The plug-in that the server starts: it registers every check and puts each player who joins on
 * the lists that the checks read.
 */
public class Main extends JavaPlugin implements Listener {

	/** The running plug-in, whose config utils.Utile reads. */
	public static Main instance;

	/**
	 * Each list is filled only by onJoin, which adds every joining player to all of them. A player
	 * who joins twice is therefore listed twice, since ArrayList keeps duplicates.
	 */
	public static ArrayList<Player> options = new ArrayList<Player>();
	public static ArrayList<Player> glide = new ArrayList<Player>();
	public static ArrayList<Player> speed = new ArrayList<Player>();
	public static ArrayList<Player> jump = new ArrayList<Player>();
	public static ArrayList<Player> nofall = new ArrayList<Player>();
	public static ArrayList<Player> fly = new ArrayList<Player>();
	public static ArrayList<Player> aimbot = new ArrayList<Player>();
	public static ArrayList<Player> bed = new ArrayList<Player>();
	public static ArrayList<Player> criticals = new ArrayList<Player>();
	public static ArrayList<Player> fastladder = new ArrayList<Player>();
	public static ArrayList<Player> cam = new ArrayList<Player>();
	public static ArrayList<Player> invalid = new ArrayList<Player>();
	public static ArrayList<Player> action = new ArrayList<Player>();
	public static ArrayList<Player> water = new ArrayList<Player>();
	public static ArrayList<Player> aura = new ArrayList<Player>();
	public static ArrayList<Player> longj = new ArrayList<Player>();
	public static ArrayList<Player> noslow = new ArrayList<Player>();
	public static ArrayList<Player> phase = new ArrayList<Player>();
	public static ArrayList<Player> reach = new ArrayList<Player>();
	public static ArrayList<Player> retard = new ArrayList<Player>();
	public static ArrayList<Player> sneak = new ArrayList<Player>();
	public static ArrayList<Player> spider = new ArrayList<Player>();
	public static ArrayList<Player> step = new ArrayList<Player>();

	@Override
	public void onEnable() {
		// Set first, so that config reads through utils.Utile, which go through
		// Main.instance.getConfig(), reach this running plug-in.
		instance = this;
		// Copies the bundled config.yml into the data folder when no file is there yet; StartTest
		// checks for that file after loading.
		saveDefaultConfig();
		PluginManager pm = getServer().getPluginManager();
		// The array ends with this, so Main's own onJoin is registered alongside the checks;
		// PingCheck and PingCheck1 are registered as two separate listeners.
		for (Listener l : new Listener[] { new AimBot(this), new BedFucker(this), new BunnyHop(this), new Criticals(this),
				new FastLadder(this), new Fly(this), new Freecam(this), new Glide(this), new HighJump(this),
				new InvalidMove(this), new InventoryAction(this), new Jesus(this), new KillAura(this), new LongJump(this),
				new NoFall(this), new NoSlowdown(this), new Phase(this), new PingCheck(this), new PingCheck1(this),
				new Reach(this), new Retard(this), new Sneak(this), new Speed(this), new Spider(this), new Step(this), this }) {
			// Each listener is registered with this plug-in as its owner, so its @EventHandler
			// methods receive events called through the manager.
			pm.registerEvents(l, this);
		}
	}

	/** Every player who joins is checked by every check. */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Arrays.asList wraps the same list objects, so each add lands in the static field itself,
		// not in a copy.
		for (ArrayList<Player> list : Arrays.asList(options, glide, speed, jump, nofall, fly, aimbot, bed, criticals,
				fastladder, cam, invalid, action, water, aura, longj, noslow, phase, reach, retard, sneak, spider, step)) {
			list.add(p);
		}
	}
}
