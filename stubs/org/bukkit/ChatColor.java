// Bukkit stand-in.
package org.bukkit;

/**
 * Only two of Bukkit's colours.
 */
public enum ChatColor {
	RED, RESET;

	public String toString() {
		return this == RED ? "\u00a7c" : "\u00a7r";
	}
}
