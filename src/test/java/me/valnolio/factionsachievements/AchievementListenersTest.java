package me.valnolio.factionsachievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
}
