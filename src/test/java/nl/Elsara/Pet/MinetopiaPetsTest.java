package nl.Elsara.Pet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftWolf;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test loads the plug-in into the stand-in server, as the console does, and plays its players.
class MinetopiaPetsTest {
    @TempDir
    File folder;
    Server server;
    CraftPlayer alice;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder);
        server.start(true);
        // With no UUID the offline-mode one is made from the name, so an "Alice" who comes back
        // keeps her data.
        alice = server.join("Alice", null);
        alice.setOp(true);
    }

    // What data.yml on disk holds for the player under that key.
    private Object data(CraftPlayer player, String key) {
        // Reads the file on disk rather than the plug-in's memory, so each check also proves the
        // change was saved.
        YamlConfiguration data = YamlConfiguration.loadConfiguration(new File(folder, "plugins/Minetopia-Pets/data.yml"));
        String path = String.format("Player UUID.%s.%s", player.getUniqueId(), key);
        // Only the pet list is a YAML list; every other key holds a string.
        return key.equals("Beschikbare-Pets") ? data.getStringList(path) : data.getString(path);
    }

    private Entity onlyPet() {
        // Fails unless exactly one mob exists across all worlds.
        assertEquals(1, server.getEntities().size());
        return server.getEntities().get(0);
    }

    // Alice gets a dog named Max and takes it out of the Dierenmand.
    private Entity dog() {
        alice.performCommand("spawnpet Alice Hond &6Max");
        // A purpur block in the main hand opens the Dierenmand, and slot 0 holds the first pet.
        alice.rightClick(Material.PURPUR_BLOCK, EquipmentSlot.HAND);
        alice.click(0);
        return onlyPet();
    }

    private String last(CraftPlayer player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    @Test
    void enabling() throws Exception {
        assertTrue(new File(folder, "plugins/Minetopia-Pets/config.yml").isFile());
        assertTrue(server.getPluginManager().getPlugin("Minetopia-Pets").isEnabled());

        // This second server replaces the first as Bukkit's server; without Vault the plug-in
        // still writes data.yml but stays disabled, so its commands are unknown.
        Server noVault = new Server(new File(folder, "novault"));
        noVault.start(false);
        assertTrue(new File(folder, "novault/plugins/Minetopia-Pets/data.yml").isFile());
        assertFalse(noVault.getPluginManager().getPlugin("Minetopia-Pets").isEnabled());
        CraftPlayer bob = noVault.join("Bob", null);
        assertFalse(bob.performCommand("pet"));
        assertEquals("Unknown command. Type \"/help\" for help.", last(bob));
    }

    @Test
    void petCommand() {
        alice.performCommand("pet");
        assertEquals("§3/pet §b- §3Dit help menu.", alice.getMessages().get(0));
        assertEquals("§bMinetopia-Pets §3versie §b1.3", alice.getMessages().get(6));

        alice.performCommand("pet list");
        assertEquals("§cBinnenkort meer!", last(alice));

        // Hiding the pet must leave no extra scheduled task once the scheduler has run.
        int tasks = server.getScheduler().getPendingTasks().size();
        dog();
        alice.performCommand("pet hide");
        assertEquals("§3Je hebt je §bhuisdier §3gedespawned.", last(alice));
        assertTrue(server.getEntities().isEmpty());
        server.tick(10);
        assertEquals(tasks, server.getScheduler().getPendingTasks().size());

        CraftPlayer bob = server.join("Bob", null);
        // Bob is no operator, so both commands send him nothing.
        bob.performCommand("pet list");
        bob.performCommand("pet hide");
        assertTrue(bob.getMessages().isEmpty());
    }

    @Test
    void spawnPet() {
        alice.performCommand("spawnpet Alice Hond &6Max");
        assertEquals("§3Je hebt je §bhuisdier §3gespawned.", last(alice));
        assertEquals(Collections.singletonList("Hond"), data(alice, "Beschikbare-Pets"));
        // The &6 in the name is stored as the colour code §6.
        assertEquals("§6Max", data(alice, "Hond-Naam"));
        assertEquals("Hond", data(alice, "Huidige-Pet"));

        // The word MiniKat is stored as "Mini Kat", and the name may run over several words.
        alice.performCommand("spawnpet Alice MiniKat Kleine Kit");
        assertEquals(Arrays.asList("Hond", "Mini Kat"), data(alice, "Beschikbare-Pets"));
        assertEquals("Kleine Kit", data(alice, "Mini-Kat-Naam"));
        assertEquals("Mini Kat", data(alice, "Huidige-Pet"));

        alice.performCommand("spawnpet Alice Hond");
        assertEquals("§3Gebruik: §b/spawnpet (Speler) (Pet) (Naam)", last(alice));
        alice.performCommand("spawnpet Niemand Hond Rex");
        assertEquals("§3Speler niet gevonden.", last(alice));
        alice.performCommand("spawnpet Alice Paard Rex");
        assertEquals("§3Pet niet gevonden.", last(alice));

        CraftPlayer bob = server.join("Bob", null);
        bob.performCommand("spawnpet Bob Kat Minoes");
        // Bob is no operator, so his command changes nothing and the values written when he joined
        // stay.
        assertEquals(Collections.singletonList("Geen pets"), data(bob, "Beschikbare-Pets"));
        assertEquals("Heeft geen kat", data(bob, "Kat-Naam"));

        List<String> console = new ArrayList<>();
        server.console = console::add;
        server.dispatchCommand(server.getConsoleSender(), "spawnpet Alice Kat Minoes");
        // The console gets the message with its colour codes removed.
        assertEquals(Collections.singletonList("[CONSOLE] Je hebt je huisdier gespawned."), console);
        assertEquals("Minoes", data(alice, "Kat-Naam"));
    }

    @Test
    void removePet() {
        dog();
        alice.performCommand("spawnpet Alice Kat Minoes");
        alice.performCommand("removepet Alice Hond");
        assertEquals("§3Je hebt een §bhuisdier §3verwijderd.", last(alice));
        assertEquals(Collections.singletonList("Kat"), data(alice, "Beschikbare-Pets"));
        assertEquals("Heeft geen hond", data(alice, "Hond-Naam"));
        assertEquals("Geen pets", data(alice, "Huidige-Pet"));
        assertTrue(server.getEntities().isEmpty());

        // A removed mini cat, cow or mini dog does not come back as the current pet.
        alice.performCommand("spawnpet Alice MiniKat Kit");
        alice.performCommand("removepet Alice MiniKat");
        assertEquals("Geen pets", data(alice, "Huidige-Pet"));
        // After leaving and coming back, no pet is spawned.
        server.quit(alice);
        server.join("Alice", null);
        assertTrue(server.getEntities().isEmpty());

        alice.performCommand("removepet Alice");
        assertEquals("§3Gebruik: §b/removepet (Speler) (Pet)", last(alice));
        alice.performCommand("removepet Niemand Hond");
        assertEquals("§3Speler niet gevonden.", last(alice));
        alice.performCommand("removepet Alice Paard");
        assertEquals("§3Pet niet gevonden.", last(alice));

        // The pet's name in another letter case than it was given in.
        alice.performCommand("spawnpet Alice hond Rex");
        server.dispatchCommand(server.getConsoleSender(), "removepet Alice Hond");
        assertEquals(Collections.singletonList("Kat"), data(alice, "Beschikbare-Pets"));
    }

    @Test
    void dierenmand() {
        alice.performCommand("spawnpet Alice Hond &6Max");
        // Only a purpur block held in the main hand opens the menu.
        alice.rightClick(Material.GRASS, EquipmentSlot.HAND);
        alice.rightClick(Material.PURPUR_BLOCK, EquipmentSlot.OFF_HAND);
        assertNull(alice.getOpenInventory());

        alice.rightClick(Material.PURPUR_BLOCK, EquipmentSlot.HAND);
        Inventory menu = alice.getOpenInventory();
        assertEquals("§3Dierenmand", menu.getTitle());
        // Layout: pets from slot 0, the sign in 20, the leash in 24.
        assertEquals(Material.BONE, menu.getItem(0).getType());
        assertEquals("§6Max", menu.getItem(0).getItemMeta().getDisplayName());
        assertEquals("§3Pet: §bHond", menu.getItem(0).getItemMeta().getLore().get(1));
        assertEquals(Material.SIGN, menu.getItem(20).getType());
        assertEquals(Material.LEASH, menu.getItem(24).getType());
    }

    @Test
    void clicksInTheDierenmand() {
        alice.performCommand("spawnpet Alice Hond &6Max");
        alice.performCommand("spawnpet Alice Kat Minoes");
        ((Main) server.getPluginManager().getPlugin("Minetopia-Pets")).getDataConfig()
                .set(String.format("Player UUID.%s.%s", alice.getUniqueId(), "Halsband-Kleur"), "Rood");
        alice.rightClick(Material.PURPUR_BLOCK, EquipmentSlot.HAND);
        Inventory menu = alice.getOpenInventory();
        // Clicking takes nothing out of the menu, even a slot without a pet.
        alice.click(9);
        assertNotNull(menu.getItem(9));

        alice.click(0);
        Entity wolf = onlyPet();
        assertEquals(EntityType.WOLF, wolf.getType());
        assertEquals("§6Max", wolf.getCustomName());
        assertEquals(DyeColor.RED, ((CraftWolf) wolf).getCollarColor());
        assertEquals("Hond", data(alice, "Huidige-Pet"));
        assertNotNull(menu.getItem(0));
        assertNull(alice.getOpenInventory());

        alice.rightClick(Material.PURPUR_BLOCK, EquipmentSlot.HAND);
        alice.click(1);
        assertEquals(EntityType.OCELOT, onlyPet().getType());
        alice.rightClick(Material.PURPUR_BLOCK, EquipmentSlot.HAND);
        alice.click(24);
        assertTrue(server.getEntities().isEmpty());
        assertEquals("Geen pets", data(alice, "Huidige-Pet"));
        assertEquals("§3Je hebt je §bhuisdier §3gedespawned.", last(alice));

        // The leash left the menu open; the sign closes it.
        alice.click(20);
        assertNull(alice.getOpenInventory());
    }

    @Test
    void joining() {
        assertEquals(Collections.singletonList("Geen pets"), data(alice, "Beschikbare-Pets"));
        assertEquals("Geen pets", data(alice, "Huidige-Pet"));
        assertEquals("Grijs", data(alice, "Halsband-Kleur"));
        assertEquals("Heeft geen lama", data(alice, "Lama-Naam"));
        assertTrue(alice.getMessages().isEmpty());

        alice.performCommand("spawnpet Alice Lama Lolly");
        server.quit(alice);
        server.join("Alice", null);
        assertEquals(EntityType.LLAMA, onlyPet().getType());
        assertEquals("Lolly", onlyPet().getCustomName());

        // Only this UUID is greeted with the version on joining; Alice got no message above.
        CraftPlayer maker = server.join("Maker", UUID.fromString("00000000-0000-4000-8000-000000000001"));
        assertEquals("§3Deze server heeft Minetopia-Pets versie: §b1.3", last(maker));
    }

    @Test
    void following() {
        Entity wolf = dog();
        // Three blocks away is near enough, so the dog stays at 0.
        alice.setLocation(new Location(alice.getWorld(), 3, 64, 0));
        server.tick(1);
        assertEquals(0, wolf.getLocation().getX(), 1e-9);

        // Thirty blocks away is too far, so the dog is put one block past her, at 31.
        alice.setLocation(new Location(alice.getWorld(), 30, 64, 0));
        server.tick(1);
        assertEquals(31, wolf.getLocation().getX(), 1e-9);

        // Four blocks from 31, the dog takes one step of 1.3 through the straight-line navigation,
        // to 32.3.
        alice.setLocation(new Location(alice.getWorld(), 35, 64, 0));
        server.tick(1);
        assertEquals(32.3, wolf.getLocation().getX(), 1e-9);
    }

    @Test
    void worldChangeQuittingAndDisabling() {
        dog();
        // The pet follows her into another world and keeps its name.
        alice.changeWorld(server.getWorld("nether"));
        assertEquals("nether", onlyPet().getWorld().getName());
        assertEquals("§6Max", onlyPet().getCustomName());

        server.quit(alice);
        assertTrue(server.getEntities().isEmpty());

        server.join("Alice", null);
        onlyPet();
        // Disabling the plug-in removes the pet.
        server.stop();
        assertTrue(server.getEntities().isEmpty());
    }

    @Test
    void noShearingOrGrazing() {
        // Any sheep, pet or not, cannot be sheared or eat grass, while a cow's block change is
        // left alone.
        Entity sheep = alice.getWorld().spawnEntity(alice.getLocation(), EntityType.SHEEP);
        assertFalse(alice.shear());

        EntityChangeBlockEvent grazing = new EntityChangeBlockEvent(sheep);
        server.getPluginManager().callEvent(grazing);
        assertTrue(grazing.isCancelled());

        EntityChangeBlockEvent cow = new EntityChangeBlockEvent(alice.getWorld().spawnEntity(alice.getLocation(), EntityType.COW));
        server.getPluginManager().callEvent(cow);
        assertFalse(cow.isCancelled());
    }
}
