// Stand-in for the Bukkit server API: the player that the stand-in server creates, shared by the
// CraftPlayer of each version. Its public fields are the state that a host sets.
package org.bukkit.craftbukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class CraftPlayer implements Player {

	private final String name;
	private Location location;
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean sprinting, sneaking, flying, allowFlight, dead, onGround, blocking, op;
	public int foodLevel = 20;
	public float fallDistance;
	/** The player's ping, read as getHandle().ping. */
	public int ping;
	public final Set<PotionEffectType> effects = new HashSet<PotionEffectType>();
	/** What the player was sent, and why it was kicked. */
	public final List<String> messages = new ArrayList<String>();
	public String kickReason;

	public CraftPlayer(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	/** The server's own side of the player: this stand-in holds it itself. */
	public CraftPlayer getHandle() {
		return this;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location.clone();
	}

	public EntityType getType() {
		return EntityType.PLAYER;
	}

	public boolean isDead() {
		return dead;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public boolean isFlying() {
		return flying;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public boolean isBlocking() {
		return blocking;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.contains(type);
	}

	/** An op holds every permission; this stand-in gives others none. */
	public boolean hasPermission(String permission) {
		// Unlike Bukkit, this ignores the permission and its plugin.yml default and answers only
		// by op.
		return op;
	}

	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public void kickPlayer(String message) {
		kickReason = message;
		// Only removes P from the online list; Bukkit also fires the kick and quit events.
		Bukkit.getOnlinePlayers().remove(this);
		System.out.println("[kicked " + name + "] " + message);
	}

	/** The first block that is not air in the look direction from the eyes, else the one maxDistance away. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		double yaw = Math.toRadians(location.getYaw());
		double pitch = Math.toRadians(location.getPitch());
		return trace(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch), maxDistance);
	}

	/** Whether only air lies on the line between both players' eyes. */
	public boolean hasLineOfSight(Entity other) {
		Location to = other.getLocation();
		double dx = to.getX() - location.getX();
		double dy = to.getY() - location.getY();
		double dz = to.getZ() - location.getZ();
		double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
		return length == 0 || trace(dx / length, dy / length, dz / length, length).getType() == Material.AIR;
	}

	/** Steps a tenth of a block at a time from the eyes along a unit direction, up to length blocks. */
	private Block trace(double dx, double dy, double dz, double length) {
		Block b = null;
		for (double d = 0; d <= length; d += 0.1) {
			b = location.clone().add(dx * d, 1.62 + dy * d, dz * d).getBlock();
			if (b.getType() != Material.AIR) {
				break;
			}
		}
		return b;
	}
}
