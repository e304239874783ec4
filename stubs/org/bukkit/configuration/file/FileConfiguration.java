// Stand-in for the Bukkit server API: a YAML file read with snakeyaml, whose values are found by
// dotted paths into nested sections ("PingCheck.1.16.1" is PingCheck, 1, 16, 1).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Object root;

	/** Reads file; a file that is missing or can't be read gives an empty configuration. */
	public FileConfiguration(File file) {
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			root = new Yaml().load(in);
		} catch (IOException e) {
			root = null;
		}
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			Object next = null;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				if (String.valueOf(e.getKey()).equals(key)) {
					next = e.getValue();
				}
			}
			value = next;
		}
		return value;
	}
}
