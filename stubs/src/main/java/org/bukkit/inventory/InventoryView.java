// Stand-in for Bukkit's InventoryView: an inventory a player has open.
package org.bukkit.inventory;

public abstract class InventoryView {
}
