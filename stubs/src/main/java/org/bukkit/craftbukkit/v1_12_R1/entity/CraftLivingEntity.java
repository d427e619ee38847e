// Stand-in for CraftBukkit 1.12.2: only what Minetopia-Pets calls, and the host's part.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityInsentient;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

// One class for every mob; Wolf, Ocelot and Player have subclasses.
public class CraftLivingEntity implements Creature {
    private final EntityType type;
    private final EntityInsentient handle = new EntityInsentient(this);
    private Location location;
    private String customName;
    private LivingEntity target;
    private boolean dead;
    private boolean invulnerable;
    private boolean baby;
    private boolean tamed;
    private boolean sitting;

    public CraftLivingEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityInsentient getHandle() {
        return handle;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public void setLocation(Location location) {
        this.location = location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always true here; CraftBukkit refuses, with false, to teleport a dead entity or one carrying
     * passengers.
     */
    public boolean teleport(Entity destination) {
        setLocation(destination.getLocation());
        return true;
    }

    public void remove() {
        dead = true;
        Bukkit.getServer().getEntities().remove(this);
    }

    public boolean isDead() {
        return dead;
    }

    public void setInvulnerable(boolean flag) {
        invulnerable = flag;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public String getCustomName() {
        return customName;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public void setBaby() {
        baby = true;
    }

    public void setTamed(boolean tame) {
        tamed = tame;
    }

    public void setSitting(boolean sitting) {
        this.sitting = sitting;
    }

    @Override
    public String toString() {
        return type + (customName != null ? " \"" + customName + "\"" : "") + " " + location
                + (invulnerable ? " invulnerable" : "") + (baby ? " baby" : "") + (tamed ? " tamed" : "") + (sitting ? " sitting" : "");
    }
}
