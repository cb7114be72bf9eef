// Stand-in for the Bukkit API, which no registry here serves: only what ZombieArena and the host call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<Runnable>();
    private final List<long[]> times = new ArrayList<long[]>(); // next run and period of each task, in ticks
    private long current;

    /**
     * No task can be cancelled here, unlike Bukkit's scheduler.
     */
    public int scheduleSyncRepeatingTask(final Plugin plugin, final Runnable task, final long delay, final long period) {
        tasks.add(task);
        times.add(new long[] {current + delay, period});
        return tasks.size();
    }

    /** Runs the tasks that are due; those scheduled meanwhile wait for the next tick. */
    public void tick() {
        final int count = tasks.size();
        for (int i = 0; i < count; i++) {
            if (times.get(i)[0] <= current) {
                times.get(i)[0] = current + times.get(i)[1];
                tasks.get(i).run();
            }
        }
        current++;
    }
}
