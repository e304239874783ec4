package flameanticheat;

/**
 * The name of each check, as its flag line prints it.
 */
public enum HackType {
	/**
	 * The names are printed exactly as written, so keep their case.
	 */
	Glide, Speed, HighJump, NoFall, Fly, AimBot, BedFucker, Criticals, FastLadder, Freecam, InvalidMove, InventoryAction,
	Jesus, KillAura, LongJump, NoSlowdown, Phase, Ping, Reach, Retard, Sneak, Spider, Step
}
