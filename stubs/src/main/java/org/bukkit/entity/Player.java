// Stand-in for the Bukkit 1.12 API: only what Minetopia-Pets calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public interface Player extends LivingEntity, CommandSender {
    UUID getUniqueId();

    void openInventory(Inventory inventory);

    void closeInventory();
}
