// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.block;

import org.bukkit.Location;

public class BlockState {
    private final Block block;

    public BlockState(final Block block) {
        this.block = block;
    }

    public Location getLocation() {
        return block.getLocation();
    }
}
