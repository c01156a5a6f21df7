/*
 * Loads a faction's achievement data when one of its members joins the server.
 */
package me.valnolio.factionsachievements.listener;

import me.valnolio.factionsachievements.obj.Achievements;
import me.valnolio.factionsframework.objs.FPlayer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class AchievementCoreListener implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		FPlayer fplayer = FPlayer.get(event.getPlayer());
		if (fplayer.hasFaction()) {
			// The returned value is not kept. The call is made only for what Achievements.get does
			// for that faction.
			Achievements.get(fplayer.getFaction());
		}
	}

}
