/*
 * On every player quit, passes the leaving player to the plugin's removePet; the plugin instance
 * comes from the constructor.
 */
package nl.Elsara.Pet.Events;

import nl.Elsara.Pet.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveEvent implements Listener {

    private Main pets;

    public LeaveEvent(Main pets) {
        this.pets = pets;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        this.pets.removePet(e.getPlayer());
    }
}
