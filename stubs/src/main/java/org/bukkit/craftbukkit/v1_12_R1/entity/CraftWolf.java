// Stand-in for CraftBukkit 1.12.2: only what Minetopia-Pets calls, and the host's part.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;

public class CraftWolf extends CraftLivingEntity implements Wolf {
    private Player owner;
    private DyeColor collarColor;

    public CraftWolf(Location location) {
        super(EntityType.WOLF, location);
    }

    public void setOwner(Player owner) {
        this.owner = owner;
    }

    public DyeColor getCollarColor() {
        return collarColor;
    }

    public void setCollarColor(DyeColor color) {
        collarColor = color;
    }

    @Override
    public String toString() {
        return super.toString() + (owner != null ? " owner " + owner.getName() : "") + (collarColor != null ? " collar " + collarColor : "");
    }
}
