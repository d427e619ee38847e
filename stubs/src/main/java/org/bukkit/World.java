// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftOcelot;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftWolf;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        CraftLivingEntity entity = type == EntityType.WOLF ? new CraftWolf(location.clone())
                : type == EntityType.OCELOT ? new CraftOcelot(location.clone())
                : new CraftLivingEntity(type, location.clone());
        Bukkit.getServer().getEntities().add(entity);
        return entity;
    }
}
