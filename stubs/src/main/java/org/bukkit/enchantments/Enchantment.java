// Stand-in for Bukkit 1.12's Enchantment: the abstract members and the registry of enchantments.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit 1.12, this stub has no getById, getByName, values or built-in enchantment
 * constants; registration itself checks and fails as Bukkit's does.
 */
public abstract class Enchantment {
	private static final Map<Integer, Enchantment> byId = new HashMap<Integer, Enchantment>();
	private static final Map<String, Enchantment> byName = new HashMap<String, Enchantment>();
	private static boolean acceptingNew = true;

	private final int id;

	public Enchantment(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public abstract String getName();

	public abstract int getMaxLevel();

	public abstract int getStartLevel();

	public abstract EnchantmentTarget getItemTarget();

	public abstract boolean isTreasure();

	public abstract boolean isCursed();

	public abstract boolean conflictsWith(Enchantment other);

	public abstract boolean canEnchantItem(ItemStack item);

	public static void registerEnchantment(Enchantment enchantment) {
		if (byId.containsKey(enchantment.getId()) || byName.containsKey(enchantment.getName())) {
			throw new IllegalArgumentException("Cannot set already-set enchantment");
		} else if (!acceptingNew) {
			throw new IllegalStateException("No longer accepting new enchantments (can only be done by the server implementation)");
		}
		byId.put(enchantment.getId(), enchantment);
		byName.put(enchantment.getName(), enchantment);
	}

	public static void stopAcceptingRegistrations() {
		acceptingNew = false;
	}
}
