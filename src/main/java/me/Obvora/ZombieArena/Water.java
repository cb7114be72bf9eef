/*
 * Hurts in-arena players standing in still water. The check runs on each move event, so the
 * damage, plus smoke and thunder one block below their feet, repeats as long as they keep moving
 * there.
 */
package me.Obvora.ZombieArena;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Water implements Listener
{
    @EventHandler
    public void onPlayerMove(final PlayerMoveEvent event) {
        final Player p = event.getPlayer();
        final Location loc = new Location(p.getLocation().getWorld(), p.getLocation().getX(), p.getLocation().getY() - 1.0, p.getLocation().getZ());
        if (p.getLocation().getBlock().getType() == Material.STATIONARY_WATER && Join.ingame.contains(p)) {
            p.damage(1);
            p.damage(2);
            p.damage(3);
            p.playEffect(loc,Effect.SMOKE, 5);
            p.playSound(loc, Sound.AMBIENCE_THUNDER,1f,0f);
        }
    }
}
