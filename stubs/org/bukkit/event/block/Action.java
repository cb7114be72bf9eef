// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.event.block;

/**
 * Bukkit also has LEFT_CLICK_AIR, LEFT_CLICK_BLOCK and PHYSICAL.
 */
public enum Action { RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK }
