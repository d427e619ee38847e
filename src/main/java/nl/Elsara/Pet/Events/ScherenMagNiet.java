/*
 * Cancels every block change caused by a sheep, such as eating grass, and every player shear
 * event, whatever entity is being sheared.
 */
package nl.Elsara.Pet.Events;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;

public class ScherenMagNiet implements Listener {

    @EventHandler
    public void EatGrass(EntityChangeBlockEvent e) {
        if (e.getEntityType() == EntityType.SHEEP) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void ScheerEvent(PlayerShearEntityEvent e) {
        e.setCancelled(true);
    }

}
