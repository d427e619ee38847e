// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
    }

    public void cancel() {
        // Before scheduling, this throws NullPointerException; Bukkit throws
        // IllegalStateException.
        task.cancel();
    }
}
