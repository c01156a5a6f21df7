// Stand-in for the server's chest inventory.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestInventory implements Inventory {
	private final ItemStack[] contents;
	private final String title;

	public ChestInventory(int size, String title) {
		if (size % 9 != 0) { throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!"); }
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public int getSize() { return contents.length; }

	public String getTitle() { return title; }

	public ItemStack[] getContents() { return contents.clone(); }

	// Fills the first empty slots; what does not fit is handed back by argument index.
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int slot = 0;
			while (slot < contents.length && contents[slot] != null) { slot++; }
			if (slot < contents.length) { contents[slot] = items[i]; } else { left.put(i, items[i]); }
		}
		return left;
	}
}
