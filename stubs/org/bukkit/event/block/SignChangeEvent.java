// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, this stub event cannot be cancelled.
 */
public class SignChangeEvent extends Event {
    private final Block block;
    private final Player player;
    private final String[] lines;

    public SignChangeEvent(final Block block, final Player player, final String... lines) {
        this.block = block;
        this.player = player;
        this.lines = lines.clone();
    }

    public Block getBlock() { return block; }
    public Player getPlayer() { return player; }
    public String getLine(final int index) { return lines[index]; }
    public void setLine(final int index, final String line) { lines[index] = line; }
}
