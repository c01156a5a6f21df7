/*
 * Tells the members of a faction when a new member's arrival triggers the members achievement's
 * level-up condition.
 */
package me.valnolio.factionsachievements.listener;

import me.valnolio.factionsachievements.achievements.AchievementMembers;
import me.valnolio.factionsframework.events.FactionJoinEvent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AchievementMembersListener implements Listener {

	@EventHandler
	public void onPlayerJoinFaction(FactionJoinEvent event) {
		// How many members would make the faction level up?
		AchievementMembers achievementMembers = AchievementMembers.get().forFaction(event.getNewFaction());
		// The condition is read from the new faction's view of the achievement at the moment of
		// the join event.
		if (achievementMembers.isPointOffNext()) {

			// Notify the faction
			for (Player p : event.getNewFaction().getMembers()) {
				// The level shown is one above what getCurrentLevel returns when the event fires.
				p.sendMessage(ChatColor.GREEN + "Achievement reached!" + ChatColor.GOLD + " " + achievementMembers.getTitle() + " is now at level " + (achievementMembers.getCurrentLevel() + 1));
			}
		}
	}

}
