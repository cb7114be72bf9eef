/*
 * On enable, logs a message and registers six listener objects with the server's plugin manager.
 */
package me.Obvora.ZombieArena;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    public void onEnable() {
        this.getLogger().info("Plugin has been enabled");
        this.loadEvents();
    }
    
    public void loadEvents() {
        final PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new Join(), this);
        // Building the Game here stores this plugin in its static field, which Game.start() needs
        // when a player joins.
        pm.registerEvents(new Game(this), this);
        pm.registerEvents(new Water(), this);
        pm.registerEvents(new Sign(), this);
        pm.registerEvents(new PlayerEvents(), this);
        pm.registerEvents(new Kits(), this);
    }
    
    public void onDisable() {
        this.getLogger().info("Plugin has been disabled");
    }
}
