// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    /** Boots, leggings, chestplate and helmet. */
    private final ItemStack[] armor = new ItemStack[4];

    public PlayerInventory() {
        super("Player", 36);
    }

    /** The player holds the first slot here. */
    public ItemStack getItemInHand() { return getItem(0); }
    public ItemStack[] getArmorContents() { return armor.clone(); }
    public void setBoots(final ItemStack item) { armor[0] = item; }
    public void setLeggings(final ItemStack item) { armor[1] = item; }
    public void setChestplate(final ItemStack item) { armor[2] = item; }
    public void setHelmet(final ItemStack item) { armor[3] = item; }
}
