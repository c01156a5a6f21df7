// Stand-in for the framework's access point to the faction registry.
package me.valnolio.factionsframework.factionsmanager;

import me.valnolio.factionsframework.faction.Factions;

public class FactionsManager {
	private static final FactionsManager instance = new FactionsManager();
	public static FactionsManager get() { return instance; }

	public Factions fetch() { return Factions.get(); }
}
