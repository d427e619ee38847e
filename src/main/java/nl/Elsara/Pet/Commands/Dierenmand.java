package nl.Elsara.Pet.Commands;

import java.util.ArrayList;
import java.util.List;

import nl.Elsara.Pet.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Opens the "Dierenmand" pets menu when a player right-clicks a purpur block, listing the pets
 * stored for that player in the data config.
 */
public class Dierenmand implements Listener {
    private final Main main;

    @EventHandler
    public void PetsMenu(PlayerInteractEvent event) {
        Block block = event.getClickedBlock();
        Player player = event.getPlayer();

        // Data config path Player UUID.<uuid>.Beschikbare-Pets holds the player's pet list as
        // plain strings.
        String beschikbarepetspath = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Beschikbare-Pets");

        // The event fires once per hand, so skipping the off-hand call keeps the menu from being
        // built and opened twice for one click.
        if (event.getHand() == EquipmentSlot.OFF_HAND) {
            return;
        }
        // The action is tested first on purpose: getClickedBlock() is null for air clicks, and the
        // && short-circuit only calls block.getType() when a block was clicked.
        if ((event.getAction() == Action.RIGHT_CLICK_BLOCK) && (block.getType() == Material.PURPUR_BLOCK)) {
            List<String> pets = this.main.getDataConfig().getStringList(beschikbarepetspath);
            // 9 * 3 = 27 slots, indices 0 to 26 in three rows of nine.
            Inventory petsmenu = Bukkit.createInventory(player, 9 * 3, "§3Dierenmand");

            // Each pet's custom name sits next to the list, as Player UUID.<uuid>.<Pet>-Naam; the
            // list entry "Mini Kat" uses a space while its name key uses a dash.
            String hond = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Hond-Naam");
            String kat = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Kat-Naam");
            String vogel = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Vogel-Naam");
            String minihond = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Mini-Hond-Naam");
            String minikat = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Mini-Kat-Naam");
            String kip = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Kip-Naam");
            String ijsbeer = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Ijsbeer-Naam");
            String koe = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Koe-Naam");
            String lama = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Lama-Naam");
            String schaap = String.format("Player UUID.%s.%s", player.getUniqueId().toString(), "Schaap-Naam");

            ItemStack sluiten = new ItemStack(Material.SIGN, 1);
            ItemMeta sluitenMeta = sluiten.getItemMeta();
            sluitenMeta.setDisplayName("§3Sluit het menu");
            sluiten.setItemMeta(sluitenMeta);

            // Slot 20 is the third row, third column (2 * 9 + 2).
            petsmenu.setItem(20, sluiten);

            // Damage value 15 selects the pane's colour; one stack is reused for every divider
            // slot.
            ItemStack glazenpaneel = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);

            // Slots 9 to 17 fill the whole middle row before any pet is added, so addItem() cannot
            // land there. With three pets they go to slots 0, 1 and 2. A tenth pet would spill to
            // slot 18.
            petsmenu.setItem(17, glazenpaneel);
            petsmenu.setItem(16, glazenpaneel);
            petsmenu.setItem(15, glazenpaneel);
            petsmenu.setItem(14, glazenpaneel);
            petsmenu.setItem(13, glazenpaneel);
            petsmenu.setItem(12, glazenpaneel);
            petsmenu.setItem(11, glazenpaneel);
            petsmenu.setItem(10, glazenpaneel);
            petsmenu.setItem(9, glazenpaneel);

            // Matching ignores case; entries that match no branch are skipped, duplicates add one
            // item each, and an empty list leaves only the sign and the divider row.
            for (String petnaam : pets) {
                if (petnaam.equalsIgnoreCase("Kat")) {
                    ItemStack item = new ItemStack(Material.RAW_FISH);
                    ItemMeta meta3 = item.getItemMeta();
                    // getString() returns null when no name is stored for this pet.
                    meta3.setDisplayName(this.main.getDataConfig().getString(kat));
                    ArrayList<String> lore = new ArrayList<String>();
                    lore.add(" ");
                    // The lore shows the entry exactly as stored, so its casing may differ from
                    // the branch label.
                    lore.add("§3Pet: §b" + petnaam);
                    // The serial number is the length of the stored entry, e.g. "Kat" gives 3 and
                    // "Mini Hond" gives 9.
                    lore.add("§3Serie nr. §b" + petnaam.length());
                    lore.add(" ");
                    lore.add("§7Klik om je huisdier uit de mand te halen.");
                    meta3.setLore(lore);
                    item.setItemMeta(meta3);
                    petsmenu.addItem(item);

                    ItemStack leiband = new ItemStack(Material.LEASH, 1);
                    ItemMeta meta4 = leiband.getItemMeta();
                    meta4.setDisplayName("§3Despawn je pet");
                    leiband.setItemMeta(meta4);
                    // The leash always goes to slot 24. Every known pet rewrites the same slot,
                    // and it only appears when at least one known pet is listed.
                    petsmenu.setItem(24, leiband);
                } else if (petnaam.equalsIgnoreCase("Hond")) {
                    ItemStack item = new ItemStack(Material.BONE);
                    ItemMeta meta3 = item.getItemMeta();
                    meta3.setDisplayName(this.main.getDataConfig().getString(hond));
                    ArrayList<String> lore = new ArrayList<String>();
                    lore.add(" ");
                    lore.add("§3Pet: §b" + petnaam);
                    lore.add("§3Serie nr. §b" + petnaam.length());
                    lore.add(" ");
                    lore.add("§7Klik om je huisdier uit de mand te halen.");
                    meta3.setLore(lore);
                    item.setItemMeta(meta3);
                    petsmenu.addItem(item);

                    ItemStack leiband = new ItemStack(Material.LEASH, 1);
                    ItemMeta meta4 = leiband.getItemMeta();
                    meta4.setDisplayName("§3Despawn je pet");
                    leiband.setItemMeta(meta4);
                    petsmenu.setItem(24, leiband);
                } else if (petnaam.equalsIgnoreCase("Lama")) {
                    ItemStack item = new ItemStack(Material.MONSTER_EGG);
                    ItemMeta meta3 = item.getItemMeta();
                    meta3.setDisplayName(this.main.getDataConfig().getString(lama));
                    ArrayList<String> lore = new ArrayList<String>();
                    lore.add(" ");
                    lore.add("§3Pet: §b" + petnaam);
                    lore.add("§3Serie nr. §b" + petnaam.length());
                    lore.add(" ");
                    lore.add("§7Klik om je huisdier uit de mand te halen.");
                    meta3.setLore(lore);
                    item.setItemMeta(meta3);
                    petsmenu.addItem(item);

                    ItemStack leiband = new ItemStack(Material.LEASH, 1);
                    ItemMeta meta4 = leiband.getItemMeta();
                    meta4.setDisplayName("§3Despawn je pet");
                    leiband.setItemMeta(meta4);
                    petsmenu.setItem(24, leiband);
                } else if (petnaam.equalsIgnoreCase("Vogel")) {
                    ItemStack item = new ItemStack(Material.FEATHER);
                    ItemMeta meta3 = item.getItemMeta();
                    meta3.setDisplayName(this.main.getDataConfig().getString(vogel));
                    ArrayList<String> lore = new ArrayList<String>();
                    lore.add(" ");
                    lore.add("§3Pet: §b" + petnaam);
                    lore.add("§3Serie nr. §b" + petnaam.length());
                    lore.add(" ");
                    lore.add("§7Klik om je huisdier uit de mand te halen.");
                    meta3.setLore(lore);
                    item.setItemMeta(meta3);
                    petsmenu.addItem(item);

                    ItemStack leiband = new ItemStack(Material.LEASH, 1);
                    ItemMeta meta4 = leiband.getItemMeta();
                    meta4.setDisplayName("§3Despawn je pet");
                    leiband.setItemMeta(meta4);
                    petsmenu.setItem(24, leiband);
                } else if (petnaam.equalsIgnoreCase("Ijsbeer")) {
                    ItemStack item = new ItemStack(Material.SNOW_BLOCK);
                    ItemMeta meta3 = item.getItemMeta();
                    meta3.setDisplayName(this.main.getDataConfig().getString(ijsbeer));
                    ArrayList<String> lore = new ArrayList<String>();
                    lore.add(" ");
                    lore.add("§3Pet: §b" + petnaam);
                    lore.add("§3Serie nr. §b" + petnaam.length());
                    lore.add(" ");
                    lore.add("§7Klik om je huisdier uit de mand te halen.");
                    meta3.setLore(lore);
                    item.setItemMeta(meta3);
                    petsmenu.addItem(item);

                    ItemStack leiband = new ItemStack(Material.LEASH, 1);
                    ItemMeta meta4 = leiband.getItemMeta();
                    meta4.setDisplayName("§3Despawn je pet");
                    leiband.setItemMeta(meta4);
                    petsmenu.setItem(24, leiband);
                } else if (petnaam.equalsIgnoreCase("Mini Kat")) {
                    ItemStack item = new ItemStack(Material.RAW_FISH);
                    ItemMeta meta3 = item.getItemMeta();
                    meta3.setDisplayName(this.main.getDataConfig().getString(minikat));
                    ArrayList<String> lore = new ArrayList<String>();
                    lore.add(" ");
                    lore.add("§3Pet: §b" + petnaam);
                    lore.add("§3Serie nr. §b" + petnaam.length());
                    lore.add(" ");
                    lore.add("§7Klik om je huisdier uit de mand te halen.");
                    meta3.setLore(lore);
                    item.setItemMeta(meta3);
                    petsmenu.addItem(item);

                    ItemStack leiband = new ItemStack(Material.LEASH, 1);
                    ItemMeta meta4 = leiband.getItemMeta();
                    meta4.setDisplayName("§3Despawn je pet");
                    leiband.setItemMeta(meta4);
                    petsmenu.setItem(24, leiband);
                } else if (petnaam.equalsIgnoreCase("Mini Hond")) {
                    ItemStack item = new ItemStack(Material.BONE);
                    ItemMeta meta3 = item.getItemMeta();
                    meta3.setDisplayName(this.main.getDataConfig().getString(minihond));
                    ArrayList<String> lore = new ArrayList<String>();
                    lore.add(" ");
                    lore.add("§3Pet: §b" + petnaam);
                    lore.add("§3Serie nr. §b" + petnaam.length());
                    lore.add(" ");
                    lore.add("§7Klik om je huisdier uit de mand te halen.");
                    meta3.setLore(lore);
                    item.setItemMeta(meta3);
                    petsmenu.addItem(item);

                    ItemStack leiband = new ItemStack(Material.LEASH, 1);
                    ItemMeta meta4 = leiband.getItemMeta();
                    meta4.setDisplayName("§3Despawn je pet");
                    leiband.setItemMeta(meta4);
                    petsmenu.setItem(24, leiband);
                } else if (petnaam.equalsIgnoreCase("Schaap")) {
                    ItemStack item = new ItemStack(Material.WOOL);
                    ItemMeta meta3 = item.getItemMeta();
                    meta3.setDisplayName(this.main.getDataConfig().getString(schaap));
                    ArrayList<String> lore = new ArrayList<String>();
                    lore.add(" ");
                    lore.add("§3Pet: §b" + petnaam);
                    lore.add("§3Serie nr. §b" + petnaam.length());
                    lore.add(" ");
                    lore.add("§7Klik om je huisdier uit de mand te halen.");
                    meta3.setLore(lore);
                    item.setItemMeta(meta3);
                    petsmenu.addItem(item);

                    ItemStack leiband = new ItemStack(Material.LEASH, 1);
                    ItemMeta meta4 = leiband.getItemMeta();
                    meta4.setDisplayName("§3Despawn je pet");
                    leiband.setItemMeta(meta4);
                    petsmenu.setItem(24, leiband);
                } else if (petnaam.equalsIgnoreCase("Koe")) {
                    ItemStack item = new ItemStack(Material.COOKED_BEEF);
                    ItemMeta meta3 = item.getItemMeta();
                    meta3.setDisplayName(this.main.getDataConfig().getString(koe));
                    ArrayList<String> lore = new ArrayList<String>();
                    lore.add(" ");
                    lore.add("§3Pet: §b" + petnaam);
                    lore.add("§3Serie nr. §b" + petnaam.length());
                    lore.add(" ");
                    lore.add("§7Klik om je huisdier uit de mand te halen.");
                    meta3.setLore(lore);
                    item.setItemMeta(meta3);
                    petsmenu.addItem(item);

                    ItemStack leiband = new ItemStack(Material.LEASH, 1);
                    ItemMeta meta4 = leiband.getItemMeta();
                    meta4.setDisplayName("§3Despawn je pet");
                    leiband.setItemMeta(meta4);
                    petsmenu.setItem(24, leiband);
                } else if (petnaam.equalsIgnoreCase("Kip")) {
                    ItemStack item = new ItemStack(Material.EGG);
                    ItemMeta meta3 = item.getItemMeta();
                    meta3.setDisplayName(this.main.getDataConfig().getString(kip));
                    ArrayList<String> lore = new ArrayList<String>();
                    lore.add(" ");
                    lore.add("§3Pet: §b" + petnaam);
                    lore.add("§3Serie nr. §b" + petnaam.length());
                    lore.add(" ");
                    lore.add("§7Klik om je huisdier uit de mand te halen.");
                    meta3.setLore(lore);
                    item.setItemMeta(meta3);
                    petsmenu.addItem(item);

                    ItemStack leiband = new ItemStack(Material.LEASH, 1);
                    ItemMeta meta4 = leiband.getItemMeta();
                    meta4.setDisplayName("§3Despawn je pet");
                    leiband.setItemMeta(meta4);
                    petsmenu.setItem(24, leiband);
                } else if (petnaam.equalsIgnoreCase("Geen pets")) {
                    ItemStack item = new ItemStack(Material.BARRIER);
                    ItemMeta meta2 = item.getItemMeta();
                    meta2.setDisplayName(petnaam);
                    item.setItemMeta(meta2);
                    petsmenu.addItem(item);
                }
            }
            // The menu opens even when no entry matched.
            player.openInventory(petsmenu);
        }
    }

    public Dierenmand(Main main) {
        this.main = main;
    }
}
