/*
 * Sends chat lines tagged with a blue and green ZombieArena prefix to each online player in
 * Join.ingame; prefix() also tags direct messages.
 */
package me.Obvora.ZombieArena;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Chat {
	public static void broadcast(String msg) {
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			if (Join.ingame.contains(player)) {
				player.sendMessage(prefix() + msg);
			}
		}
	}
	
	public static String prefix() {
		return ChatColor.BLUE+"[" + ChatColor.GREEN + "ZombieArena"+ChatColor.BLUE+"] ";
	}
}
