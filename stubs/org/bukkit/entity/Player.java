// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    public final Set<String> permissions = new HashSet<String>();
    /** What the player has read. */
    public final List<String> messages = new ArrayList<String>();
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private int foodLevel = 20, totalExperience;
    private double health = 20;
    private Inventory openInventory;

    public Player(final String name, final Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() { return name; }
    public boolean isOp() { return op; }
    public void setOp(final boolean value) { op = value; }

    /**
     * Op status is ignored here, unlike Bukkit, where an op also has every permission whose
     * default is op.
     */
    public boolean hasPermission(final String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(final String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }

    public boolean teleport(final Location to) {
        location = to.clone();
        return true;
    }

    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(final GameMode mode) { gameMode = mode; }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(final int level) { foodLevel = level; }
    public int getTotalExperience() { return totalExperience; }
    public void setTotalExperience(final int experience) { totalExperience = experience; }
    public double getHealth() { return health; }

    /** Health brought to 0 is death: the server calls PlayerDeathEvent. */
    public void setHealth(final double value) {
        final boolean alive = health > 0;
        health = value;
        if (alive && health <= 0) {
            Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(this));
        }
    }

    /**
     * Takes health straight down, with no damage event or armour, unlike Bukkit.
     */
    public void damage(final double amount) {
        setHealth(Math.max(0, health - amount));
    }

    public PlayerInventory getInventory() { return inventory; }
    /**
     * Null when no menu is open, unlike Bukkit, which always gives an InventoryView.
     */
    public Inventory getOpenInventory() { return openInventory; }
    public void openInventory(final Inventory menu) { openInventory = menu; }
    public void closeInventory() { openInventory = null; }

    /** The player's speakers and screen: nothing here. */
    public void playSound(final Location at, final Sound sound, final float volume, final float pitch) {
    }

    public void playEffect(final Location at, final Effect effect, final int data) {
    }
}
