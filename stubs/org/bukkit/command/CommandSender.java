// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
