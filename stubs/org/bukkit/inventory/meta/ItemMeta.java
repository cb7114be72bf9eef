// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Bukkit's ItemMeta is an interface obtained from items; this stub is a class built with new.
 */
public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public void setDisplayName(final String name) { displayName = name; }
    public void setLore(final List<String> lines) { lore = lines == null ? null : new ArrayList<String>(lines); }

    @Override
    public ItemMeta clone() {
        final ItemMeta copy = new ItemMeta();
        copy.setDisplayName(displayName);
        copy.setLore(lore);
        return copy;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName)
                && Objects.equals(lore, ((ItemMeta) other).lore);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore);
    }
}
