/*
 * Checks that a faction's achievement progress is written to database/<faction>.db under the
 * plugin folder. Also checks that a list already in such a file is loaded before new entries are
 * added to it. Each test starts with Keep, which owns chunk 0,0 and has alice and bob as members,
 * and Foe, whose enemy is Keep.
 */
package me.valnolio.factionsachievements;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import me.valnolio.factionsachievements.data.ListData;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

public class AchievementDataTest extends StandInServer
{
    @Before
    public void startServer() throws Exception
    {
        start(true);
        run("join alice", "op alice", "join bob", "join eve", "alice f create Keep", "bob f join Keep", "alice f claim 0 0",
                "eve f create Foe", "eve f enemy Keep");
    }

    private FileConfiguration stored(String faction)
    {
        return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "plugins/FactionsAchievements/database/" + faction + ".db"));
    }

    @Test
    public void everyKeyOfAFactionReachesTheFile() throws Exception
    {
        // The cake at 1,1 and the portal uses at 2,2 and 3,3 all lie in Keep's chunk 0,0. Killing
        // eve of the enemy Foe adds one entry to enemies_killed.
        run("alice f achievements", "place alice CAKE_BLOCK 1 1", "portal alice 2 2", "portal bob 3 3", "kill alice eve");

        FileConfiguration stored = stored("Keep");
        assertEquals("true", stored.getString("cake"));
        assertEquals("true", stored.getString("deeper-together"));
        assertEquals(1, stored.getStringList("enemies_killed").size());
    }

    @Test
    public void aStoredListIsReadBackAndKept() throws Exception
    {
        File file = new File(folder.getRoot(), "plugins/FactionsAchievements/database/Foe.db");
        file.getParentFile().mkdirs();
        // The file is written before ListData first loads Foe's list, so its one entry is what the
        // read returns.
        Files.write(file.toPath(), "enemies_killed:\n- earlier\n".getBytes("UTF-8"));

        assertEquals(Arrays.asList("earlier"), ListData.get("Foe", "enemies_killed").getAllAsReadOnly());
        // eve's kill of alice is added to the entry read from the file, which gives two.
        run("kill eve alice");
        assertEquals(2, stored("Foe").getStringList("enemies_killed").size());
    }
}
