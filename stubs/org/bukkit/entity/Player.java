// Stand-in for the Bukkit server API: a player, as the plug-in reads and acts on it.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffectType;

/**
 * Extends only Entity here, unlike Bukkit's Player, which extends HumanEntity and LivingEntity.
 */
public interface Player extends Entity {

	String getName();

	GameMode getGameMode();

	boolean isFlying();

	boolean getAllowFlight();

	boolean isSprinting();

	boolean isSneaking();

	boolean isBlocking();

	boolean isOnGround();

	float getFallDistance();

	int getFoodLevel();

	boolean hasPotionEffect(PotionEffectType type);

	boolean hasPermission(String permission);

	boolean teleport(Location location);

	void sendMessage(String message);

	void kickPlayer(String message);

	Block getTargetBlock(Set<Material> transparent, int maxDistance);

	boolean hasLineOfSight(Entity other);
}
