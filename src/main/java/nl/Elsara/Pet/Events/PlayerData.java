/*
 * On each join, prepares the player's record in the shared data config and rebuilds their current
 * pet. It stores the player's current name, seeds defaults when the owned-pets list is empty,
 * writes the list back, saves the file and calls loadYaml. It then reads Huidige-Pet. Unless that
 * is the "Geen pets" marker, the value is mapped to an entity type and its name key, and a new Pet
 * is passed to registerPet. SpawnPetCMD later writes the same keys, replacing the marker and the
 * placeholders.
 */
package nl.Elsara.Pet.Events;

import java.io.IOException;
import java.util.List;

import nl.Elsara.Pet.Main;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerData implements Listener {
    /**
     * Plugin main class that supplies the data config, its file, loadYaml and registerPet; set in
     * the constructor at the end of the class.
     */
    private final Main main;

    @EventHandler
    public void PlayerJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        // These keys share the "Player UUID.<uuid>." prefix used by SpawnPetCMD and
        // WereldSwitchEvent. path is the owned-pets list, path6 the current pet, path7 the collar
        // colour, and the rest hold one name per type.
        String path = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Beschikbare-Pets");
        String path6 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Huidige-Pet");
        String path7 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Halsband-Kleur");
        String path8 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Hond-Naam");
        String path9 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Kat-Naam");
        String path10 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Vogel-Naam");
        String path11 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Mini-Hond-Naam");
        String path12 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Mini-Kat-Naam");
        String path13 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Kip-Naam");
        String path14 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Lama-Naam");
        String path15 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Ijsbeer-Naam");
        String path17 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Schaap-Naam");
        String path18 = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Koe-Naam");

        List<String> geen = this.main.getDataConfig().getStringList(path);
        // The name is written on every join, so it follows a name change while the UUID key stays
        // the same.
        this.main.getDataConfig().set(String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Naam"), player.getName());

        // An empty list, as read for a player with no record yet, marks a first join. The current
        // pet becomes the "Geen pets" marker, the collar colour defaults to Grijs, and every name
        // key gets placeholder text. The marker is also added to the list, so later joins find it
        // non-empty and skip this seeding.
        if (geen.isEmpty()) {
            this.main.getDataConfig().set(path6, "Geen pets");
            geen.add("Geen pets");
            this.main.getDataConfig().set(path7, "Grijs");
            this.main.getDataConfig().set(path15, "Heeft geen ijsbeer");
            this.main.getDataConfig().set(path14, "Heeft geen lama");
            this.main.getDataConfig().set(path8, "Heeft geen hond");
            this.main.getDataConfig().set(path10, "Heeft geen vogel");
            this.main.getDataConfig().set(path9, "Heeft geen kat");
            this.main.getDataConfig().set(path17, "Heeft geen schaap");
            this.main.getDataConfig().set(path13, "Heeft geen kip");
            this.main.getDataConfig().set(path11, "Heeft geen mini hond");
            this.main.getDataConfig().set(path12, "Heeft geen mini kat");
            this.main.getDataConfig().set(path18, "Heeft geen koe");
        }
        // The list is written on every join; for an existing player it is the list just read,
        // unchanged.
        this.main.getDataConfig().set(path, geen);
        try {
            this.main.getDataConfig().save(this.main.getDataFile());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        this.main.loadYaml(this.main.getDataFile(), this.main.getDataConfig());
        // Huidige-Pet is read after the save and loadYaml. The marker means no pet. Any other
        // value is matched case-insensitively against ten type values, and a value matching none
        // registers nothing.
        if( !this.main.getDataConfig().getString(path6).equalsIgnoreCase("Geen pets")) {
            if(this.main.getDataConfig().getString(path6).equalsIgnoreCase("Kat")){
                // Each match builds a Pet from the player, an entity type, a flag and the name
                // from that type's key. The flag is true only for Mini Hond and Mini Kat, which
                // reuse the WOLF and OCELOT types of Hond and Kat.
                this.main.registerPet(player, new nl.Elsara.Pet.Commands.Pet(player, EntityType.OCELOT, false,this.main.getDataConfig().getString(path9), this.main));
            }
            else if(this.main.getDataConfig().getString(path6).equalsIgnoreCase("Hond")){
                this.main.registerPet(player, new nl.Elsara.Pet.Commands.Pet(player, EntityType.WOLF, false,this.main.getDataConfig().getString(path8), this.main));

            } else if(this.main.getDataConfig().getString(path6).equalsIgnoreCase("Vogel")){
                this.main.registerPet(player, new nl.Elsara.Pet.Commands.Pet(player, EntityType.PARROT, false,this.main.getDataConfig().getString(path10), this.main));

            } else if(this.main.getDataConfig().getString(path6).equalsIgnoreCase("Schaap")){
                this.main.registerPet(player, new nl.Elsara.Pet.Commands.Pet(player, EntityType.SHEEP, false,this.main.getDataConfig().getString(path17), this.main));

            } else if(this.main.getDataConfig().getString(path6).equalsIgnoreCase("Mini Hond")) {
                this.main.registerPet(player, new nl.Elsara.Pet.Commands.Pet(player, EntityType.WOLF, true,this.main.getDataConfig().getString(path11), this.main));

            } else if(this.main.getDataConfig().getString(path6).equalsIgnoreCase("Mini Kat")) {
                this.main.registerPet(player, new nl.Elsara.Pet.Commands.Pet(player, EntityType.OCELOT, true,this.main.getDataConfig().getString(path12), this.main));

            } else if(this.main.getDataConfig().getString(path6).equalsIgnoreCase("Kip")) {
                this.main.registerPet(player, new nl.Elsara.Pet.Commands.Pet(player, EntityType.CHICKEN, false,this.main.getDataConfig().getString(path13), this.main));

            }  else if(this.main.getDataConfig().getString(path6).equalsIgnoreCase("Koe")) {
                this.main.registerPet(player, new nl.Elsara.Pet.Commands.Pet(player, EntityType.COW, false,this.main.getDataConfig().getString(path18), this.main));

            } else if(this.main.getDataConfig().getString(path6).equalsIgnoreCase("Lama")) {
                this.main.registerPet(player, new nl.Elsara.Pet.Commands.Pet(player, EntityType.LLAMA, false,this.main.getDataConfig().getString(path14), this.main));

            } else if(this.main.getDataConfig().getString(path6).equalsIgnoreCase("Ijsbeer")) {
                this.main.registerPet(player, new nl.Elsara.Pet.Commands.Pet(player, EntityType.POLAR_BEAR, false,this.main.getDataConfig().getString(path15), this.main));

            }
        }
    }

    public PlayerData(Main main) {
        this.main = main;
    }
}
