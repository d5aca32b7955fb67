// Bukkit stand-in: the server and its start.
package org.bukkit;

import java.nio.file.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Map<String, Player> players = new LinkedHashMap<>();
	static List<Listener> listeners = new ArrayList<>();

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers())
			player.sendMessage(message);
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		var yaml = new Yaml();
		Map<String, String> description = yaml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		var config = Path.of("plugins", description.get("name"), "config.yml");
		plugin.config = new FileConfiguration(Files.exists(config) ? yaml.load(Files.readString(config)) : new HashMap<>());
		plugin.onEnable();
		var worlds = new HashMap<String, World>();
		for (String arg : args) {
			String[] line = arg.split(": ", 2), words = line[line.length - 1].split(" "), player = arg.split("@");
			if (line.length == 1)
				players.put(player[0], new Player(player[0], worlds.computeIfAbsent(player[1], World::new), arg.endsWith("@op")));
			else if (words[0].startsWith("/"))
				plugin.onCommand(players.get(line[0]), new Command(), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			else
				for (Listener listener : listeners)
					for (var method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class))
							method.invoke(listener, new AsyncPlayerChatEvent(players.get(line[0]), line[1]));
		}
	}
}
