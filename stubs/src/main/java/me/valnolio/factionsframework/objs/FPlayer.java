// Stand-in for the framework's faction player: one per player.
package me.valnolio.factionsframework.objs;

import me.valnolio.factionsframework.FactionsFramework;
import me.valnolio.factionsframework.faction.Faction;
import me.valnolio.factionsframework.faction.Factions;

import org.bukkit.entity.Player;

public class FPlayer {
	public static FPlayer get(Player player) {
		FPlayer fplayer = FactionsFramework.get().fplayers.get(player);
		if (fplayer == null) {
			fplayer = new FPlayer(player);
			FactionsFramework.get().fplayers.put(player, fplayer);
		}
		return fplayer;
	}

	private final Player player;

	private FPlayer(Player player) { this.player = player; }

	public Player getPlayer() { return player; }

	// A player without a faction belongs to the wilderness, which has no members.
	public Faction getFaction() { return Factions.get().getFactionFor(player); }

	public boolean hasFaction() { return getFaction().getMembers().contains(player); }

	public String getFactionID() { return getFaction().getID(); }
}
