// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private final Location location;
    private String customName;
    private Vector velocity;

    public Entity(final EntityType type, final Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() { return type; }
    public Location getLocation() { return location.clone(); }
    public String getCustomName() { return customName; }
    public void setCustomName(final String name) { customName = name; }
    public void setVelocity(final Vector speed) { velocity = speed; }
}
