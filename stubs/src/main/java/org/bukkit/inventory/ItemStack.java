// Stand-in for Bukkit's ItemStack, with its item meta.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private Meta meta = new Meta();

	// The stand-in keeps no stack sizes: every icon is one item.
	public ItemStack(Material type, int amount) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	// As in Bukkit, the meta is a copy: its changes reach the item only through setItemMeta.
	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	/**
	 * A null meta throws here, whereas Bukkit accepts null and clears the meta.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = ((Meta) meta).copy();
		return true;
	}

	private static class Meta implements ItemMeta {
		private String displayName;
		private List<String> lore;
		private Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();
		private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

		Meta copy() {
			Meta copy = new Meta();
			copy.displayName = displayName;
			copy.lore = lore == null ? null : new ArrayList<String>(lore);
			copy.enchants.putAll(enchants);
			copy.flags.addAll(flags);
			return copy;
		}

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String name) {
			displayName = name;
		}

		public List<String> getLore() {
			return lore;
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<String>(lore);
		}

		/**
		 * The restriction flag is ignored and true always returned; Bukkit refuses a level outside
		 * the enchantment's range unless the flag is set.
		 */
		public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
			enchants.put(ench, level);
			return true;
		}

		public boolean hasEnchants() {
			return !enchants.isEmpty();
		}

		public void addItemFlags(ItemFlag... itemFlags) {
			flags.addAll(Arrays.asList(itemFlags));
		}
	}
}
