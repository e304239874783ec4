package utils;

import flameanticheat.Main;

/**
 * The plug-in's config and messages.
 */
public class Utile {

	/** The config's boolean at path, def where it has none. */
	public static boolean getConfig(String path, boolean def) {
		// Main.instance is null until onEnable runs, and any call before then throws
		// NullPointerException.
		return Main.instance.getConfig().getBoolean(path, def);
	}

	/** The config's text at key, with its colour codes. */
	public static String getMessage(String key) {
		// A missing key reaches replace as null and throws NullPointerException.
		return replace(Main.instance.getConfig().getString(key));
	}

	public static String getKickMessage(String key) {
		return getMessage(key);
	}

	/** Turns &-colour codes such as &c into the § codes that the game shows. */
	public static String replace(String text) {
		// The lookahead leaves any & without a code after it: "&c" becomes "§c", and "a & b" is
		// kept as it is.
		return text.replaceAll("&(?=[0-9a-fk-orA-FK-OR])", "§");
	}
}
