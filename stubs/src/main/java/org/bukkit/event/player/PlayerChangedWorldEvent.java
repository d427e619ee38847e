// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChangedWorldEvent extends PlayerEvent {
    /**
     * Bukkit's event also takes the world that was left, read by getFrom; this one has none.
     */
    public PlayerChangedWorldEvent(Player player) {
        super(player);
    }
}
