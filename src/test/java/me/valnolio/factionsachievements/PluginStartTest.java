package me.valnolio.factionsachievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import me.valnolio.factionsachievements.achievementengine.AchievementEngine;

import org.bukkit.event.HandlerList;
import org.bukkit.plugin.RegisteredListener;
import org.junit.Test;

public class PluginStartTest extends StandInServer
{
    private Set<String> listeners()
    {
        Set<String> names = new HashSet<String>();
        for (RegisteredListener handler : HandlerList.ALL)
        { names.add(handler.listener.getClass().getSimpleName()); }

        return names;
    }

    @Test
    public void startsBesideFactionsPlusAndOpensTheChest() throws Exception
    {
        start(true);
        assertTrue(server.isPluginEnabled("FactionsAchievements"));
        assertEquals(5, AchievementEngine.get().getAchievements().size());
        assertEquals(5, listeners().size());

        String out = run("join alice", "op alice", "alice f create Start", "alice f achievements");
        assertTrue(out, out.contains("[alice] opened chest \"Achievements 0 pts\" (9 slots)"));
        assertEquals(5, out.split("\n\\[alice\\]   ").length - 1);
    }

    @Test
    public void disablesItselfWithoutFactionsPlus() throws Exception
    {
        start(false);
        assertTrue(output.toString("UTF-8").contains("Please add the plugin FactionsPlus to use FactionsAchievements!"));
        assertFalse(server.isPluginEnabled("FactionsAchievements"));
        assertTrue(AchievementEngine.get().getAchievements().isEmpty());
        assertTrue(listeners().isEmpty());
    }
}
