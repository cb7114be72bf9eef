/*
 * Colours a new sign reading [ZombieArena] and Join when its writer has the create permission or
 * is op. Join accepts only signs coloured this way, so an uncoloured sign never lets anyone join.
 */
package me.Obvora.ZombieArena;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class Sign implements Listener
{
    @EventHandler
    public void onSign(final SignChangeEvent e) {
        if (e.getLine(0).equalsIgnoreCase("[ZombieArena]") && e.getLine(1).equalsIgnoreCase("Join") && (e.getPlayer().hasPermission("zombiearena.create") || e.getPlayer().isOp())) {
            e.setLine(0, ChatColor.GREEN + "[ZombieArena]");
            e.setLine(1, ChatColor.GOLD + "Join");
        }
    }
}
