/*
 * Single-level achievement read from the faction's boolean "deeper-together" entry in BoolData,
 * worth 20 points when set. isAnotherLevel and isPointOffNext both return the negation of
 * isAchieved, so once the flag is true nothing further is pending. A lazily created singleton is
 * handed out by get(), and the faction comes from getFaction in the base class.
 */
package me.valnolio.factionsachievements.achievements;

import me.valnolio.factionsachievements.data.BoolData;
import me.valnolio.factionsachievements.obj.Achievement;

import org.bukkit.Material;

public class AchievementDeeperTogether extends Achievement<AchievementDeeperTogether>
{
    private static AchievementDeeperTogether instance = null;
    public static AchievementDeeperTogether get()
    {
        if (instance == null)
        { instance = new AchievementDeeperTogether(); }

        return instance;
    }

    public AchievementDeeperTogether()
    {
        this.setTitle("Deeper Together");
        this.setDescription("Exploring the Nether as a Faction!");
        this.setIcon(Material.OBSIDIAN);

        this.setPointsWorth(20);
    }

    @Override
    public boolean isAchieved()
    {
        return BoolData.get(this.getFaction().getID(), "deeper-together").getValue();
    }

    @Override
    public boolean isAnotherLevel()
    {
        if (isAchieved()) { return false; }
        return true;
    }

    @Override
    public boolean isPointOffNext()
    {
        if (isAchieved()) { return false; }
        return true;
    }

    @Override
    public int getTotalLevels()
    {
        return 1;
    }

    @Override
    public int getCurrentLevel()
    {
        // Level mirrors the flag, 0 or 1, which the engine turns into 0 or 20 points.
        if (BoolData.get(this.getFaction().getID(), "deeper-together").getValue())
        { return 1; }

        return 0;
    }

    @Override
    public String getToAchieve()
    {
        // The same hint is returned at both levels.
        return "Teleport with another member!";
    }

}
