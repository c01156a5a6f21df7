/*
 * Single-level achievement driven by the faction's boolean "cake" entry in BoolData, worth 10
 * points once reached. isAnotherLevel and isPointOffNext both return the negation of isAchieved,
 * so as soon as the flag is set no level or point remains. A lazily created singleton is shared
 * through get(), and per-faction state is read through getFaction.
 */
package me.valnolio.factionsachievements.achievements;

import me.valnolio.factionsachievements.data.BoolData;
import me.valnolio.factionsachievements.obj.Achievement;

import org.bukkit.Material;

public class AchievementCake extends Achievement<AchievementCake>
{
    private static AchievementCake instance = null;
    public static AchievementCake get()
    {
        if (instance == null)
        { instance = new AchievementCake(); }

        return instance;
    }

    public AchievementCake()
    {
        this.setTitle("Got Cake?");
        this.setDescription("Share a cake with your Faction!");
        this.setIcon(Material.CAKE);

        this.setPointsWorth(10);
    }

    @Override
    public boolean isAchieved()
    {
        return BoolData.get(this.getFaction().getID(), "cake").getValue();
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
        // Level mirrors the flag, 0 or 1, so the engine scores this achievement as 0 or 10 points.
        if (BoolData.get(this.getFaction().getID(), "cake").getValue())
        { return 1; }

        return 0;
    }

    @Override
    public String getToAchieve()
    {
        // The same text is returned whether or not the achievement is reached.
        return "Secret";
    }
}
