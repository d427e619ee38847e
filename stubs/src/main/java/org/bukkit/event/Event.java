// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.event;

// One plain base for every event here, each of which can be cancelled.
public abstract class Event {
    /**
     * In Bukkit, only Cancellable events have this; join, quit and world-change events lack it.
     */
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
