/*
 * Grants the deeper-together achievement when two different members of one faction use a nether
 * portal from their own land within 100 ticks of each other. The first portal user is kept in a
 * map keyed by faction ID, and a delayed task removes that entry. A second, different member
 * finishes the achievement and clears the entry.
 */
package me.valnolio.factionsachievements.listener;

import java.util.HashMap;

import me.valnolio.factionsachievements.FactionsAchievements;
import me.valnolio.factionsachievements.achievements.AchievementDeeperTogether;
import me.valnolio.factionsachievements.data.BoolData;
import me.valnolio.factionsframework.faction.Faction;
import me.valnolio.factionsframework.faction.Factions;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class AchievementDeeperTogetherListener implements Listener {
	/**
	 * Maps faction ID to the member whose portal trip is waiting for a partner. There is at most
	 * one waiting member per faction.
	 */
	private HashMap<String, Player> recentVentures = new HashMap<String, Player>();

	@EventHandler
	public void onTeleport(PlayerTeleportEvent event) {
		// Must be portal
		if (event.getCause() != PlayerTeleportEvent.TeleportCause.NETHER_PORTAL) {
			return;
		}

		Faction faction = Factions.get().getFactionFor(event.getPlayer());

		// Must be in own faction
		if (Factions.get().getFactionAt(event.getFrom()) != faction) {
			return;
		}

		// Skip if already achieved
		if (AchievementDeeperTogether.get().forFaction(faction).isAchieved()) {
			return;
		}

		if (recentVentures.containsKey(faction.getID())) {
			// Its the same player, so we'll silently return
			if (recentVentures.get(faction.getID()).getUniqueId().equals(event.getPlayer().getUniqueId())) {
				// A repeat by the same member keeps the existing entry and does not restart its
				// timer.
				return;
			}

			BoolData.get(faction.getID(), "deeper-together").set(true);

			for (Player p : faction.getMembers()) {
				p.sendMessage(ChatColor.GREEN + "Achievement reached!" + ChatColor.GOLD + " " + AchievementDeeperTogether.get().getTitle() + " has now been achieved by " + event.getPlayer().getName() + " and " + recentVentures.get(faction.getID()).getName());
			}

			recentVentures.remove(faction.getID());
		} else {
			recentVentures.put(faction.getID(), event.getPlayer());

			// Example: A goes through at tick 0 and is stored. If B goes at tick 60, the
			// achievement is set. If B goes at tick 120 instead, A was removed at tick 100, so B
			// becomes the new waiting member.
			prepareCleanup(faction.getID());
		}
	}

	// Forget the pending venture after 100 ticks
	private void prepareCleanup(final String id) {
		FactionsAchievements.get().getServer().getScheduler().scheduleSyncDelayedTask(FactionsAchievements.get(), new Runnable() {

			@Override
			public void run() {
				recentVentures.remove(id);
			}

		}, 100L);
	}

}
