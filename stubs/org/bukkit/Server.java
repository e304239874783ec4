// Stand-in for the Bukkit server API: the Minecraft server that hosts the plug-in, kept to loading
// it, joining players, moving them and passing messages on. It is not a game server.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final String version;
	private final File folder;
	private final World world = new World();
	private final PluginManager manager = new PluginManager();
	private final List<Player> players = new ArrayList<Player>();

	/** Starts a server whose version text is version, with its plugins folder under folder. */
	public Server(String version, File folder) {
		this.version = version;
		this.folder = folder;
		Bukkit.server = this;
	}

	public String getVersion() {
		return version;
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public PluginManager getPluginManager() {
		return manager;
	}

	public World getWorld() {
		return world;
	}

	/** Loads the plug-in that plugin.yml on the classpath names, as a server does, and enables it. */
	public JavaPlugin load() throws Exception {
		Map<String, Object> yml;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + yml.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/** Joins a player at 0, 0, 0, as the CraftPlayer of this server's version. */
	public CraftPlayer join(String name) {
		Location at = new Location(world, 0, 0, 0);
		CraftPlayer p = version.contains("1.16.1") ? new org.bukkit.craftbukkit.v1_16_R1.entity.CraftPlayer(name, at)
				: new org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer(name, at);
		players.add(p);
		manager.callEvent(new PlayerJoinEvent(p));
		return p;
	}

	/** The player's client moves it to to: the listeners see the move, and the player ends where they leave it. */
	public void move(Player p, Location to) {
		PlayerMoveEvent e = new PlayerMoveEvent(p, p.getLocation(), to);
		manager.callEvent(e);
		// Only getTo is read, so a cancelled move still goes through, unlike Bukkit, which sends
		// the player back.
		p.teleport(e.getTo());
	}

	public void broadcast(String message, String permission) {
		System.out.println("[console] " + message);
		for (Player p : players) {
			if (p.hasPermission(permission)) {
				p.sendMessage(message);
			}
		}
	}
}
