// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.entity;

public enum EntityType {
    OCELOT, WOLF, PARROT, SHEEP, CHICKEN, COW, LLAMA, POLAR_BEAR, PLAYER
}
