// Example host run on the stand-in Bukkit server in stubs/: one whole game of ZombieArena for the players
// named on the command line (two when none are named). What the players read and the console prints shows as it comes.
package example;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class ExampleGame {
    public static void main(final String[] args) throws Exception {
        final Server server = new Server();
        final List<Player> players = new ArrayList<Player>();
        for (final String name : args.length > 0 ? args : new String[] {"Steve", "Alex"}) {
            final Player player = server.join(name);
            player.permissions.add("zombiearena.join");
            players.add(player);
        }
        server.load();
        final Player first = players.get(0);
        first.setOp(true);
        final Block sign = server.world.getBlockAt(0, 64, 3);
        sign.setType(Material.SIGN_POST);
        server.writeSign(first, sign, "[ZombieArena]", "Join");
        for (final Player player : players) {
            server.rightClick(player, sign);
        }
        boolean chose = false;
        while (!server.console.contains("/reload")) {
            server.tick(1);
            if (!chose && first.getGameMode() == GameMode.ADVENTURE) {
                chose = true;
                server.rightClick(first, null);
                server.click(first, 1);
                for (final ItemStack item : first.getInventory().getContents()) {
                    if (item != null) {
                        System.out.println(first.getName() + " holds " + item.getAmount() + " " + item.getType());
                    }
                }
                final Location feet = first.getLocation();
                feet.getBlock().setType(Material.STATIONARY_WATER);
                server.move(first, feet);
                System.out.println(first.getName() + " steps into still water: health " + first.getHealth());
            }
            for (final Player player : players) {
                if (player.getHealth() <= 0) {
                    server.respawn(player);
                }
            }
        }
        for (final Entity mob : server.world.getEntities()) {
            final Location at = mob.getLocation();
            System.out.println("spawned " + mob.getType() + " " + mob.getCustomName() + " at " + at.getX() + " " + at.getY() + " " + at.getZ());
        }
        server.shutdown();
    }
}
