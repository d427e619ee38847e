package nl.Elsara.Pet.Events;

import java.io.IOException;
import java.util.List;

import nl.Elsara.Pet.Commands.Pet;
import nl.Elsara.Pet.Main;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Reacts to clicks in the Dierenmand: a pet item spawns that pet, the leash despawns it, and the
 * sign closes the menu.
 */
public class InventoryEvent implements Listener {
    private final Main main;

    @EventHandler
    public void DierenmandKlik(InventoryClickEvent e) {
        // The menu is told apart only by its title, § code included.
        if (!e.getInventory().getTitle().equals("§3Dierenmand")) {
            return;
        }
        // Niets mag uit de dierenmand gehaald worden.
        e.setCancelled(true);

        Player player = (Player) e.getWhoClicked();
        ItemStack item = e.getCurrentItem();
        String huidigepet = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Huidige-Pet");

        // An empty slot gives null; the click has already been cancelled.
        if (item == null) {
            return;
        }
        List<String> lore = item.getItemMeta().getLore();
        if (item.getType() == Material.SIGN) {
            player.closeInventory();

        } else if (item.getType() == Material.LEASH) {
            this.main.removePet(player);
            this.main.getDataConfig().set(huidigepet, "Geen pets");
            opslaan();
            player.sendMessage("§3Je hebt je §bhuisdier §3gedespawned.");

        } else if (lore != null) {
            // Every pet item needs at least two lore lines; the second, e.g. "§3Pet: §bHond",
            // gives "Hond".
            String pet = lore.get(1).replace("§3Pet: §b", "");
            this.main.removePet(player);
            this.main.getDataConfig().set(huidigepet, pet);
            opslaan();

            // An unknown name is still saved as current but spawns nothing; the mini kinds are the
            // same mobs, spawned as babies.
            if (pet.equalsIgnoreCase("Kat")) {
                spawn(player, EntityType.OCELOT, false, "Kat-Naam");
            } else if (pet.equalsIgnoreCase("Hond")) {
                spawn(player, EntityType.WOLF, false, "Hond-Naam");
            } else if (pet.equalsIgnoreCase("Vogel")) {
                spawn(player, EntityType.PARROT, false, "Vogel-Naam");
            } else if (pet.equalsIgnoreCase("Schaap")) {
                spawn(player, EntityType.SHEEP, false, "Schaap-Naam");
            } else if (pet.equalsIgnoreCase("Mini Hond")) {
                spawn(player, EntityType.WOLF, true, "Mini-Hond-Naam");
            } else if (pet.equalsIgnoreCase("Mini Kat")) {
                spawn(player, EntityType.OCELOT, true, "Mini-Kat-Naam");
            } else if (pet.equalsIgnoreCase("Kip")) {
                spawn(player, EntityType.CHICKEN, false, "Kip-Naam");
            } else if (pet.equalsIgnoreCase("Koe")) {
                spawn(player, EntityType.COW, false, "Koe-Naam");
            } else if (pet.equalsIgnoreCase("Lama")) {
                spawn(player, EntityType.LLAMA, false, "Lama-Naam");
            } else if (pet.equalsIgnoreCase("Ijsbeer")) {
                spawn(player, EntityType.POLAR_BEAR, false, "Ijsbeer-Naam");
            }
            player.closeInventory();
        }
    }

    // Spawn de pet met de naam uit data.yml en geef hem aan de speler.
    private void spawn(Player player, EntityType type, boolean baby, String naam) {
        String path = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), naam);
        this.main.registerPet(player, new Pet(player, type, baby, this.main.getDataConfig().getString(path), this.main));
    }

    /**
     * Writes the whole data file; a failed write is only printed, which leaves memory ahead of the
     * file.
     */
    private void opslaan() {
        try {
            this.main.getDataConfig().save(this.main.getDataFile());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public InventoryEvent(Main main) {
        this.main = main;
    }
}
