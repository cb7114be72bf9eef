package me.Obvora.ZombieArena;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the plug-in as the host does: loaded through plugin.yml, players' actions as events, time in ticks. */
class ZombieArenaTest {
    private Server server;
    /**
     * The join sign: a sign post at 0,64,3 that load has the op write, so joined players click it.
     */
    private Block sign;

    @BeforeEach
    void load() throws Exception {
        // what the server's reload puts back
        Game.startCountdown = 20;
        Game.gameTime = 300;
        Game.reloadCountdown = 10;
        // Join.ingame is static, so players left from the last test would otherwise take places in
        // the four-player game.
        Join.ingame.clear();
        // The Server constructor registers itself with Bukkit, so it comes before load, which
        // reads plugin.yml and enables the plug-in's main class.
        server = new Server();
        server.load();
        sign = server.world.getBlockAt(0, 64, 3);
        sign.setType(Material.SIGN_POST);
        final Player op = server.join("Op");
        op.setOp(true);
        server.writeSign(op, sign, "[ZombieArena]", "Join");
    }

    private Player player(final String name) {
        final Player player = server.join(name);
        player.permissions.add("zombiearena.join");
        return player;
    }

    private Player joined(final String name) {
        final Player player = player(name);
        server.rightClick(player, sign);
        return player;
    }

    /**
     * Matches message endings, so whatever prefix or colour the plug-in puts before the text is
     * ignored.
     */
    private static long count(final Player player, final String text) {
        return player.messages.stream().filter(m -> m.endsWith(text)).count();
    }

    /** Ticks until done, and says how many ticks that took. */
    private int until(final BooleanSupplier done) {
        int ticks = 0;
        while (!done.getAsBoolean()) {
            server.tick(1);
            // Fails a wait that reaches 10,000 ticks rather than looping forever; a condition true
            // at once returns 0.
            assertTrue(++ticks < 10000);
        }
        return ticks;
    }

    private int untilStarted(final Player player) {
        return until(() -> count(player, "The game has started") == 1);
    }

    @Test
    void loadsThroughPluginYml() {
        assertTrue(server.console.contains("[INFO] Plugin has been enabled"));
        server.shutdown();
        assertTrue(server.console.contains("[INFO] Plugin has been disabled"));
    }

    @Test
    void joinSignNeedsTheCreatePermission() {
        assertEquals(ChatColor.GREEN + "[ZombieArena]", ((Sign) sign.getState()).getLine(0));
        assertEquals(ChatColor.GOLD + "Join", ((Sign) sign.getState()).getLine(1));
        final Block other = server.world.getBlockAt(5, 64, 3);
        other.setType(Material.WALL_SIGN);
        // Without zombiearena.create the sign keeps its lines as written, so it never becomes a
        // join sign.
        server.writeSign(player("Plain"), other, "[ZombieArena]", "Join");
        assertEquals("[ZombieArena]", ((Sign) other.getState()).getLine(0));
        final Player creator = server.join("Creator");
        creator.permissions.add("zombiearena.create");
        server.writeSign(creator, other, "[ZombieArena]", "Join");
        assertEquals(ChatColor.GOLD + "Join", ((Sign) other.getState()).getLine(1));
    }

    @Test
    void firstJoinTeleportsAndStartsTheCountdown() {
        final Player first = joined("First");
        assertEquals(1, count(first, "Player First has joined the game"));
        final Location at = first.getLocation();
        // Only the first joiner is teleported, here to 20,69,3; the second stays at server.join's
        // 0,64,0, as checked below.
        assertEquals("20.0 69.0 3.0", at.getX() + " " + at.getY() + " " + at.getZ());
        server.rightClick(first, sign);
        assertEquals(1, count(first, "You are already in-game"));
        final Block plain = server.world.getBlockAt(5, 64, 3);
        plain.setType(Material.WALL_SIGN);
        final Player second = player("Second");
        // A wall sign with no lines written is no join sign, so this click adds no one.
        server.rightClick(second, plain);
        assertFalse(Join.ingame.contains(second));
        server.rightClick(second, sign);
        assertEquals(1, count(first, "Player Second has joined the game"));
        assertEquals(0.0, second.getLocation().getX());
        // After one tick the 20-second notice is out but not the 19-second one, so each notice
        // opens its second.
        server.tick(1);
        assertEquals(1, count(first, "The game will start in 20 seconds..."));
        assertEquals(0, count(first, "The game will start in 19 seconds..."));
    }

