// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends LivingEntity, CommandSender {
	UUID getUniqueId();

	InventoryView openInventory(Inventory inventory);
}
