/*
 * Outcome of AchievementEngine.add. It carries the achievement passed in and the engine, which
 * next() returns so calls can be chained, as in engine.add(a).next().add(b). Whether the add
 * happened is read through isPositive.
 */
package me.valnolio.factionsachievements.achievementengine.results;

import me.valnolio.factionsachievements.achievementengine.AchievementEngine;
import me.valnolio.factionsachievements.obj.Achievement;

public class AchievementAddResult extends Result
{
    private Achievement<?> achievement;
    private AchievementEngine engine;

    public static AchievementAddResult create(Achievement<?> ach, AchievementEngine engine) { return new AchievementAddResult(ach, engine); }

    public AchievementAddResult(Achievement<?> ach, AchievementEngine engine) { achievement = ach; this.engine = engine; }

    public Achievement<?> getAchievement() { return achievement; }

    public AchievementEngine next() { return engine; }
}
