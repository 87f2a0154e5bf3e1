// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public void addDefault(String path, Object value) {
		putIfAbsent(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	// Defaults are always copied.
	public void copyDefaults(boolean copy) {
	}

	public int getInt(String path) {
		// A non-number value throws here; Bukkit returns the default.
		return ((Number) getOrDefault(path, 0)).intValue();
	}
}
