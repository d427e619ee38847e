// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit;

public enum Material {
    PURPUR_BLOCK, SIGN, STAINED_GLASS_PANE, RAW_FISH, LEASH, BONE, MONSTER_EGG, FEATHER, SNOW_BLOCK, WOOL,
    COOKED_BEEF, EGG, BARRIER, GRASS
}
