// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public record FileConfiguration(Map<String, Object> values) {
	public void addDefault(String path, Object value) {
		values.putIfAbsent(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	// addDefault filled values, and nothing is saved.
	public void copyDefaults(boolean copy) {
	}

	public String getString(String path) {
		return (String) values.get(path);
	}

	/**
	 * A missing path gives null here, while Bukkit returns an empty list.
	 */
	public List<String> getStringList(String path) {
		return (List<String>) values.get(path);
	}
}
