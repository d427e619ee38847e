// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    private ChatColor() {
    }

    // Turns each altColorChar that stands before a colour or format code into §.
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fA-Fk-oK-OrR])", "§");
    }
}
