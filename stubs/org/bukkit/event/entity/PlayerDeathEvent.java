// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Carries no drops or death message, unlike Bukkit's.
 */
public class PlayerDeathEvent extends Event {
    private final Player player;

    public PlayerDeathEvent(final Player player) {
        this.player = player;
    }

    public Player getEntity() { return player; }
}
