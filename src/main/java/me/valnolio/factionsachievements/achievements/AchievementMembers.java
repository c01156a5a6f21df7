/*
 * Three-level achievement measured by the faction's member count, with thresholds of 25, 50 and
 * 100 and 10 points per level. The thresholds are protected fields, so a subclass can change them,
 * but they must stay in ascending order for the top-down check in getCurrentLevel.
 */
package me.valnolio.factionsachievements.achievements;

import me.valnolio.factionsachievements.obj.Achievement;

import org.bukkit.Material;

public class AchievementMembers extends Achievement<AchievementMembers>
{
    private static AchievementMembers instance = null;
    public static AchievementMembers get()
    {
        if (instance == null)
        { instance = new AchievementMembers(); }

        return instance;
    }

    public AchievementMembers()
    {
        this.setTitle("Faction Members");
        this.setDescription("Build your Faction with people-power!");
        this.setIcon(Material.EYE_OF_ENDER);

        this.setPointsWorth(10);
    }

    protected int LEVEL_1 = 25;
    protected int LEVEL_2 = 50;
    protected int LEVEL_3 = 100;

    @Override
    public boolean isAchieved()
    {
        if (getFaction().getMembers().size() >= LEVEL_1)
        { return true; }

        return false;
    }

    @Override
    public boolean isAnotherLevel()
    {
        // Stays true until the faction has 100 members.
        if (getFaction().getMembers().size() >= LEVEL_3)
        { return false; }

        return true;
    }

    @Override
    public boolean isPointOffNext()
    {
        // The member count after one more join. For example, 49 members gives 50, which equals
        // LEVEL_2, so this returns true.
        int nextLevel = getFaction().getMembers().size() + 1;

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
        // Checked from the highest threshold down. For example, 30 members passes only 25, giving
        // level 1, which is worth 10 points.
        if (getFaction().getMembers().size() >= LEVEL_3)
        { return 3; }

        if (getFaction().getMembers().size() >= LEVEL_2)
        { return 2; }

        if (getFaction().getMembers().size() >= LEVEL_1)
        { return 1; }

        return 0;
    }

    @Override
    public String getToAchieve()
    {
        // Names the next member target. At level 3 the result is null.
        switch (getCurrentLevel())
        {
            case 0:
                return "Reach " + LEVEL_1 + " members.";

            case 1:
                return "Reach " + LEVEL_2 + " members.";

            case 2:
                return "Reach " + LEVEL_3 + " members.";

            case 3:
            default:
                return null;
        }
    }
}
