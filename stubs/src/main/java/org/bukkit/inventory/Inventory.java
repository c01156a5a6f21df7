// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	int getSize();

	String getTitle();

	ItemStack[] getContents();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
