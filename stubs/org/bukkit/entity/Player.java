// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public record Player(String getName, World getWorld, boolean op) implements CommandSender {
	public String getDisplayName() {
		return getName;
	}

	/**
	 * Every permission follows op status alone.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + getName + "] " + message);
	}
}
