// Stand-in for the framework's faction: one object per faction.
package me.valnolio.factionsframework.faction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;

public class Faction {
	private final String id;
	private final List<Player> members = new ArrayList<Player>();
	private final Set<Faction> enemies = new HashSet<Faction>();
	int landCount = 0;

	Faction(String id) { this.id = id; }

	// The faction's name, so a faction made again after a restart finds its saved data.
	public String getID() { return id; }

	public List<Player> getMembers() { return members; }

	public int getLandCount() { return landCount; }

	public Set<Faction> getEnemies() { return enemies; }
}
