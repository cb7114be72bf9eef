// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final String title;
    private final ItemStack[] items;

    public Inventory(final String title, final int size) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() { return title; }
    public ItemStack getItem(final int slot) { return items[slot]; }
    public void setItem(final int slot, final ItemStack item) { items[slot] = item; }
    public ItemStack[] getContents() { return items.clone(); }

    /** Puts each item in the first empty slot. */
    public void addItem(final ItemStack... add) {
        for (final ItemStack item : add) {
            final int slot = Arrays.asList(items).indexOf(null);
            // When full, the item is dropped silently; Bukkit returns leftovers.
            if (slot >= 0) {
                items[slot] = item;
            }
        }
    }

    public boolean contains(final ItemStack item) {
        return Arrays.asList(items).contains(item);
    }

    public void clear() {
        Arrays.fill(items, null);
    }
}
