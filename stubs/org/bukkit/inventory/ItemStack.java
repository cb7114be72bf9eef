// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Unlike Bukkit, whose hash also covers durability and meta, this stub hashes only type and
 * amount.
 */
public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(final Material type) {
        this(type, 1);
    }

    public ItemStack(final Material type, final int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public ItemMeta getItemMeta() { return meta.clone(); }
    public void setItemMeta(final ItemMeta changed) { meta = changed.clone(); }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof ItemStack)) {
            return false;
        }
        final ItemStack stack = (ItemStack) other;
        return type == stack.type && amount == stack.amount && meta.equals(stack.meta);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + amount;
    }
}
