// Stand-in for CraftBukkit 1.12.2: only what Minetopia-Pets calls, and the host's part.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ocelot;

public class CraftOcelot extends CraftLivingEntity implements Ocelot {
    private Type catType;

    public CraftOcelot(Location location) {
        super(EntityType.OCELOT, location);
    }

    public void setCatType(Type type) {
        catType = type;
    }

    @Override
    public String toString() {
        return super.toString() + (catType != null ? " " + catType : "");
    }
}
