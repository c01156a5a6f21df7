/*
 * Five-level achievement measured by the faction's claimed land count, with thresholds of 5, 50,
 * 100, 200 and 250 and 25 points per level. Each method asks getFaction().getLandCount() again on
 * every check.
 */
package me.valnolio.factionsachievements.achievements;

import me.valnolio.factionsachievements.obj.Achievement;

import org.bukkit.Material;

public class AchievementLandMonopoly extends Achievement<AchievementLandMonopoly>
{
    private static AchievementLandMonopoly instance = null;
    public static AchievementLandMonopoly get()
    {
        if (instance == null)
        { instance = new AchievementLandMonopoly(); }

        return instance;
    }

    public AchievementLandMonopoly()
    {
        this.setTitle("Land Monopoly");
        this.setDescription("Monopolise the map!");
        this.setIcon(Material.GRASS);

        this.setPointsWorth(25);
    }

    /**
     * The thresholds must stay in ascending order, because getCurrentLevel tests them from the top
     * down.
     */
    public final int LEVEL_1 = 5;
    public final int LEVEL_2 = 50;
    public final int LEVEL_3 = 100;
    public final int LEVEL_4 = 200;
    public final int LEVEL_5 = 250;

    @Override
    public boolean isAchieved()
    {
        if (getFaction().getLandCount() >= LEVEL_1)
        { return true; }

        return false;
    }

    @Override
    public boolean isAnotherLevel()
    {
        // Stays true until the land count reaches 250.
        if (getFaction().getLandCount() < LEVEL_5)
        { return true; }

        return false;
    }

    @Override
    public boolean isPointOffNext()
    {
        // The land count after one more claim. For example, 49 claims gives 50, which equals
        // LEVEL_2, so this returns true.
        int nextLevel = getFaction().getLandCount() + 1;

        if (nextLevel == LEVEL_1)
        { return true; }
        else if (nextLevel == LEVEL_2)
        { return true; }
        else if (nextLevel == LEVEL_3)
        { return true; }
        else if (nextLevel == LEVEL_4)
        { return true; }
        else if (nextLevel == LEVEL_5)
        { return true; }

        return false;
    }

    @Override
    public int getTotalLevels()
    {
        return 5;
    }

    @Override
    public int getCurrentLevel()
    {
        // Checked from the highest threshold down. For example, 120 claims fails 250 and 200 but
        // passes 100, giving level 3.
        if (getFaction().getLandCount() >= LEVEL_5)
        { return 5; }

        if (getFaction().getLandCount() >= LEVEL_4)
        { return 4; }

        if (getFaction().getLandCount() >= LEVEL_3)
        { return 3; }

        if (getFaction().getLandCount() >= LEVEL_2)
        { return 2; }

        if (getFaction().getLandCount() >= LEVEL_1)
        { return 1; }

        return 0;
    }

    @Override
    public String getToAchieve()
    {
        // Reports the claims still missing for the next threshold. For example, at level 2 with 60
        // claims, this returns "Gain 40 more claims.". At level 5 it returns null.
        switch (getCurrentLevel())
        {
            case 0:
                return "Gain " + (LEVEL_1 - getFaction().getLandCount()) + " more claims.";

            case 1:
                return "Gain " + (LEVEL_2 - getFaction().getLandCount()) + " more claims.";

            case 2:
                return "Gain " + (LEVEL_3 - getFaction().getLandCount()) + " more claims.";

            case 3:
                return "Gain " + (LEVEL_4 - getFaction().getLandCount()) + " more claims.";

            case 4:
                return "Gain " + (LEVEL_5 - getFaction().getLandCount()) + " more claims.";


            case 5:
            default:
                return null;
        }
    }
}
