// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit;

public enum DyeColor {
    GRAY, RED, MAGENTA, LIGHT_BLUE
}
