/*
 * Sets a faction's cake achievement when one of its members places a cake on land that the faction
 * holds. The member's faction ID must match the ID of the faction at the block. The player must
 * have a faction. Stored achievements are skipped. Only then is the flag written and every member
 * told.
 */
package me.valnolio.factionsachievements.listener;

import java.util.Objects;

import me.valnolio.factionsachievements.achievements.AchievementCake;
import me.valnolio.factionsachievements.data.BoolData;
import me.valnolio.factionsframework.faction.Faction;
import me.valnolio.factionsframework.factionsmanager.FactionsManager;
import me.valnolio.factionsframework.objs.FPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class AchievementCakeListener implements Listener {

	@EventHandler
	public void onCakePlace(BlockPlaceEvent event) {
		// Both cake materials are accepted, so either type reported for the placed block counts.
		if (event.getBlockPlaced().getType() != Material.CAKE && event.getBlockPlaced().getType() != Material.CAKE_BLOCK) {
			return;
		}

		FPlayer fplayer = FPlayer.get(event.getPlayer());
		Faction faction = FactionsManager.get().fetch().getFactionAt(event.getBlockPlaced().getLocation());

		// Must be their faction
		if (!Objects.equals(faction.getID(), fplayer.getFactionID())) {
			return;
		}

		if (!fplayer.hasFaction()) {
			return;
		}

		// Skip if already achieved
		if (AchievementCake.get().forFaction(faction).isAchieved()) {
			return;
		}

		// This flag is what the achievement check above reads on later placements, so the message
		// goes out only once per faction.
		BoolData.get(faction.getID(), "cake").set(true);

		for (Player p : faction.getMembers()) {
			p.sendMessage(ChatColor.GREEN + "Achievement reached!" + ChatColor.GOLD + " " + AchievementCake.get().getTitle() + " has now been achieved.");
		}
	}

}
