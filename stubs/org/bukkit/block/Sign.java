// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.block;

public class Sign extends BlockState {
    private final String[] lines = {"", "", "", ""};

    public Sign(final Block block) {
        super(block);
    }

    public String getLine(final int index) { return lines[index]; }
    public void setLine(final int index, final String line) { lines[index] = line; }
}
