/*
 * Player command that shows the faction's achievements as items in a chest inventory. run checks
 * that the sender is a player in a faction and registers one enchantment the first time it runs.
 * It then sizes the inventory from the achievement count and fills it with one icon per registered
 * achievement. Each icon is built from that achievement's view for the sender's faction, so its
 * name and lore show that faction's progress.
 */
package me.valnolio.factionsachievements.commands;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.valnolio.factionsachievements.achievementengine.AchievementEngine;
import me.valnolio.factionsachievements.obj.Achievement;
import me.valnolio.factionsachievements.obj.TitleEnchantment;
import me.valnolio.factionsframework.command.FactionsCommand;
import me.valnolio.factionsframework.objs.Perm;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CmdAchievement extends FactionsCommand {
	/**
	 * Sets up two extra aliases, a view permission with its denial message, and a faction
	 * requirement for the framework to enforce.
	 */
	public CmdAchievement() {
		this.aliases.add("achievements");
		this.aliases.add("achiv");

		this.requiredPermissions.add(Perm.get("factionsachievements.view", "You don't have permission to view achievments."));

		this.description = "view your faction achievements";

		this.mustHaveFaction = true;
	}

	/**
	 * Created and registered on the first run, then reused by later runs of this command object,
	 * so registration happens once per instance.
	 */
	public TitleEnchantment titleEnchantment = null;

	@Override
	public void run() {
		if (!isPlayer()) {
			msg("<red>This is a player-only command.");
			return;
		}

		if (!fplayer.hasFaction()) {
			msg("<red>You must be in a Faction to use this command!");
			return;
		}

		// A null field means this command object has not registered its enchantment yet. Any
		// failure of the reflective write is ignored, and registration is still attempted.
		if (titleEnchantment == null) {
			// Allow registering a custom enchantment after startup
			try {
				Field f = Enchantment.class.getDeclaredField("acceptingNew");
				f.setAccessible(true);
				f.set(null, true);
			} catch (Exception e) {}

			titleEnchantment = new TitleEnchantment(10301, ChatColor.WHITE + "---");

			Enchantment.registerEnchantment(titleEnchantment);
		}

		// Bukkit chest inventories need a size that is a multiple of 9. For example, 10
		// achievements become 18 slots, two rows, and 9 achievements stay at 9.
		int chestSize = AchievementEngine.get().getAchievements().size();

		// Round up to a full row of 9 slots
		while(chestSize % 9 != 0) {
			chestSize++;
		}

		// The inventory title shows the faction's point total from the engine.
		Inventory inv = Bukkit.getServer().createInventory(null, chestSize, "" +
			ChatColor.DARK_AQUA + ChatColor.BOLD + "Achievements " + ChatColor.RESET + "" +
			ChatColor.GRAY + AchievementEngine.get().getPointsFor(faction) + " pts"
		);

		for (Achievement<?> baseAchievement : AchievementEngine.get().getAchievements()) {
			// The engine's shared achievement is turned into a view for this faction before its
			// level, state and requirement are read.
			Achievement<?> achievement = (Achievement<?>) baseAchievement.forFaction(faction);
			ItemStack icon = new ItemStack(achievement.getIcon(), 1);
			ItemMeta meta = icon.getItemMeta();
			List<String> descriptionLines = new ArrayList<String>();
			descriptionLines.add(achievement.getDescription());

			if (achievement.isAchieved()) {
				meta.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + achievement.getTitle() + ChatColor.RESET + "" +
					ChatColor.GRAY + " (level " + achievement.getCurrentLevel() + "/" + achievement.getTotalLevels() + ")");

				// The enchantment gives achieved icons the enchanted glint. HIDE_ENCHANTS below
				// keeps its name out of the tooltip.
				meta.addEnchant(titleEnchantment, 1, true);

				// Multi-level achievements show either the max-level line or the next requirement.
				// Single-level ones just say they are achieved.
				if (achievement.getTotalLevels() > 1) {
					if (achievement.getTotalLevels() == achievement.getCurrentLevel()) {
						descriptionLines.add(ChatColor.AQUA + "Achieved max level of " + achievement.getTotalLevels() + "!");
					} else {
						descriptionLines.add(ChatColor.DARK_BLUE + "To achieve next level: " + achievement.getToAchieve());
					}
				} else {
					descriptionLines.add(ChatColor.AQUA + "Achieved!");
				}
			} else {
				meta.setDisplayName("" + ChatColor.DARK_GREEN + ChatColor.BOLD + achievement.getTitle());
				descriptionLines.add(ChatColor.GOLD + "Not yet achieved.");
				if (achievement.getTotalLevels() > 1) {
					descriptionLines.add(ChatColor.DARK_BLUE + "To achieve next level: " + achievement.getToAchieve());
				} else {
					descriptionLines.add(ChatColor.DARK_BLUE + "To achieve: " + achievement.getToAchieve());
				}
			}

			meta.setLore(descriptionLines);

			meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS);

			icon.setItemMeta(meta);

			// addItem puts each icon in the first free slot, so icons appear in the engine's list
			// order.
			inv.addItem(icon);

			player.openInventory(inv);
		}
	}

}
