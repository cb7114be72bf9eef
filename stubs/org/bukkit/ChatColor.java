// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit;

public enum ChatColor {
    DARK_GREEN('2'), DARK_PURPLE('5'), GOLD('6'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c');

    private final char code;

    ChatColor(final char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
