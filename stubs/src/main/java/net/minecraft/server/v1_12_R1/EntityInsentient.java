// Stand-in for the Minecraft 1.12.2 server's mob: only what Minetopia-Pets calls.
package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftLivingEntity;

public class EntityInsentient {
    private final NavigationAbstract navigation;

    public EntityInsentient(CraftLivingEntity bukkitEntity) {
        this.navigation = new NavigationAbstract(bukkitEntity);
    }

    public NavigationAbstract getNavigation() {
        return navigation;
    }
}
