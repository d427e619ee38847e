// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.scheduler;

// A task the scheduler holds until it has run, or, for a timer, until it is cancelled.
public interface BukkitTask {
    void cancel();
}
