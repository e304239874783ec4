// Stand-in for the Bukkit server API: the potion effects that the plug-in asks about.
package org.bukkit.potion;

public class PotionEffectType {

	public static final PotionEffectType SPEED = new PotionEffectType();
	public static final PotionEffectType JUMP = new PotionEffectType();
	public static final PotionEffectType BLINDNESS = new PotionEffectType();
}
