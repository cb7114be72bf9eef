// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit;

public enum Material { AIR, EMERALD, WALL_SIGN, SIGN, SIGN_POST, WATER, STATIONARY_WATER, IRON_SWORD, IRON_CHESTPLATE, BOW, ARROW }