    @Test
    void joinNeedsThePermissionAndAPlace() {
        final Player stranger = server.join("Stranger");
        server.rightClick(stranger, sign);
        assertFalse(Join.ingame.contains(stranger));
        assertTrue(stranger.messages.isEmpty());
        for (int i = 1; i <= 4; i++) {
            joined("P" + i);
        }
        assertEquals(4, Join.ingame.size());
        // With four in the game it is full: the fifth gets the full message and no place.
        final Player late = joined("Late");
        assertFalse(Join.ingame.contains(late));
        assertEquals(1, count(late, "The game is full. Wait for the next game."));
    }

    @Test
    void countdownStartsTheGameOnce() {
        final Player p = joined("P");
        p.getInventory().setHelmet(new ItemStack(Material.IRON_CHESTPLATE));
        p.getInventory().addItem(new ItemStack(Material.BOW));
        p.setFoodLevel(5);
        p.setHealth(10);
        p.setTotalExperience(7);
        // 400 ticks is 20 seconds: every notice from 20 down to 1 is out, and the start waits for
        // the next tick.
        server.tick(400);
        for (int n = 20; n >= 1; n--) {
            assertEquals(1, count(p, "The game will start in " + n + " seconds..."));
        }
        assertEquals(0, count(p, "The game has started"));
        server.tick(1);
        assertEquals(1, count(p, "The game has started"));
        assertEquals(GameMode.ADVENTURE, p.getGameMode());
        assertEquals("20 20.0 0", p.getFoodLevel() + " " + p.getHealth() + " " + p.getTotalExperience());
        // The start clears the inventory except for the kit-menu item in slot 0, and empties the
        // armour slots.
        assertEquals(Game.kitmenu(), p.getInventory().getItem(0));
        assertNull(p.getInventory().getItem(1));
        for (final ItemStack armor : p.getInventory().getArmorContents()) {
            assertEquals(Material.AIR, armor.getType());
        }
        assertFalse(server.world.getPVP());
        assertEquals(13000, server.world.getTime());
        server.tick(400);
        assertEquals(1, count(p, "The game has started"));
    }

    @Test
    void wavesComeThenEveryoneIsKilled() {
        final Player p = joined("P");
        untilStarted(p);
        server.tick(1);
        assertEquals(1, count(p, "The first wave has been spawned"));
        assertEquals(4, server.world.getEntities().size());
        assertEquals(73.0, server.world.getEntities().get(0).getLocation().getY());
        assertEquals(Difficulty.HARD, server.world.getDifficulty());
        p.damage(10);
        until(() -> count(p, "The second wave has been spawned") == 1);
        assertEquals(20.0, p.getHealth());
        // Every in-game player is dead, with an empty inventory, by the 3-second end notice, which
        // follows a 5-second one.
        until(() -> count(p, "The game will end in 3 seconds") == 1);
        assertEquals(1, count(p, "The game will end in 5 seconds"));
        assertEquals(0.0, p.getHealth());
        assertNull(p.getInventory().getItem(0));
        // Tallies all 35 mobs of the game by type and name; the TreeMap sorts the keys so the
        // printed string is stable.
        final Map<String, Long> mobs = server.world.getEntities().stream().collect(
                Collectors.groupingBy((Entity m) -> m.getType() + " " + m.getCustomName(), TreeMap::new, Collectors.counting()));
        // §2 and §5 are ChatColor's DARK_GREEN and DARK_PURPLE codes; some names have a space
        // after the colour.
        assertEquals("{WITCH §5Special=13, ZOMBIE §2 MegaBrutal=1, ZOMBIE §2 UltraBrutal=1, ZOMBIE §2Brutal=4, ZOMBIE §2Easy=4, "
                + "ZOMBIE §2Hard=4, ZOMBIE §2MegaBrutal=3, ZOMBIE §2UltraBrutal=5}", mobs.toString());
        server.tick(1);
        assertEquals(1, count(p, "The server will be reloaded in 10 seconds..."));
    }

    @Test
    void reloadCountdownGoesToEveryOnlinePlayer() {
        final Player outside = server.join("Outside");
        // The reload is started directly, with no game, and its notices reach a player who never
        // joined.
        Game.startReload();
        // 200 ticks is 10 seconds: all ten notices are out but not yet the command, which goes to
        // the console on the next tick.
        server.tick(200);
        for (int n = 10; n >= 1; n--) {
            assertEquals(1, count(outside, "The server will be reloaded in " + n + " seconds..."));
        }
        assertFalse(server.console.contains("/reload"));
        server.tick(1);
        assertTrue(server.console.contains("/reload"));
    }

