/*
 * When a player changes world, rebuilds their pet from the data config if one is already
 * registered for them. The check uses the plugin's public pets map, keyed by UUID. Players without
 * an entry are left alone, even if Huidige-Pet names a pet. For a registered player the existing
 * pet goes to removePet. Huidige-Pet is then mapped to an entity type and name key, using the same
 * table as PlayerData, and a new Pet is registered.
 */
package nl.Elsara.Pet.Events;

import nl.Elsara.Pet.Commands.Pet;
import nl.Elsara.Pet.Main;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class WereldSwitchEvent implements Listener {
    /**
     * Plugin main class that supplies pets, removePet, registerPet and the data config; set in the
     * constructor.
     */
    private final Main main;

    @EventHandler
    public void PlayerWereld(PlayerChangedWorldEvent e) {
        Player player = e.getPlayer();
        // The key prefix is the same as in SpawnPetCMD and PlayerData, but the variable numbers
        // differ. Here path11 is Schaap-Naam and path14 is Ijsbeer-Naam, so match keys by their
        // string, not by variable name.
        String path6 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Huidige-Pet");
        String path8 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Hond-Naam");
        String path9 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Kat-Naam");
        String path10 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Vogel-Naam");
        String path11 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Schaap-Naam");
        String path12 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Mini-Hond-Naam");
        String path13 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Mini-Kat-Naam");
        String path14 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Ijsbeer-Naam");
        String path16 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Lama-Naam");
        String path17 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Kip-Naam");
        String path18 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Koe-Naam");

        if (this.main.pets.containsKey(player.getUniqueId())) {
            // Removal happens before the lookup. If Huidige-Pet matches none of the ten values
            // below, the player has no registered pet after the switch.
            this.main.removePet(player);
            // Values compare case-insensitively, so a lowercase "kat" stored by SpawnPetCMD still
            // matches Kat.
            if (this.main.getDataConfig().getString(path6).equalsIgnoreCase("Kat")) {
                this.main.registerPet(player, new Pet(player, EntityType.OCELOT, false, this.main.getDataConfig().getString(path9), this.main));
            } else if (this.main.getDataConfig().getString(path6).equalsIgnoreCase("Hond")) {
                this.main.registerPet(player, new Pet(player, EntityType.WOLF, false, this.main.getDataConfig().getString(path8), this.main));
            } else if (this.main.getDataConfig().getString(path6).equalsIgnoreCase("Vogel")) {
                this.main.registerPet(player, new Pet(player, EntityType.PARROT, false, this.main.getDataConfig().getString(path10), this.main));
            } else if (this.main.getDataConfig().getString(path6).equalsIgnoreCase("Schaap")) {
                this.main.registerPet(player, new Pet(player, EntityType.SHEEP, false, this.main.getDataConfig().getString(path11), this.main));
            } else if (this.main.getDataConfig().getString(path6).equalsIgnoreCase("Mini Hond")) {
                // Mini Hond and Mini Kat pass true as the third argument and otherwise use the
                // Hond and Kat entity types.
                this.main.registerPet(player, new Pet(player, EntityType.WOLF, true, this.main.getDataConfig().getString(path12), this.main));
            } else if (this.main.getDataConfig().getString(path6).equalsIgnoreCase("Mini Kat")) {
                this.main.registerPet(player, new Pet(player, EntityType.OCELOT, true, this.main.getDataConfig().getString(path13), this.main));
            } else if (this.main.getDataConfig().getString(path6).equalsIgnoreCase("Kip")) {
                this.main.registerPet(player, new Pet(player, EntityType.CHICKEN, false, this.main.getDataConfig().getString(path17), this.main));
            } else if (this.main.getDataConfig().getString(path6).equalsIgnoreCase("Koe")) {
                this.main.registerPet(player, new Pet(player, EntityType.COW, false, this.main.getDataConfig().getString(path18), this.main));
            } else if (this.main.getDataConfig().getString(path6).equalsIgnoreCase("Lama")) {
                this.main.registerPet(player, new Pet(player, EntityType.LLAMA, false, this.main.getDataConfig().getString(path16), this.main));
            } else if (this.main.getDataConfig().getString(path6).equalsIgnoreCase("Ijsbeer")) {
                this.main.registerPet(player, new Pet(player, EntityType.POLAR_BEAR, false, this.main.getDataConfig().getString(path14), this.main));
            }
        }
    }

    public WereldSwitchEvent(Main main) {
        this.main = main;
    }
}
