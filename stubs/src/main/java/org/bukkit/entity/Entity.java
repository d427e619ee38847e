// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    EntityType getType();

    Location getLocation();

    World getWorld();

    boolean teleport(Entity destination);

    void remove();

    boolean isDead();

    void setInvulnerable(boolean flag);

    void setCustomName(String name);

    String getCustomName();
}
