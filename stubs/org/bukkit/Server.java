// Stand-in for the Bukkit server, which no registry here serves: the host that loads ZombieArena through its
// plugin.yml, puts players online, hands the plug-in their actions as events and runs its tasks tick by tick.
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    public final World world = new World();
    /** What the console printed: the plug-in's log and the commands run. */
    public final List<String> console = new ArrayList<String>();
    private final List<Player> players = new ArrayList<Player>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private Plugin plugin;

    public Server() {
        Bukkit.setServer(this);
    }

    public void log(final String line) {
        console.add(line);
        System.out.println(line);
    }

    /** Reads plugin.yml from the class path, creates its main class and enables it. */
    public Plugin load() throws Exception {
        final Properties yml = new Properties(); // plugin.yml's plain "key: value" lines read as properties
        final InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml");
        try {
            yml.load(in);
        } finally {
            in.close();
        }
        plugin = (Plugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public void shutdown() {
        plugin.onDisable();
    }

    public Player join(final String name) {
        // No PlayerJoinEvent is called here, unlike Bukkit, which calls one when a player joins.
        final Player player = new Player(name, new Location(world, 0, 64, 0));
        players.add(player);
        return player;
    }

    public void quit(final Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player);
    }

    public void tick(final int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
        }
    }

    /** A player writes a sign; as a server does, the lines that the listeners leave are put on it. */
    public void writeSign(final Player player, final Block block, final String... lines) {
        final SignChangeEvent event = new SignChangeEvent(block, player, lines);
        pluginManager.callEvent(event);
        final Sign sign = (Sign) block.getState();
        for (int i = 0; i < lines.length; i++) {
            sign.setLine(i, event.getLine(i));
        }
    }

    /** A right-click on the block, or in the air where it is null, with what the player holds. */
    public void rightClick(final Player player, final Block block) {
        final Action action = block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
        pluginManager.callEvent(new PlayerInteractEvent(player, action, player.getInventory().getItemInHand(), block));
    }

    public void move(final Player player, final Location to) {
        // The player is moved before the event, which carries no from or to. Bukkit calls
        // PlayerMoveEvent first and lets it cancel the move.
        player.teleport(to);
        pluginManager.callEvent(new PlayerMoveEvent(player));
    }

    /** A click on a slot of the player's open inventory: unless a listener cancels it, the item is picked up. */
    public void click(final Player player, final int slot) {
        final Inventory open = player.getOpenInventory();
        final InventoryClickEvent event = new InventoryClickEvent(player, open, slot);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            open.setItem(slot, null);
        }
    }

    /** The player comes back at the world's spawn, or where the listeners move the respawn to. */
    public void respawn(final Player player) {
        player.setHealth(20);
        final PlayerRespawnEvent event = new PlayerRespawnEvent(player, new Location(world, 0, 64, 0));
        pluginManager.callEvent(event);
        player.teleport(event.getRespawnLocation());
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<Player>(players);
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void broadcastMessage(final String message) {
        // Only players get the message here; Bukkit's broadcast also reaches the console.
        for (final Player player : players) {
            player.sendMessage(message);
        }
    }

    public CommandSender getConsoleSender() {
        return this::log;
    }

    /** Logs the command; what it does (a reload) is the real server's and is not rebuilt. */
    public boolean dispatchCommand(final CommandSender sender, final String command) {
        log("/" + command);
        return true;
    }
}
