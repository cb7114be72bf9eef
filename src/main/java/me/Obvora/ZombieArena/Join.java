/*
 * Turns a right-click on a formatted arena sign into a join. The clicker is checked against the
 * sign text, the shared ingame set, permissions and a four-player cap, and is then added and
 * announced. The first player added is teleported near the sign and starts the countdown in Game.
 */
package me.Obvora.ZombieArena;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Join implements Listener
{
    /**
     * Raw set of players shared across the classes; membership is what marks a player as in the
     * arena, and PlayerEvents removes players on quit and on respawn.
     */
    public static Set ingame;
    
    static {
        Join.ingame = new HashSet();
    }
    
    @EventHandler
    public void onPlayerInteract(final PlayerInteractEvent e) {
        // Returns unless a sign block was right-clicked; hasBlock is tested first, so
        // getClickedBlock is never read when no block was hit.
        if (!e.hasBlock() || (e.getClickedBlock().getType() != Material.WALL_SIGN && e.getClickedBlock().getType() != Material.SIGN && e.getClickedBlock().getType() != Material.SIGN_POST) || (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        final org.bukkit.block.Sign sign = (org.bukkit.block.Sign)e.getClickedBlock().getState();
        // The colour code is part of the compared text, so only signs rewritten by the Sign
        // listener match; a plain [ZombieArena] line does not.
        if (!sign.getLine(0).equalsIgnoreCase(ChatColor.GREEN + "[ZombieArena]")) {
            return;
        }
        if (!Join.ingame.contains(e.getPlayer())) {
            if (sign.getLine(1).equalsIgnoreCase(ChatColor.GOLD + "Join")) {
                if (e.getPlayer().hasPermission("zombiearena.join") || e.getPlayer().isOp()) {
                    // Lets a player join while the set has fewer than four players, so a game holds four.
                    if (Join.ingame.size() < 4) {
                        Join.ingame.add(e.getPlayer());
                        Chat.broadcast("Player " + e.getPlayer().getName() + " has joined the game");
                        // the first player to join starts the countdown
                        if (Join.ingame.size() == 1){
                        	// The arena point lies 20 blocks along x and 5 blocks up from the
                        	// sign, and only this first player is teleported.
                        	Location arena = sign.getLocation().add(20,5,0);
                        	e.getPlayer().teleport(arena);
                        	Game.start();
                        	
                        }
                        else
                        	return;
                    }
                    else
                        e.getPlayer().sendMessage(Chat.prefix() + "The game is full. Wait for the next game.");
                }
                else
                	return;
            }
        }
        else
        	e.getPlayer().sendMessage(Chat.prefix()+"You are already in-game");
    }
}
