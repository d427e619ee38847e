// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public class EntityChangeBlockEvent extends Event {
    private final Entity entity;

    /**
     * Bukkit's event also carries the block and its new material; this one holds only the entity.
     */
    public EntityChangeBlockEvent(Entity entity) {
        this.entity = entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }
}
