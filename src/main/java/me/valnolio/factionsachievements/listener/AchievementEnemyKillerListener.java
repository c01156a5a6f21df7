/*
 * Counts enemy kills per faction and tells the killer's faction when its count reaches a level
 * threshold. Each victim is stored once per killing faction, as a lowercase UUID string in that
 * faction's "enemies_killed" list. The kill counts only when the victim's faction lists the
 * killer's faction as an enemy.
 */
package me.valnolio.factionsachievements.listener;

import me.valnolio.factionsachievements.achievements.AchievementEnemyKiller;
import me.valnolio.factionsachievements.data.ListData;
import me.valnolio.factionsframework.objs.FPlayer;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class AchievementEnemyKillerListener implements Listener {

	@EventHandler
	public void onPlayerKill(EntityDeathEvent event) {
		// Only player deaths are handled, so the cast to Player below is safe for the event's
		// entity.
		if (event instanceof PlayerDeathEvent) {
			Player player = (Player) event.getEntity();
			if (player.getKiller() instanceof Player) {
				FPlayer fPlayer = FPlayer.get(player);
				FPlayer fKiller = FPlayer.get(player.getKiller());

				if (fPlayer.getFaction().getEnemies().contains(fKiller.getFaction())) {
					ListData enemiesKilled = ListData.get(fKiller.getFactionID(), "enemies_killed");
					// A victim already on the list is skipped. Killing the same enemy again never
					// raises the count.
					if (enemiesKilled.contains(player.getUniqueId().toString().toLowerCase())) {
						return;
					}

					enemiesKilled.add(player.getUniqueId().toString().toLowerCase());

					AchievementEnemyKiller achievementEnemyKiller = AchievementEnemyKiller.get().forFaction(fKiller.getFaction());
					// Because the list grows by exactly one per counted kill, each threshold is
					// matched once. For example, a threshold of 5 would fire on the fifth distinct
					// victim and not again.
					if (
						enemiesKilled.getAllAsReadOnly().size() == achievementEnemyKiller.LEVEL_1 ||
						enemiesKilled.getAllAsReadOnly().size() == achievementEnemyKiller.LEVEL_2 ||
						enemiesKilled.getAllAsReadOnly().size() == achievementEnemyKiller.LEVEL_3
					) {
						for (Player p : fKiller.getFaction().getMembers()) {
							p.sendMessage(ChatColor.GREEN + "Achievement reached!" + ChatColor.GOLD + " " + achievementEnemyKiller.getTitle() + " is now at level " + achievementEnemyKiller.getCurrentLevel() + " thanks to " + fKiller.getPlayer().getName());
						}
					}
				}
			}
		}
	}

}
