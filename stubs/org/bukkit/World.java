// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final List<Entity> entities = new ArrayList<Entity>();
    private boolean pvp = true;
    private long time;
    private Difficulty difficulty;

    public Block getBlockAt(final int x, final int y, final int z) {
        final String key = x + "," + y + "," + z;
        if (!blocks.containsKey(key)) {
            blocks.put(key, new Block(this, x, y, z));
        }
        return blocks.get(key);
    }

    public Entity spawnEntity(final Location location, final EntityType type) {
        final Entity entity = new Entity(type, location.clone());
        entities.add(entity);
        return entity;
    }

    /**
     * Returns the world's own list, where Bukkit hands back a new one, so later spawns show up in
     * a list already fetched.
     */
    public List<Entity> getEntities() { return entities; }
    public void setPVP(final boolean on) { pvp = on; }
    public boolean getPVP() { return pvp; }
    public void setTime(final long ticks) { time = ticks; }
    public long getTime() { return time; }
    public void setDifficulty(final Difficulty level) { difficulty = level; }
    public Difficulty getDifficulty() { return difficulty; }
}
