package nl.Elsara.Pet.Commands;

import net.minecraft.server.v1_12_R1.EntityInsentient;

import nl.Elsara.Pet.Main;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftLivingEntity;
import org.bukkit.entity.Creature;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * One follower mob per owner. The entity is made invulnerable, and each tick() pulls it back to
 * the owner.
 */
public class Pet {
    private Player owner;
    private LivingEntity entity;
    private Main pets;

    // Laat de entity naar een locatie lopen.
    public void walkTo(Location location, double speed) {
        // Precondition: the entity must be a mob whose server handle is an EntityInsentient, or
        // this cast throws.
        EntityInsentient creature = (EntityInsentient) ((CraftLivingEntity) this.entity).getHandle();
        creature.getNavigation().a(location.getX(), location.getY(), location.getZ(), speed);
    }

    // Verwijder of despawn de pets.
    public void remove() {
        this.entity.remove();
        // With both fields null, tick() returns early from now on.
        this.owner = null;
        this.entity = null;

    }

    // Bewaar de main class.
    public Pet(Main pets) {
        this.pets = pets;

    }

    /**
     * Check of de pet bij de speler in de buurt is.
     * Als de gekwadrateerde afstand tot de speler groter is dan 10, loopt de pet naar de speler toe.
     * Als de gekwadrateerde afstand groter is dan 200, teleporteert de pet eerst naar de speler.
     */
    public void tick() {
        if (this.entity == null || this.owner == null || this.entity.isDead()) {
            return;
        }
        // Clearing any target every tick stops the pet from chasing or attacking other entities.
        if (this.entity instanceof Creature && ((Creature) entity).getTarget() != null) {
            ((Creature) entity).setTarget(null);
        }

        // The distance is squared, so 10 is about 3.2 blocks and 200 is about 14.1 blocks.
        double distance = this.entity.getLocation().distanceSquared(this.owner.getLocation());
        if (distance > 10) {
            if (distance > 200) {
                // After the teleport the pet still walks, so it ends up next to the owner.
                this.entity.teleport(owner);
            }
            // The target is one block along +X, so the pet stops beside the owner instead of
            // pathing into them.
            walkTo(this.owner.getLocation().clone().add(1, 0, 0), 1.3);
        }
    }

    public Pet(Player owner, EntityType entity, boolean baby, String name, Main pets) {
        this.pets = pets;

        // Per-player collar colour key, read only when a wolf is spawned.
        String path = String.format("Player UUID.%s.%s", owner.getUniqueId().toString(), "Halsband-Kleur");

        // Krijg de eigenaar van de pet.
        this.owner = owner;

        // Spawn de entity en maak hem invulnerable.
        this.entity = (LivingEntity) owner.getWorld().spawnEntity(owner.getLocation(), entity);
        this.entity.setInvulnerable(true);

        // Geef de entity een naam.
        name = name.replace("&", "§");
        this.entity.setCustomName(name);

        // A cat or wolf is respawned as its typed entity. The first spawn is removed, and name and
        // invulnerability are applied again.
        if (entity == EntityType.OCELOT) {
            this.entity.remove();
            Ocelot cat = (Ocelot) owner.getWorld().spawnEntity(owner.getLocation(), entity);

            cat.setInvulnerable(true);
            cat.setCustomName(name);
            cat.setTamed(true);

            if (baby) {
                cat.setBaby();
            }
            cat.setCatType(Ocelot.Type.BLACK_CAT);
            cat.setSitting(false);

            // Stand up again after 10 ticks, which is half a second at 20 ticks per second.
            Bukkit.getScheduler().scheduleSyncDelayedTask(pets, () -> cat.setSitting(false), 10L);

            this.entity = cat;
        } else if (entity == EntityType.WOLF) {
            this.entity.remove();
            Wolf wolf = (Wolf) owner.getWorld().spawnEntity(owner.getLocation(), entity);

            wolf.setInvulnerable(true);
            wolf.setCustomName(name);
            wolf.setOwner(null);
            wolf.setTamed(true);

            // The collar key must exist for this player, because getString returns null otherwise
            // and this call throws. Unmatched values keep the default collar.
            if (pets.getDataConfig().getString(path).equalsIgnoreCase("Grijs")) {
                wolf.setTamed(true);
                wolf.setCollarColor(DyeColor.GRAY);
                wolf.setSitting(false);

            } else if (pets.getDataConfig().getString(path).equalsIgnoreCase("Rood")) {
                wolf.setTamed(true);
                wolf.setCollarColor(DyeColor.RED);
                wolf.setSitting(false);

            } else if (pets.getDataConfig().getString(path).equalsIgnoreCase("Magenta")) {
                wolf.setTamed(true);
                wolf.setCollarColor(DyeColor.MAGENTA);
                wolf.setSitting(false);

            } else if (pets.getDataConfig().getString(path).equalsIgnoreCase("Blauw")) {
                wolf.setTamed(true);
                wolf.setCollarColor(DyeColor.LIGHT_BLUE);
                wolf.setSitting(false);

            }

            if (baby) {
                wolf.setBaby();
            }
            wolf.setSitting(false);

            // Laat de wolf na 10 ticks nogmaals opstaan.
            Bukkit.getScheduler().scheduleSyncDelayedTask(pets, () -> wolf.setSitting(false), 10L);

            // Forces the wolf to stand every tick. The timer cancels itself once isDead() is true,
            // so it runs for as long as the wolf exists.
            new BukkitRunnable() {
                // Laat de wolf elke tick opstaan, tot hij verwijderd is.
                @Override
                public void run() {
                    if (wolf.isDead()) {
                        cancel();
                        return;
                    }
                    wolf.setSitting(false);
                }
            }.runTaskTimer(pets, 1L, 1L);

            this.entity = wolf;
        }
    }
}
