// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's carries from and to locations; this stub has neither.
 */
public class PlayerMoveEvent extends PlayerEvent {
    public PlayerMoveEvent(final Player player) {
        super(player);
    }
}