    @Test
    void twoPlayersShareOneCountdownOneClockAndOneReload() {
        final Player a = joined("A");
        final Player b = joined("B");
        untilStarted(a);
        assertEquals(1, until(() -> count(a, "The first wave has been spawned") == 1));
        // from 299 to 60 seconds left
        assertEquals(239 * 20, until(() -> count(a, "The last wave has been spawned") == 1));
        until(() -> count(a, "The server will be reloaded in 10 seconds...") == 1);
        // The reload's 10 seconds are exactly 200 ticks, from the tick of its first notice to
        // /reload.
        assertEquals(10 * 20, until(() -> server.console.contains("/reload")));
        for (final Player p : new Player[] {a, b}) {
            assertEquals(1, count(p, "The game has started"));
            // Each message reaching each player once shows the two share one countdown and one
            // clock; " in -" would mark a countdown run past zero.
            assertTrue(p.messages.stream().noneMatch(m -> m.contains(" in -")));
            for (final String wave : new String[] {"first", "second", "third", "fourth", "last"}) {
                assertEquals(1, count(p, "The " + wave + " wave has been spawned"));
            }
        }
    }

    @Test
    void kitMenuGivesTheChosenKit() {
        final Player p = joined("P");
        untilStarted(p);
        server.rightClick(p, null);
        final Inventory menu = p.getOpenInventory();
        assertEquals(ChatColor.AQUA + "Kit menu", menu.getTitle());
        // Slot 5 holds no icon, yet the click is still cancelled, so the menu stays open and
        // nothing is given.
        server.click(p, 5);
        assertSame(menu, p.getOpenInventory());
        assertNull(p.getInventory().getItem(1));
        // Slot 1 is Archer: the cancel keeps the bow icon in the menu, the kit fills slots 1 and 2
        // behind the kit-menu item, and the menu closes.
        server.click(p, 1);
        assertNull(p.getOpenInventory());
        assertEquals(Material.BOW, menu.getItem(1).getType());
        assertEquals(Game.kitmenu(), p.getInventory().getItem(0));
        assertEquals(new ItemStack(Material.BOW), p.getInventory().getItem(1));
        assertEquals(new ItemStack(Material.ARROW, 32), p.getInventory().getItem(2));
        assertEquals(1, count(p, "You have selected the Archer kit"));
    }

    @Test
    void stillWaterHurtsOnlyInGamePlayers() {
        final Player p = joined("P");
        final Player outside = player("Outside");
        final Location still = new Location(server.world, 100, 64, 100);
        still.getBlock().setType(Material.STATIONARY_WATER);
        final Location flowing = new Location(server.world, 102, 64, 100);
        flowing.getBlock().setType(Material.WATER);
        // Flowing water does nothing, and neither does still water to an outsider; still water
        // costs the in-game player 6 health, 20 to 14.
        server.move(p, flowing);
        server.move(outside, still);
        assertEquals(20.0, p.getHealth());
        assertEquals(20.0, outside.getHealth());
        server.move(p, still);
        assertEquals(14.0, p.getHealth());
    }

    @Test
    void deathInTheGameIsAnnouncedAndEmptiesTheInventory() {
        final Player p = joined("P");
        final Player watcher = joined("Watcher");
        final Player outside = player("Outside");
        // Both die alike, but only the in-game death is announced and empties the inventory; the
        // outsider keeps the bow.
        for (final Player dying : new Player[] {p, outside}) {
            dying.getInventory().addItem(new ItemStack(Material.BOW));
            dying.damage(20);
        }
        assertEquals(1, count(watcher, "Player P was killed"));
        assertNull(p.getInventory().getItem(0));
        assertEquals(0, count(watcher, "Player Outside was killed"));
        assertEquals(Material.BOW, outside.getInventory().getItem(0).getType());
    }

    @Test
    void respawnLeavesTheGame() {
        final Player p = joined("P");
        final Player outside = player("Outside");
        // The dead in-game player respawns at 71,71,255 in the same world and leaves the game; the
        // outsider keeps the default respawn at height 64.
        p.damage(20);
        server.respawn(p);
        server.respawn(outside);
        assertFalse(Join.ingame.contains(p));
        final Location at = p.getLocation();
        assertEquals("71.0 71.0 255.0", at.getX() + " " + at.getY() + " " + at.getZ());
        assertSame(server.world, at.getWorld());
        assertEquals(64.0, outside.getLocation().getY());
    }

    @Test
    void quitLeavesTheGame() {
        final Player p = joined("P");
        final Player watcher = joined("Watcher");
        final Player early = joined("Early");
        // Quitting before the start frees the place without a notice; after the start the quit is
        // announced, the inventory emptied and the player removed.
        server.quit(early);
        assertFalse(Join.ingame.contains(early));
        assertEquals(0, count(watcher, "Player Early has quit the game"));
        untilStarted(p);
        server.quit(p);
        assertEquals(1, count(watcher, "Player P has quit the game"));
        assertNull(p.getInventory().getItem(0));
        assertFalse(Join.ingame.contains(p));
        assertFalse(server.getOnlinePlayers().contains(p));
    }
}
