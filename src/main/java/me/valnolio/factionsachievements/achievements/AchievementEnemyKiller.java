/*
 * Three-level achievement measured by the size of the faction's "enemies_killed" list in ListData,
 * with thresholds of 25, 50 and 100 and 25 points per level. Every method reads the list size
 * again on each call; nothing is cached between calls. getCurrentLevel feeds both the engine's
 * point total and the hint that getToAchieve builds.
 */
package me.valnolio.factionsachievements.achievements;

import me.valnolio.factionsachievements.data.ListData;
import me.valnolio.factionsachievements.obj.Achievement;

import org.bukkit.Material;

public class AchievementEnemyKiller extends Achievement<AchievementEnemyKiller>
{
    private static AchievementEnemyKiller instance = null;
    public static AchievementEnemyKiller get()
    {
        if (instance == null)
        { instance = new AchievementEnemyKiller(); }

        return instance;
    }

    public AchievementEnemyKiller()
    {
        this.setTitle("Enemy Killer");
        this.setDescription("Kill enemies, steal diamonds.");
        this.setIcon(Material.DIAMOND_SWORD);

        this.setPointsWorth(25);
    }

    /**
     * The thresholds must stay in ascending order, because getCurrentLevel checks them from the
     * highest down and isAchieved and isAnotherLevel use the first and last.
     */
    public int LEVEL_1 = 25;
    public int LEVEL_2 = 50;
    public int LEVEL_3 = 100;

    @Override
    public boolean isAchieved()
    {
        if (ListData.get(this.getFaction().getID(), "enemies_killed").getAllAsReadOnly().size() >= LEVEL_1)
        { return true; }

        return false;
    }

    @Override
    public boolean isAnotherLevel()
    {
        // Stays true until the count reaches 100, the top threshold.
        if (ListData.get(this.getFaction().getID(), "enemies_killed").getAllAsReadOnly().size() < LEVEL_3)
        { return true; }

        return false;
    }

    @Override
    public boolean isPointOffNext()
    {
        // The count one kill from now; for example, 24 kills gives 25, which equals LEVEL_1, so
        // the next kill crosses a level.
        int nextLevel = ListData.get(this.getFaction().getID(), "enemies_killed").getAllAsReadOnly().size() + 1;

        if (nextLevel == LEVEL_1)
        { return true; }
        else if (nextLevel == LEVEL_2)
        { return true; }
        else if (nextLevel == LEVEL_3)
        { return true; }

        return false;
    }

    @Override
    public int getTotalLevels()
    {
        return 3;
    }

    @Override
    public int getCurrentLevel()
    {
        // Checked from the highest threshold down. For example, 60 kills fails 100 but passes 50,
        // giving level 2.
        if (ListData.get(this.getFaction().getID(), "enemies_killed").getAllAsReadOnly().size() >= LEVEL_3)
        { return 3; }

        if (ListData.get(this.getFaction().getID(), "enemies_killed").getAllAsReadOnly().size() >= LEVEL_2)
        { return 2; }

        if (ListData.get(this.getFaction().getID(), "enemies_killed").getAllAsReadOnly().size() >= LEVEL_1)
        { return 1; }

        return 0;
    }

    @Override
    public String getToAchieve()
    {
        // Names the next threshold to reach. At level 3 the result is null, so callers have to
        // handle a null hint.
        switch (getCurrentLevel())
        {
            case 0:
                return "Kill " + LEVEL_1 + " unique enemies.";

            case 1:
                return "Kill " + LEVEL_2 + " unique enemies.";

            case 2:
                return "Kill " + LEVEL_3 + " unique enemies.";

            case 3:
            default:
                return null;
        }
    }
}
