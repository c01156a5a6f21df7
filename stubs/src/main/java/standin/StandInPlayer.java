// Stand-in for a player connected to the console server.
package standin;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInPlayer implements Player {
	private final String name;
	/**
	 * A new random id for each join, whereas Bukkit keeps one id per account across joins.
	 */
	private final UUID uuid = UUID.randomUUID();
	private final PrintStream out;
	boolean op = false;
	final Set<String> permissions = new HashSet<String>();
	Player killer;
	public Inventory opened;
	private boolean justOpened = false;

	StandInPlayer(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() { return name; }

	public UUID getUniqueId() { return uuid; }

	public boolean isOp() { return op; }

	/**
	 * Bukkit would also grant non-ops any node whose declared default is true.
	 */
	public boolean hasPermission(String node) { return op || permissions.contains(node); }

	public void sendMessage(String message) { out.println("[" + name + "] " + ConsoleServer.plain(message)); }

	public Player getKiller() { return killer; }

	public InventoryView openInventory(Inventory inventory) {
		opened = inventory;
		justOpened = true;
		return new InventoryView() { };
	}

	// Prints the inventory opened during the last console line, as the player sees it now.
	void showOpened() {
		if (!justOpened) { return; }
		justOpened = false;
		sendMessage("opened chest \"" + opened.getTitle() + "\" (" + opened.getSize() + " slots)");
		for (ItemStack item : opened.getContents()) {
			if (item == null) { continue; }
			ItemMeta meta = item.getItemMeta();
			sendMessage("  " + item.getType() + " \"" + meta.getDisplayName() + "\"" + (meta.hasEnchants() ? " glowing" : "") + " " + meta.getLore());
		}
	}
}
