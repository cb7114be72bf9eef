/*
 * Turns the kit-menu item into a two-kit picker. Right-clicking with it, in the air or at a block,
 * opens a new nine-slot menu. Any click in an inventory with the menu's title is cancelled and, by
 * slot, gives a kit. The handlers share only the title, so the menu is known by its title alone,
 * and the icon slots must match the raw slots checked on click.
 */
package me.Obvora.ZombieArena;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Kits implements Listener
{
    // titled like the kit menu item, so a click is known to be in this menu
    static final String title = ChatColor.AQUA + "Kit menu";
    
    @EventHandler
    public void onPlayerInteract(final PlayerInteractEvent e) {
        if ((e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) || !Game.kitmenu().equals(e.getItem())) {
            return;
        }
        final Inventory menu = Bukkit.createInventory(null, 9, Kits.title);
        menu.setItem(0, Kits.icon(Material.IRON_SWORD, "Warrior"));
        menu.setItem(1, Kits.icon(Material.BOW, "Archer"));
        e.getPlayer().openInventory(menu);
    }
    
    @EventHandler
    public void onInventoryClick(final InventoryClickEvent e) {
        if (!e.getInventory().getTitle().equals(Kits.title)) {
            return;
        }
        // the menu's items are never moved
        e.setCancelled(true);
        final Player player = (Player)e.getWhoClicked();
        // Raw slots 0 and 1 are the two icons in the top menu. Any other slot, including the
        // player's own inventory below, is cancelled and gives nothing.
        if (e.getRawSlot() == 0) {
            Kits.give(player, "Warrior", new ItemStack(Material.IRON_SWORD), new ItemStack(Material.IRON_CHESTPLATE));
        }
        else if (e.getRawSlot() == 1) {
            Kits.give(player, "Archer", new ItemStack(Material.BOW), new ItemStack(Material.ARROW, 32));
        }
    }
    
    private static ItemStack icon(final Material type, final String name) {
        final ItemStack icon = new ItemStack(type);
        final ItemMeta meta = icon.getItemMeta();
        meta.setDisplayName(ChatColor.GOLD + name);
        icon.setItemMeta(meta);
        return icon;
    }
    
    private static void give(final Player player, final String name, final ItemStack... items) {
        // Whatever addItem cannot fit is not given, as its returned leftovers are ignored.
        player.getInventory().addItem(items);
        player.sendMessage(Chat.prefix() + "You have selected the " + name + " kit");
        player.closeInventory();
    }
}
