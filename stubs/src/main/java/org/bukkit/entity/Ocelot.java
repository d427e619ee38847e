// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.entity;

public interface Ocelot extends Creature {
    void setTamed(boolean tame);

    void setBaby();

    void setSitting(boolean sitting);

    void setCatType(Type type);

    enum Type {
        BLACK_CAT
    }
}
