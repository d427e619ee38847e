/*
 * Moves the pets along by calling tick once on each Pet in main's pet collection per run.
 */
package nl.Elsara.Pet.Commands;

import java.util.Iterator;

import nl.Elsara.Pet.Main;

import org.bukkit.scheduler.BukkitRunnable;

public class SpawnPet extends BukkitRunnable {
    private Main pets;

    public SpawnPet(Main pets) {
        this.pets = pets;
    }

    @Override
    public void run() {
        // The iterator only traverses, and nothing is removed during the loop.
        Iterator<Pet> petList = this.pets.getPets().iterator();

        while (petList.hasNext()) {
            Pet pet = petList.next();
            pet.tick();
        }
    }
}
