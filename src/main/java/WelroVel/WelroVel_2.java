/*
 * Replaces server-wide chat with per-world chat. Each chat event is cancelled, and the formatted
 * line goes only to players in the sender's world or in a world grouped with it in the config,
 * then to the console. A /global command lets holders of welrovel.global broadcast to everyone.
 * The format and groups are read from the config on each message.
 */
package WelroVel;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class WelroVel_2 extends JavaPlugin implements Listener{
	
	List<String> groups;
	
	public void onEnable(){
		
		getServer().getPluginManager().registerEvents(this, this);
		
		getConfig().addDefault("format", "<%PLAYER%> %MESSAGE%");
		
		List<String> groupsNew = new ArrayList<String>();
		groupsNew.add("1:");
		
		getConfig().addDefault("groups", groupsNew);
		// Copying defaults before saving writes any missing keys to the file and keeps values
		// already set.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		groups = getConfig().getStringList("groups");
	}
	
	@EventHandler
	public void chatDetector(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		// Cancelling stops the server's own broadcast, so delivery happens only in the loop below.
		e.setCancelled(true);
		String message = e.getMessage();
		
		String format = getConfig().getString("format");
		format = format.replaceAll("%PLAYER%", p.getName());
		format = format.replaceAll("%WORLD%", p.getWorld().getName());
		// The message goes in last and literally, so placeholders the player types, such as
		// "%WORLD%", stay as plain text.
		format = format.replace("%MESSAGE%", message);
		
		for(Player oPl : Bukkit.getOnlinePlayers()){
			// The sender always receives their own line through the same-world test.
			if(oPl.getWorld() == p.getWorld() || checkIfSameGroup(p.getWorld().getName(), oPl.getWorld().getName())){
				oPl.sendMessage(format);
			}
		}
		
		// The line is logged here because the cancelled event no longer reaches the console.
		System.out.println("[" + p.getWorld().getName() + "] " + format);
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args){
		if(cmdL.equalsIgnoreCase("global")){
			if(sender.hasPermission("welrovel.global")){
				if(args.length == 0){
					sender.sendMessage(ChatColor.RED + "Usage: /global [message]");
					return true;
				}else{
					StringBuilder builder = new StringBuilder();
					for(String word : args){
						// Each word gets a trailing space, so "/global hi all" yields "hi all ".
						builder.append(word + " ");
					}
					if(sender instanceof Player){
						Bukkit.broadcastMessage(ChatColor.RED + "[Global] " + ChatColor.RESET + "<" + ((Player)sender).getDisplayName() + ChatColor.RESET + "> " + builder.toString());
					}else{
						Bukkit.broadcastMessage(ChatColor.RED + "[Global] " + ChatColor.RESET + "<" + sender.getName() + ChatColor.RESET + "> " + builder.toString());
					}
				}
			}else{
				sender.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				return true;
			}
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
	
	// Each group entry has the form "name:worlds"; worlds share chat if both appear in the same entry
	public boolean checkIfSameGroup(String worldName1, String worldName2){
		for(String s : getConfig().getStringList("groups")){
			String[] splited = s.split(":");
			// Worlds match by whole name in the list after the first colon; the default "1:" splits
			// to one part and never matches. "1:world,world_nether" joins those two worlds.
			if(splited.length > 1 && List.of(splited[1].split(",")).containsAll(List.of(worldName1, worldName2))){
				return true;
			}
		}
		return false;
	}

}
