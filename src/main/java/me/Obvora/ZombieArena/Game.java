/*
 * Drives one arena round through three once-per-second scheduler tasks that share static counters:
 * start() counts down and prepares the joined players, then calls waves(), which counts gameTime
 * down, spawns five mob waves around each player and, three seconds before the end, kills them and
 * calls startReload(). The start and wave tasks pick their players from Join.ingame, and all three
 * need Game.plugin, which the constructor sets when Main builds a Game. No task is ever cancelled:
 * the start and wave tasks do nothing once their counters reach their stop values, while the
 * reload task keeps acting at zero. kitmenu() builds the item handed out at the start.
 */
package me.Obvora.ZombieArena;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class Game implements Listener
{
    /**
     * Static so the static scheduling methods can pass the owning plugin to the scheduler; it
     * stays null until Main constructs a Game.
     */
    protected static Main plugin;
    
    /**
     * Only stores the plugin; registering this object as a listener adds no handlers, because the
     * class declares none.
     */
    public Game(final Main instance)
    {
        Game.plugin = instance;
    }
    
    // seconds left until the game starts
    static int startCountdown = 20;
    
    /**
     * Schedules a task with no initial delay and a period of 20 ticks. With startCountdown at 20
     * it broadcasts 20, 19 and so on down to 1 on the first twenty runs, and starts the game on
     * the twenty-first, about twenty seconds in. Each call schedules another task on the same
     * shared counter.
     */
    @Deprecated
    public static void start()
    {
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Game.plugin, new Runnable()
        {
            @Override
            public void run()
            {
                // The counter ends at -1 after the game begins, so every later run of this task
                // skips everything.
                if (Game.startCountdown != -1)
                {
                    if (Game.startCountdown == 0)
                    {
                        Chat.broadcast("The game has started");
                        // Only players in Join.ingame are prepared here. Anyone who joins after
                        // this branch has run gets none of this setup, because the branch runs
                        // once.
                        for (final Player player : Bukkit.getServer().getOnlinePlayers())
                        {
                            if (Join.ingame.contains(player))
                            {
                                player.setGameMode(GameMode.ADVENTURE);
                                player.setFoodLevel(20);
                                player.setHealth(20);
                                player.setTotalExperience(0);
                                PlayerInventory inventory = player.getInventory();
                                inventory.clear();
                                // After the clear, each armour slot is set to air in turn, so the
                                // kit item is the only thing the player holds.
                                player.getInventory().setChestplate(new ItemStack(Material.AIR));
                                player.getInventory().setLeggings(new ItemStack(Material.AIR));
                                player.getInventory().setBoots(new ItemStack(Material.AIR));
                                player.getInventory().setHelmet(new ItemStack(Material.AIR));
                                inventory.addItem(Game.kitmenu());
                                // World settings are applied once per prepared player, so players
                                // who share a world set the same values again; with PVP off,
                                // players in that world cannot hurt each other.
                                World world = player.getWorld();
                                world.setPVP(false);
                                world.setTime(13000);
                            }
                        }
                        // Once per game, whatever the number of players: the counter goes to -1
                        // and one wave clock starts.
                        Game.startCountdown--;
                        // waves() schedules its task with no delay, so the first wave follows the
                        // start almost at once.
                        Game.waves();
                    }
                    else
                    {
                        // The message is sent before the decrement, so players see 20 first and 1
                        // last.
                        Chat.broadcast("The game will start in "+Game.startCountdown+" seconds...");
                        --Game.startCountdown;
                    }
                }
            }
        }, 0L, 20L);
    }
    
    // seconds left in the running game; waves spawn at fixed marks
    static int gameTime = 300;
    
    /**
     * Each run decrements gameTime first and then matches the new value. The first run turns 300
     * into 299 and spawns wave one; wave two follows 59 runs later at 240, and the rest come 60
     * runs apart at 180, 120 and 60.
     */
    protected static void waves()
    {
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Game.plugin, new Runnable()
        {
            @Override
            public void run()
            {
                if (Game.gameTime != -1)
                {
                    // Once a run has decremented gameTime to 0 and broadcast, every later run
                    // stops here, because gameTime stays at 0.
                    if (Game.gameTime != 0)
                    {
                        
                        --Game.gameTime;
                        if (Game.gameTime == 299)
                        {
                            Chat.broadcast("The first wave has been spawned");
                            // Mobs are spawned for each joined player, so a wave grows with the
                            // player count; with four players, wave one brings 16 zombies.
                            for (final Player player : Bukkit.getServer().getOnlinePlayers())
                            {
                                if (Join.ingame.contains(player))
                                {
                                    player.playSound(player.getLocation(), Sound.ENDERDRAGON_DEATH, 1.0f, 0.0f);
                                    // All mobs of a wave share one point four blocks above the
                                    // player, so they drop onto that player.
                                    final Location spawn = player.getLocation().add(0, 4, 0);
                                    final World world = player.getWorld();
                                    world.setDifficulty(Difficulty.HARD);
                                    Entity zombie1 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie1.setCustomName(ChatColor.DARK_GREEN + "Easy");
                                    Entity zombie2 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie2.setCustomName(ChatColor.DARK_GREEN + "Easy");
                                    Entity zombie3 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie3.setCustomName(ChatColor.DARK_GREEN + "Easy");
                                    Entity zombie4 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie4.setCustomName(ChatColor.DARK_GREEN + "Easy");
                                    // Every wave refills each joined player's health and food to
                                    // full.
                                    player.setHealth(20);
                                    player.setFoodLevel(20);
                                }
                            }
                        }
                        else if (Game.gameTime == 240)
                        {
                            Chat.broadcast("The second wave has been spawned");
                            for (final Player player : Bukkit.getServer().getOnlinePlayers())
                            {
                                if (Join.ingame.contains(player))
                                {
                                    player.playSound(player.getLocation(), Sound.ENDERDRAGON_DEATH, 1.0f, 0.0f);
                                    final Location spawn = player.getLocation().add(0, 4, 0);
                                    final World world = player.getWorld();
                                    world.setDifficulty(Difficulty.HARD);
                                    Entity zombie1 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie1.setCustomName(ChatColor.DARK_GREEN + "Hard");
                                    Entity zombie2 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie2.setCustomName(ChatColor.DARK_GREEN + "Hard");
                                    Entity zombie3 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie3.setCustomName(ChatColor.DARK_GREEN + "Hard");
                                    Entity zombie4 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie4.setCustomName(ChatColor.DARK_GREEN + "Hard");
                                    Entity witch1 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch1.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    player.setHealth(20);
                                    player.setFoodLevel(20);
                                }
                            }
                        }
                        else if (Game.gameTime == 180)
                        {
                            Chat.broadcast("The third wave has been spawned");
                            for (final Player player : Bukkit.getServer().getOnlinePlayers())
                            {
                                if (Join.ingame.contains(player))
                                {
                                    player.playSound(player.getLocation(), Sound.ENDERDRAGON_DEATH, 1.0f, 0.0f);
                                    final Location spawn = player.getLocation().add(0, 4, 0);
                                    final World world = player.getWorld();
                                    world.setDifficulty(Difficulty.HARD);
                                    Entity zombie1 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie1.setCustomName(ChatColor.DARK_GREEN + "Brutal");
                                    zombie1.setVelocity(new Vector(0.0d, 1.0d, 0.0d));
                                    Entity zombie2 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie2.setCustomName(ChatColor.DARK_GREEN + "Brutal");
                                    Entity zombie3 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie3.setCustomName(ChatColor.DARK_GREEN + "Brutal");
                                    Entity zombie4 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie4.setCustomName(ChatColor.DARK_GREEN + "Brutal");
                                    Entity witch1 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch1.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    // In waves three to five the wave sound plays a second time
                                    // for each player, before the second witch.
                                    player.playSound(player.getLocation(), Sound.ENDERDRAGON_DEATH, 1.0f, 0.0f);
                                    Entity witch2 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch2.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    player.setHealth(20);
                                    player.setFoodLevel(20);
                                }
                            }
                        }
                        else if (Game.gameTime == 120)
                        {
                            Chat.broadcast("The fourth wave has been spawned");
                            for (final Player player : Bukkit.getServer().getOnlinePlayers())
                            {
                                if (Join.ingame.contains(player))
                                {
                                    player.playSound(player.getLocation(), Sound.ENDERDRAGON_DEATH, 1.0f, 0.0f);
                                    final Location spawn = player.getLocation().add(0, 4, 0);
                                    final World world = player.getWorld();
                                    world.setDifficulty(Difficulty.HARD);
                                    Entity zombie1 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie1.setCustomName(ChatColor.DARK_GREEN + "MegaBrutal");
                                    zombie1.setVelocity(new Vector(0.0d, 1.0d, 0.0d));
                                    Entity zombie2 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie2.setCustomName(ChatColor.DARK_GREEN + "MegaBrutal");
                                    Entity zombie3 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie3.setCustomName(ChatColor.DARK_GREEN + " MegaBrutal");
                                    Entity zombie4 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie4.setCustomName(ChatColor.DARK_GREEN + "MegaBrutal");
                                    Entity witch1 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch1.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    player.playSound(player.getLocation(), Sound.ENDERDRAGON_DEATH, 1.0f, 0.0f);
                                    Entity witch2 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch2.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    Entity witch3 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch3.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    Entity witch4 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch4.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    Entity witch5 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch5.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    player.setHealth(20);
                                    player.setFoodLevel(20);
                                }
                            }
                        }
                        else if (Game.gameTime == 60)
                        {
                            Chat.broadcast("The last wave has been spawned");
                            for (final Player player : Bukkit.getServer().getOnlinePlayers())
                            {
                                if (Join.ingame.contains(player))
                                {
                                    player.playSound(player.getLocation(), Sound.ENDERDRAGON_DEATH, 1.0f, 0.0f);
                                    final Location spawn = player.getLocation().add(0, 4, 0);
                                    final World world = player.getWorld();
                                    world.setDifficulty(Difficulty.HARD);
                                    Entity zombie1 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie1.setCustomName(ChatColor.DARK_GREEN + "UltraBrutal");
                                    zombie1.setVelocity(new Vector(0.0d, 1.0d, 0.0d));
                                    Entity zombie2 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie2.setCustomName(ChatColor.DARK_GREEN + "UltraBrutal");
                                    Entity zombie3 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie3.setCustomName(ChatColor.DARK_GREEN + " UltraBrutal");
                                    Entity zombie4 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie4.setCustomName(ChatColor.DARK_GREEN + "UltraBrutal");
                                    Entity witch1 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch1.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    player.playSound(player.getLocation(), Sound.ENDERDRAGON_DEATH, 1.0f, 0.0f);
                                    Entity witch2 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch2.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    Entity witch3 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch3.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    Entity witch4 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch4.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    Entity witch5 = world.spawnEntity(spawn, EntityType.WITCH);
                                    witch5.setCustomName(ChatColor.DARK_PURPLE + "Special");
                                    Entity zombie5 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie5.setCustomName(ChatColor.DARK_GREEN + "UltraBrutal");
                                    Entity zombie6 = world.spawnEntity(spawn, EntityType.ZOMBIE);
                                    zombie6.setCustomName(ChatColor.DARK_GREEN + "UltraBrutal");
                                    player.setHealth(20);
                                    player.setFoodLevel(20);
                                }
                            }
                        }
                        else if (Game.gameTime < 6)
                        {
                            Chat.broadcast("The game will end in "+Game.gameTime+" seconds");
                            
                            // kill everyone in the arena and start the reload countdown
                            if(Game.gameTime == 3){
                            // setHealth(0) kills each joined player, but they leave Join.ingame
                            // only later, when PlayerEvents handles their respawn.
                            for(Player player: Bukkit.getServer().getOnlinePlayers()){
                                if(Join.ingame.contains(player)){
                                    player.getInventory().clear();
                                    player.setHealth(0.0);
                                }
                            }
                            // one reload countdown per game
                            startReload();
                            }
                            
                        }
                        else
                            return;
                        
                    }
                    else
                        return;
                    
                }
                else
                    return;
                
            }
        }, 0L, 20L);
    }
    
    // seconds left until the server reloads
    static int reloadCountdown = 10;
    
    /**
     * Counts reloadCountdown down once per second, then runs the console "reload" command on every
     * tick where it is zero.
     */
    protected static void startReload()
    {
    	// Started when gameTime is 3, this task broadcasts 10 down to 1 over ten runs. The reload
    	// command first runs on the eleventh, about ten seconds after the players are killed.
    	Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Game.plugin, new Runnable(){
        	
    	@Override
        public void run()
        {
            if (Game.reloadCountdown != -1)
                if (Game.reloadCountdown != 0){
               // Uses the server-wide broadcast instead of Chat.broadcast, so every online player
               // sees the countdown, not only those in the arena.
               Bukkit.getServer().broadcastMessage(ChatColor.RED+"The server will be reloaded in "+Game.reloadCountdown+" seconds...");
                    
                    --Game.reloadCountdown;
                }
                else
                    Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "reload");
            
        }
    	} ,0L, 20L);
    
    }
  
    /**
     * Builds a new emerald stack on each call, with an aqua display name and one purple lore line.
     * PlayerEvents compares a player's inventory against a fresh copy, so changing the material,
     * amount, name or lore here changes what that check recognises.
     */
    public static ItemStack kitmenu()
    {
        final ItemStack item = new ItemStack(Material.EMERALD, 1);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.AQUA + "Kit menu");
        final List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.DARK_PURPLE + "Select a kit");
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
}
