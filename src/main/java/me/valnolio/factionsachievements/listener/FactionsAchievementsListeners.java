/*
 * Lazily created holder that owns one object for each achievement listener and hands them to the
 * plugin's registerListener when enable is called. The listener objects are created with the
 * holder, so a repeated enable passes the same objects again.
 */
package me.valnolio.factionsachievements.listener;

import me.valnolio.factionsachievements.FactionsAchievements;

public class FactionsAchievementsListeners {
	private static FactionsAchievementsListeners instance = null;
	public static FactionsAchievementsListeners get() {
		if (instance == null)
			instance = new FactionsAchievementsListeners();

		return instance;
	}

	private AchievementCoreListener playerListener = new AchievementCoreListener();
	private AchievementMembersListener achievementMembersListener = new AchievementMembersListener();
	private AchievementCakeListener achievementCakeListener = new AchievementCakeListener();
	private AchievementEnemyKillerListener achievementEnemyKillerListener = new AchievementEnemyKillerListener();
	private AchievementDeeperTogetherListener achievementDeeperTogetherListener = new AchievementDeeperTogetherListener();

	public final FactionsAchievementsListeners enable() {
		FactionsAchievements.get().registerListener(this.playerListener);
		FactionsAchievements.get().registerListener(this.achievementMembersListener);
		FactionsAchievements.get().registerListener(this.achievementCakeListener);
		FactionsAchievements.get().registerListener(this.achievementEnemyKillerListener);
		FactionsAchievements.get().registerListener(this.achievementEnemyKillerListener);
		FactionsAchievements.get().registerListener(this.achievementDeeperTogetherListener);

		return this;
	}

	/**
	 * Returns without unregistering anything, so the listeners stay as enable left them.
	 */
	public final FactionsAchievementsListeners disable() {
		// NOOP
		return this;
	}

}
