// Stand-in for CraftBukkit 1.12.2: only what Minetopia-Pets calls, and the host's part.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

// A player, with what the host does for them: commands, clicks, walking, changing worlds, shearing.
public class CraftPlayer extends CraftLivingEntity implements Player {
    private final String name;
    private final UUID uniqueId;
    private final List<String> messages = new ArrayList<>();
    private Inventory openInventory;

    public CraftPlayer(String name, UUID uniqueId, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.uniqueId = uniqueId;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void sendMessage(String message) {
        messages.add(message);
        print("[" + name + "] " + message.replaceAll("§.", ""));
    }

    // Every message this player was sent.
    public List<String> getMessages() {
        return messages;
    }

    // An operator has every permission; nobody else has any.
    public boolean hasPermission(String permission) {
        // On a real server, permissions whose default is true, or that are set by attachments,
        // reach non-ops too.
        return isOp();
    }

    public boolean isOp() {
        return Bukkit.getServer().getOperators().contains(uniqueId);
    }

    public void setOp(boolean op) {
        if (op) {
            Bukkit.getServer().getOperators().add(uniqueId);
        } else {
            Bukkit.getServer().getOperators().remove(uniqueId);
        }
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        print(name + " opens " + inventory.getTitle() + ":");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                print("  " + slot + " " + inventory.getItem(slot));
            }
        }
    }

    public void closeInventory() {
        if (openInventory != null) {
            print(name + " closes " + openInventory.getTitle());
            openInventory = null;
        }
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    // A command line without its /, such as "pet list".
    public boolean performCommand(String line) {
        return Bukkit.getServer().dispatchCommand(this, line);
    }

    public void rightClick(Material block, EquipmentSlot hand) {
        Bukkit.getServer().getPluginManager().callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK, new Block(block), hand));
    }

    // Clicks a slot of the open inventory: unless the click is cancelled, the item there is taken out.
    public void click(int slot) {
        Inventory inventory = openInventory;
        if (inventory == null) {
            print(name + " has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(this, inventory, slot);
        Bukkit.getServer().getPluginManager().callEvent(event);
        ItemStack item = inventory.getItem(slot);
        if (!event.isCancelled() && item != null) {
            inventory.setItem(slot, null);
            print(name + " takes " + item + " out of " + inventory.getTitle());
        }
    }

    public void changeWorld(World world) {
        Location from = getLocation();
        setLocation(new Location(world, from.getX(), from.getY(), from.getZ()));
        Bukkit.getServer().getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
    }

    // Shears the nearest entity in this world; says whether that was allowed.
    public boolean shear() {
        Entity nearest = null;
        // Any entity type counts here, with no shears needed; the game fires this event only for
        // shearable mobs.
        for (Entity entity : Bukkit.getServer().getEntities()) {
            if (entity.getWorld() == getWorld() && (nearest == null
                    || entity.getLocation().distanceSquared(getLocation()) < nearest.getLocation().distanceSquared(getLocation()))) {
                nearest = entity;
            }
        }
        if (nearest == null) {
            print(name + " finds nothing to shear");
            return false;
        }
        PlayerShearEntityEvent event = new PlayerShearEntityEvent(this);
        Bukkit.getServer().getPluginManager().callEvent(event);
        print(name + " shears " + nearest + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
        return !event.isCancelled();
    }

    private static void print(String line) {
        Bukkit.getServer().console.accept(line);
    }

    @Override
    public String toString() {
        return "PLAYER " + name + " " + getLocation() + (isOp() ? " op" : "");
    }
}
