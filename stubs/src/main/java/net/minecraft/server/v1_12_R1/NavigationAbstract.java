// Stand-in for the Minecraft 1.12.2 server's mob navigation: a straight step, no path finding.
package net.minecraft.server.v1_12_R1;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftLivingEntity;

public class NavigationAbstract {
    private final CraftLivingEntity entity;

    public NavigationAbstract(CraftLivingEntity entity) {
        this.entity = entity;
    }

    // Moves the mob a step of speed blocks towards x y z, or onto it when it is nearer than that.
    public boolean a(double x, double y, double z, double speed) {
        Location from = entity.getLocation();
        double dx = x - from.getX();
        double dy = y - from.getY();
        double dz = z - from.getZ();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double part = distance <= speed ? 1 : speed / distance;
        entity.setLocation(from.add(dx * part, dy * part, dz * part));
        return true;
    }
}
