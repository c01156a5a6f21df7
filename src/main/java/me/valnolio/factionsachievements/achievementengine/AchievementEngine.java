/*
 * Lazily created singleton that holds the list of registered achievements. add and remove return
 * result objects: the positive flag tells whether the list changed, and next() hands back the
 * engine for chaining. getPointsFor totals a faction's score over every registered achievement.
 */
package me.valnolio.factionsachievements.achievementengine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.valnolio.factionsachievements.achievementengine.results.AchievementAddResult;
import me.valnolio.factionsachievements.achievementengine.results.AchievementRemoveResult;
import me.valnolio.factionsachievements.obj.Achievement;
import me.valnolio.factionsframework.faction.Faction;

public class AchievementEngine
{
    private static AchievementEngine instance = null;
    public static AchievementEngine get()
    {
        if (instance == null)
        { instance = new AchievementEngine(); }

        return instance;
    }

    /**
     * No duplicates, as judged by equals through contains. Both add and remove keep this rule.
     */
    private List<Achievement<?>> achievements = new ArrayList<Achievement<?>>();

    public final AchievementAddResult add(Achievement<?> achievement)
    {
        AchievementAddResult res = AchievementAddResult.create(achievement, this);

        // A duplicate leaves the list unchanged and yields a negative result rather than an
        // exception.
        if (achievements.contains(achievement))
        { res.setPositive(false); return res; }

        achievements.add(achievement);
        res.setPositive(true);
        return res;
    }

    public final AchievementRemoveResult remove(Achievement<?> achievement)
    {
        AchievementRemoveResult res = AchievementRemoveResult.create(achievement, this);

        if (!achievements.contains(achievement))
        { res.setPositive(false); return res; }

        achievements.remove(achievement);
        res.setPositive(true);
        return res;
    }

    public final AchievementRemoveResult removeAll()
    {
        // The result carries a null achievement and is always positive, even when the list was
        // already empty.
        AchievementRemoveResult res = AchievementRemoveResult.create(null, this);

        achievements.clear();
        res.setPositive(true);
        return res;
    }

    public final List<Achievement<?>> getAchievements()
    {
        // A read-only view over the live list, so it shows later adds and removes. Callers cannot
        // modify the list through it.
        return Collections.unmodifiableList(achievements);
    }

    public final int getPointsFor(Faction faction)
    {
        int points = 0;
        for (Achievement<?> base : get().getAchievements())
        {
            // Each registered achievement is bound to the given faction through forFaction before
            // its level is read.
            Achievement<?> achievement = (Achievement<?>) base.forFaction(faction);

            // Points are the per-level worth times the reached level. For example, Enemy Killer at
            // level 2 adds 25 × 2 = 50, and a set cake flag adds 10 × 1 = 10.
            points += (achievement.getPointsWorth() * achievement.getCurrentLevel());
        }

        return points;
    }

    /**
     * The per-item results are dropped, so duplicates in the argument are skipped without notice.
     */
    public void addAll(List<Achievement<?>> achievements)
    {
        for (Achievement<?> achievement : achievements)
        { add(achievement); }
    }

}
