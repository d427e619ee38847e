// Stand-in for Vault's Economy: Minetopia-Pets only asks whether one is registered.
package net.milkbowl.vault.economy;

public interface Economy {
}
