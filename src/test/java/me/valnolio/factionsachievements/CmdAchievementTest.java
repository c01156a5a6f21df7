/*
 * Checks the chest that /f achievements (or achiv) opens. This covers its title with the faction's
 * points, its size in slots, and one icon per registered achievement with name, level and lore. It
 * also checks who is refused the chest and how other plugins change the list through
 * AchievementEngine.
 */
package me.valnolio.factionsachievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import me.valnolio.factionsachievements.achievementengine.AchievementEngine;
import me.valnolio.factionsachievements.achievements.AchievementCake;
import me.valnolio.factionsachievements.achievements.AchievementMembers;
import me.valnolio.factionsframework.faction.Faction;
import me.valnolio.factionsframework.faction.Factions;

import org.junit.Before;
import org.junit.Test;

public class CmdAchievementTest extends StandInServer
{
    @Before
    public void startServer() throws Exception
    { start(true); }

    @Test
    public void theChestShowsPointsAndEachAchievement() throws Exception
    {
        run("join alice", "op alice", "alice f create Show", "alice f claim 0 0", "place alice CAKE 1 1");

        String out = run("alice f achiv");
        // Got Cake? is the only achievement reached here, so the 10 points in the title come from
        // it alone.
        assertTrue(out, out.contains("opened chest \"Achievements 10 pts\" (9 slots)"));
        assertTrue(out, out.contains("CAKE \"Got Cake? (level 1/1)\" glowing [Share a cake with your Faction!, Achieved!]"));
        assertTrue(out, out.contains("EYE_OF_ENDER \"Faction Members\" [Build your Faction with people-power!, Not yet achieved., To achieve next level: Reach 25 members.]"));
        assertTrue(out, out.contains("OBSIDIAN \"Deeper Together\" [Exploring the Nether as a Faction!, Not yet achieved., To achieve: Teleport with another member!]"));
        // Each icon prints on its own line, starting with "[alice]" and three spaces, so five such
        // lines mean five icons.
        assertEquals(5, out.split("\n\\[alice\\]   ").length - 1);
    }

    @Test
    public void landMonopolyFollowsTheClaims() throws Exception
    {
        run("join alice", "op alice", "alice f create Land");
        // Claims at x 0, 16, 32 and 48 fall in four separate chunks.
        for (int i = 0; i < 4; i++)
        { run("alice f claim " + (i * 16) + " 0"); }

        String out = run("alice f achievements");
        assertTrue(out, out.contains("GRASS \"Land Monopoly\" [Monopolise the map!, Not yet achieved., To achieve next level: Gain 1 more claims.]"));

        out = run("alice f claim 64 0", "alice f achievements");
        assertTrue(out, out.contains("opened chest \"Achievements 25 pts\""));
        // The fifth claim reaches level one of five. With nothing else reached the title shows 25
        // points, and the next level wants 45 more claims, 50 in all.
        assertTrue(out, out.contains("GRASS \"Land Monopoly (level 1/5)\" glowing [Monopolise the map!, To achieve next level: Gain 45 more claims.]"));
    }

    @Test
    public void theChestIsRefusedToTheConsoleTheUnpermittedAndTheFactionless() throws Exception
    {
        run("join alice", "alice f create Closed", "join bob", "op bob");

        assertEquals("This is a player-only command.\n", run("console f achievements"));
        // alice leads Closed but is no operator, so the permission check stops her. bob is an
        // operator with no faction, so he gets past that check, but no chest opens.
        assertEquals("[alice] You don't have permission to view achievments.\n", run("alice f achievements"));
        assertFalse(run("bob f achievements").contains("opened chest"));
        assertNull(server.players.get("alice").opened);
        assertNull(server.players.get("bob").opened);
    }

    @Test
    public void otherPluginsAddAndRemoveAchievements() throws Exception
    {
        run("join alice", "op alice", "alice f create Engine", "alice f claim 0 0", "place alice CAKE 1 1");
        Faction faction = Factions.get().getFactionByID("Engine");
        AchievementEngine engine = AchievementEngine.get();

        // Adding an achievement that is already registered fails and leaves the points as they
        // were. The first removal succeeds and takes away the 10 points, and a second removal
        // fails.
        assertFalse(engine.add(AchievementCake.get()).isPositive());
        assertEquals(10, engine.getPointsFor(faction));
        assertTrue(engine.remove(AchievementCake.get()).isPositive());
        assertFalse(engine.remove(AchievementCake.get()).isPositive());
        assertEquals(0, engine.getPointsFor(faction));

        // Ten achievements fill two rows.
        for (int i = 0; i < 6; i++)
        { assertTrue(engine.add(i == 0 ? AchievementCake.get() : new AchievementMembers()).isPositive()); }
        assertTrue(run("alice f achievements").contains("(18 slots)"));

        engine.removeAll();
        assertTrue(engine.getAchievements().isEmpty());
        assertEquals(0, engine.getPointsFor(faction));
    }
}
