// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;
    private final Sign sign = new Sign(this);
    private Material type = Material.AIR;

    public Block(final World world, final int x, final int y, final int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return type; }
    public void setType(final Material material) { type = material; }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    /** A sign block's state is its sign, which keeps its four lines. */
    public BlockState getState() {
        // One live sign; Bukkit gives a copy needing update().
        return type == Material.WALL_SIGN || type == Material.SIGN || type == Material.SIGN_POST ? sign : new BlockState(this);
    }
}
