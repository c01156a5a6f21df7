// Stand-in for the framework's event fired before a player joins a faction.
package me.valnolio.factionsframework.events;

import me.valnolio.factionsframework.faction.Faction;

import org.bukkit.event.Event;

public class FactionJoinEvent extends Event {
	private final Faction newFaction;

	public FactionJoinEvent(Faction newFaction) { this.newFaction = newFaction; }

	public Faction getNewFaction() { return newFaction; }
}
