// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    public static void setServer(final Server running) {
        server = running;
    }

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Inventory createInventory(final Player owner, final int size, final String title) {
        // Owner ignored; Bukkit makes it the holder.
        return new Inventory(title, size);
    }
}
