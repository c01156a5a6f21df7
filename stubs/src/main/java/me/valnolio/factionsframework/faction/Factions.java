// Stand-in for the framework's faction registry: factions, members and claims by chunk.
package me.valnolio.factionsframework.faction;

import java.util.HashMap;
import java.util.Map;

import me.valnolio.factionsframework.FactionsFramework;
import me.valnolio.factionsframework.events.FactionJoinEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Factions {
	public static Factions get() { return FactionsFramework.get().factions; }

	// Owns every unclaimed chunk and is the faction of every player who has none.
	private final Faction wilderness = new Faction("Wilderness");
	private final Map<String, Faction> factions = new HashMap<String, Faction>();
	private final Map<String, Faction> claims = new HashMap<String, Faction>();

	public Faction getFactionFor(Player player) {
		for (Faction faction : factions.values()) {
			if (faction.getMembers().contains(player)) { return faction; }
		}
		return wilderness;
	}

	public Faction getFactionAt(Location location) {
		Faction owner = claims.get(chunk(location));
		return owner == null ? wilderness : owner;
	}

	public Faction getFactionByID(String id) { return factions.get(id); }

	public Faction create(String id) {
		Faction faction = new Faction(id);
		factions.put(id, faction);
		return faction;
	}

	// The event comes before the player counts among the new faction's members.
	public void join(Player player, Faction faction) {
		Bukkit.getServer().getPluginManager().callEvent(new FactionJoinEvent(faction));
		getFactionFor(player).getMembers().remove(player);
		faction.getMembers().add(player);
	}

	// Claims the chunk holding the location; false when it is claimed already.
	public boolean claim(Faction faction, Location location) {
		if (claims.containsKey(chunk(location))) { return false; }
		claims.put(chunk(location), faction);
		faction.landCount++;
		return true;
	}

	private static String chunk(Location location) {
		return Math.floorDiv(location.getBlockX(), 16) + "," + Math.floorDiv(location.getBlockZ(), 16);
	}
}
