// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public FileConfiguration config;

	public abstract void onEnable();

	/**
	 * Abstract here, while Bukkit's default returns false.
	 */
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Bukkit getServer() {
		return new Bukkit();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	// Settings stay in memory.
	public void saveConfig() {
	}
}
