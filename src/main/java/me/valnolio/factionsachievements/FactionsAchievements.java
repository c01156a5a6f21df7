/*
 * Starts and stops the plugin. On enable it checks that the FactionsPlus plugin is running, then
 * loads the five default achievements into the AchievementEngine and installs commands, listeners
 * and metrics. On disable it takes these down again and empties the engine. The static instance is
 * set by the constructor and cleared when the dependency check fails, and disabled() treats a null
 * instance as a sign that setup never ran.
 */
package me.valnolio.factionsachievements;

import java.util.List;

import me.valnolio.factionsachievements.achievementengine.AchievementEngine;
import me.valnolio.factionsachievements.achievements.AchievementCake;
import me.valnolio.factionsachievements.achievements.AchievementDeeperTogether;
import me.valnolio.factionsachievements.achievements.AchievementEnemyKiller;
import me.valnolio.factionsachievements.achievements.AchievementLandMonopoly;
import me.valnolio.factionsachievements.achievements.AchievementMembers;
import me.valnolio.factionsachievements.commands.FactionsAchievementsCommands;
import me.valnolio.factionsachievements.listener.FactionsAchievementsListeners;
import me.valnolio.factionsachievements.obj.Achievement;
import me.valnolio.factionsachievements.tools.Metrics;
import me.valnolio.factionsachievements.tools.Util;

import org.bukkit.ChatColor;

public class FactionsAchievements extends FactionsAchievementsPlugin
{
    private static FactionsAchievements instance;
    public static FactionsAchievements get() { return instance; }

    public FactionsAchievements() { instance = this; }

    /**
     * Filled at construction from each achievement's singleton; addDefaults registers them with
     * the engine in this order.
     */
    public List<Achievement<?>> achievements = Util.get().asList
    (
            AchievementMembers.get(),
            AchievementCake.get(),
            AchievementEnemyKiller.get(),
            AchievementLandMonopoly.get(),
            AchievementDeeperTogether.get()
    );

    @Override
    public void enabled()
    {
        if (instance == null) { instance = this; }

        if (!getServer().getPluginManager().isPluginEnabled("FactionsPlus"))
        {
            log("Please add the plugin FactionsPlus to use FactionsAchievements!")
                    .log("It is a " + ChatColor.BOLD + ChatColor.RED + "required" + ChatColor.WHITE + " dependency.");

            // Cleared before disablePlugin because Bukkit calls onDisable from there, and
            // disabled() then returns early instead of removing commands and listeners that were
            // never installed.
            instance = null;
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

        // The engine is filled before commands and listeners go in, so none of them can run
        // against an empty achievement list.
        addDefaults();

        FactionsAchievementsCommands.get().addCommands();
        FactionsAchievementsListeners.get().enable();

        Metrics.get(this).attemptEnable();
    }

    @Override
    public void disabled()
    {
        if (instance == null) { return; }

        FactionsAchievementsCommands.get().removeCommands();
        FactionsAchievementsListeners.get().disable();

        AchievementEngine.get().removeAll();

        // Any Throwable from metrics shutdown is discarded so that a metrics failure cannot
        // surface as a logged plugin error during disable.
        try
        { Metrics.get().disable(); }catch(Throwable e){}
    }

    private void addDefaults()
    {
        AchievementEngine.get().addAll(achievements);
    }
}
