/*
 * Outcome of AchievementEngine.remove and removeAll. It holds the achievement passed in, which is
 * null for removeAll, and the engine returned by next() for chaining; isPositive tells whether
 * anything was removed.
 */
package me.valnolio.factionsachievements.achievementengine.results;

import me.valnolio.factionsachievements.achievementengine.AchievementEngine;
import me.valnolio.factionsachievements.obj.Achievement;

public class AchievementRemoveResult extends Result
{
    private Achievement<?> achievement;
    private AchievementEngine engine;

    public static AchievementRemoveResult create(Achievement<?> ach, AchievementEngine engine) { return new AchievementRemoveResult(ach, engine); }

    public AchievementRemoveResult(Achievement<?> ach, AchievementEngine engine) { achievement = ach; this.engine = engine;}

    public Achievement<?> getAchievement() { return achievement; }

    public AchievementEngine next() { return engine; }
}
