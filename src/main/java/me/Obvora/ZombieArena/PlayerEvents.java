/*
 * Keeps Join.ingame in step with players leaving the arena. Quitting removes a player at once. A
 * death only announces the player and clears their inventory; removal waits for the respawn, which
 * also sends the player to a fixed point.
 */
package me.Obvora.ZombieArena;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerEvents implements Listener
{
    @EventHandler
    public void onPlayerQuit(final PlayerQuitEvent e) {
        final Player player = e.getPlayer();
        // Every in-game player who quits leaves the in-game set; cleanup runs only for those who
        // still hold the kit menu item.
        if (Join.ingame.remove(player) && player.getInventory().contains(Game.kitmenu())) {
            player.getInventory().clear();
            Chat.broadcast("Player " + player.getName() + " has quit the game");
            return;
        }
    }
    
    @EventHandler
    public void onPlayerDeath(final PlayerDeathEvent e) {
        if (e.getEntity() instanceof Player) {
            final Player player = e.getEntity();
            if (Join.ingame.contains(player)) {
                // The broadcast goes out while the dead player is still in the set, so that player
                // sees it too.
                Chat.broadcast("Player " + player.getName() + " was killed");
                player.getInventory().clear();
            }
            else
            	return;
        }
    }
    
    @EventHandler
    public void onRespawn(final PlayerRespawnEvent e){
    	final Player player = e.getPlayer();
    	if(Join.ingame.contains(player)){
    		Join.ingame.remove(player);
    		// These are fixed coordinates in the player's current world, not the sign or the place
    		// of death.
    		final Location respawn = new Location(player.getWorld(), 71.0, 71.0, 255.0);
    		e.setRespawnLocation(respawn);
    		
    	}
    }
}
