// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.util;

/**
 * Exposes no getters, unlike Bukkit's Vector.
 */
public class Vector {
    private final double x, y, z;

    public Vector(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
