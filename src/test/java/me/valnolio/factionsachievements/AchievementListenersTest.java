package me.valnolio.factionsachievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import me.valnolio.factionsachievements.achievements.AchievementEnemyKiller;
import me.valnolio.factionsachievements.data.ListData;

import org.junit.Before;
import org.junit.Test;

public class AchievementListenersTest extends StandInServer
{
    @Before
    public void startServer() throws Exception
    { start(true); }

    @Test
    public void theTwentyFifthMemberAnnouncesLevelOne() throws Exception
    {
        run("join p1", "p1 f create Crowd");
        for (int i = 2; i <= 23; i++)
        { run("join p" + i, "p" + i + " f join Crowd"); }

        String out = run("join p24", "p24 f join Crowd");
        assertFalse(out, out.contains("is now at level"));

        out = run("join p25", "p25 f join Crowd");
        assertTrue(out, out.contains("[p1] Achievement reached! Faction Members is now at level 1"));
        assertEquals(24, out.split("Faction Members is now at level 1").length - 1);
    }

    @Test
    public void aCakeOnOwnLandIsAchievedOnce() throws Exception
    {
        run("join alice", "join bob", "join eve", "alice f create Cake", "bob f join Cake", "alice f claim 0 0", "eve f create Other", "eve f claim 32 0");

        // Stone is not a cake, and 33,1 falls in Other's chunk 2,0. 100,100 is in unclaimed chunk
        // 6,6, and eve is not in Cake, so none of these prints anything.
        assertEquals("", run("place alice STONE 1 1", "place alice CAKE_BLOCK 33 1", "place alice CAKE_BLOCK 100 100", "place eve CAKE 1 1"));

        String out = run("place alice CAKE 1 1");
        assertTrue(out, out.contains("[alice] Achievement reached! Got Cake? has now been achieved."));
        assertTrue(out, out.contains("[bob] Achievement reached! Got Cake? has now been achieved."));
        // Once the achievement is reached, a second cake from another member announces nothing.
        assertEquals("", run("place bob CAKE_BLOCK 2 2"));
    }

    @Test
    public void twoMembersThroughAPortalWithinAHundredTicks() throws Exception
    {
        run("join alice", "join bob", "join carol", "alice f create Deep", "bob f join Deep", "carol f join Deep", "alice f claim 0 0");

        // Not from their own land, the same member twice, and a partner after 100 ticks all miss.
        assertEquals("", run("portal alice 40 40", "portal bob 1 1", "portal bob 1 1", "tick 100", "portal alice 1 1", "tick 99"));

        // alice went through at tick 100 and carol at tick 199, which is 99 ticks apart, so carol
        // pairs with alice. bob, at tick 0, is too far back.
        String out = run("portal carol 1 1");
        assertTrue(out, out.contains("[bob] Achievement reached! Deeper Together has now been achieved by carol and alice"));
    }

    @Test
    public void eachEnemyKilledCountsOnce() throws Exception
    {
        // Lowering LEVEL_1 to 2 makes the second distinct enemy kill reach level one.
        AchievementEnemyKiller.get().LEVEL_1 = 2;
        run("join alice", "join v1", "join v2", "join n1", "alice f create Hunt", "v1 f create Prey", "v2 f join Prey", "v1 f enemy Hunt", "n1 f create Neutral");

        // Neutral is not Hunt's enemy, and the second kill of v1 repeats a stored enemy, so only
        // the first kill of v1 is stored.
        assertEquals("", run("kill alice n1", "kill alice v1", "kill alice v1"));
        assertEquals(1, ListData.get("Hunt", "enemies_killed").getAllAsReadOnly().size());

        String out = run("kill alice v2");
        assertTrue(out, out.contains("[alice] Achievement reached! Enemy Killer is now at level 1 thanks to alice"));
        assertEquals(2, ListData.get("Hunt", "enemies_killed").getAllAsReadOnly().size());
    }
}
