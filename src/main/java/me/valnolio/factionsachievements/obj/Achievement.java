package me.valnolio.factionsachievements.obj;

import me.valnolio.factionsframework.faction.Faction;

import org.bukkit.Material;

@SuppressWarnings("unchecked")
public abstract class Achievement<T> {
		
	private String title;
	private String description;
	private Faction faction;
	private Material icon;
	/**
	 * Stays null until setPointsWorth is called; unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer pointsWorth;
	
	public String getTitle() {
		return title;
	}
	
	public String getDescription() {
		return description;
	}
	
	public Material getIcon() {
		return icon;
	}
	
	public Integer getPointsWorth() {
		return pointsWorth;
	}
	
	// Set Title.
	public void setTitle(String newTitle) {
		this.title = newTitle;
	}
	
	// Set description.
	public void setDescription(String newDescription) {
		this.description = newDescription;
	}
	
	// Set icon.
	public void setIcon(Material icon) {
		this.icon = icon;
	}
	
	// Set points worth.
	public void setPointsWorth(Integer points) {
		this.pointsWorth = points;
	}
	
	
	
	// Get if the current achievement condition is passed.
	// Can be any combination of with things like levels/x kills in one go/whatever
	public abstract boolean isAchieved();
	
	
	
	// Get if the achievement has another level.
	// Only used in achievements with levels.
	public abstract boolean isAnotherLevel();
	
	// Only used with level Achievements.
	public abstract boolean isPointOffNext();
	
	// Get how many levels.
	// Only used with level Achievements.
	public abstract int getTotalLevels();
	
	// Get current level that leads to the currently achieved achievement.
	// Only used with level Achievements.
	public abstract int getCurrentLevel();
	
	// Get the current requirement to achieve the achievement.
	public abstract String getToAchieve();
	
	
	// Set current targeted faction.
	// Need your own cache system as everything is non-static.
	public T forFaction(Faction faction) {
		// Each call replaces the faction, so one instance tracks only one faction at a time.
		this.faction = faction;
		// The cast is unchecked, so T should be the subclass itself; any other T fails with
		// ClassCastException where the result is used as T.
		return (T) this;
	}
	
	// Get currently cached faction.
	public Faction getFaction() {
		return this.faction;
	}
	
}
