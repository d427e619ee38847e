// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
