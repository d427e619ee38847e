// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.entity;

import org.bukkit.DyeColor;

public interface Wolf extends Creature {
    void setOwner(Player owner);

    void setTamed(boolean tame);

    void setBaby();

    void setSitting(boolean sitting);

    void setCollarColor(DyeColor color);
}
