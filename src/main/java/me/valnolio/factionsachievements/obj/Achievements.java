/*
 * Keeps one Achievements object per faction ID in a static map, creating it the first time get is
 * called for that ID, and stores only the ID rather than the faction itself.
 */
package me.valnolio.factionsachievements.obj;

import java.util.HashMap;

import me.valnolio.factionsframework.faction.Faction;
import me.valnolio.factionsframework.factionsmanager.FactionsManager;

public class Achievements {
	
	private static HashMap<String, Achievements> achievementMap = new HashMap<String, Achievements>();
	private String id;
	
	public static Achievements get(Faction faction) {
		String id = faction.getID();
		if (!achievementMap.containsKey(id)) {
			achievementMap.put(id, new Achievements(id));
		}
		return achievementMap.get(id);
	}
	
	public Achievements(String id) {
		this.id = id;
	}
	
	public Faction getFaction() {
		// Looks the faction up again by its stored ID on every call.
		return FactionsManager.get().fetch().getFactionByID(this.id);
	}
	
}
