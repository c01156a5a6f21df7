package me.valnolio.factionsachievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import me.valnolio.factionsachievements.achievementengine.AchievementEngine;

import org.bukkit.event.HandlerList;
import org.bukkit.plugin.RegisteredListener;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class PluginStartTest extends StandInServer
{
    private Set<String> listeners()
    {
        Set<String> names = new HashSet<String>();
        // Collects the simple class names of the listeners still registered, so tests count
        // distinct listener classes.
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

    @Test
    public void disablingLeavesNothingRunning() throws Exception
    {
        start(true);
        run("join alice", "op alice", "alice f create Gone", "alice f claim 0 0");
        server.disablePlugin(server.getPlugin("FactionsAchievements"));

        assertEquals("[alice] Unknown faction command.\n", run("alice f achievements"));
        assertEquals("", run("place alice CAKE 1 1"));
        assertTrue(AchievementEngine.get().getAchievements().isEmpty());
        assertTrue(listeners().isEmpty());
    }

    @Test
    public void anInternalErrorIsLoggedAndOperatorsAreTold() throws Exception
    {
        // A file in the place of the database folder makes every save fail.
        File dataFolder = folder.newFolder("plugins", "FactionsAchievements");
        new File(dataFolder, "database").createNewFile();
        start(true);

        // bob's cake on claimed land triggers a save that fails. Only alice, the operator, is told
        // of the error.
        String out = run("join alice", "op alice", "join bob", "alice f create Broken", "bob f join Broken", "alice f claim 0 0", "place bob CAKE 1 1");
        assertTrue(out, out.contains("[alice] An internal error has occured inside FactionsAchievements. Please check console."));
        assertFalse(out, out.contains("[bob] An internal error"));

        // The error is written to one file in the plugin's logs folder, holding the server and
        // plugin versions and the stack trace through Key.writeRaw.
        File[] logs = new File(dataFolder, "logs").listFiles();
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        assertTrue(log, log.contains("Server Version: stand-in (MC: 1.12.2)") && log.contains("FactionsAchievements Version: 1.0"));
        assertTrue(log, log.contains("at me.valnolio.factionsachievements.data.obj.Key.writeRaw"));
    }

    private BlockingQueue<String> reports(String optOut) throws Exception
    {
        final BlockingQueue<String> reports = new ArrayBlockingQueue<String>(10);
        // Port 0 lets the system choose a free port, which is read back below for the url in the
        // config.
        HttpServer stats = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stats.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException
            {
                // The \A delimiter makes next() return the whole request body as one string. The
                // queue holds up to ten reports.
                reports.add(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
                // Status 200 with length -1 sends no body, and Metrics counts this as success.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        stats.start();

        File config = new File(folder.newFolder("plugins", "PluginMetrics"), "config.yml");
        // The config is written before start, so attemptEnable finds this url and writes no
        // defaults.
        Files.write(config.toPath(), ("opt-out: " + optOut + "\nurl: http://127.0.0.1:" + stats.getAddress().getPort() + "/\n").getBytes("UTF-8"));
        start(true);
        return reports;
    }

    @Test
    public void metricsReportsToTheUrlUnlessOptedOut() throws Exception
    {
        String report = reports("false").poll(10, TimeUnit.SECONDS);
        // Spaces become + and the parentheses and colon are percent-encoded. players is 0 because
        // no one has joined.
        assertEquals("plugin=FactionsAchievements&version=1.0&server=stand-in+%28MC%3A+1.12.2%29&players=0", report);
    }

    @Test
    public void metricsSendsNothingWhenOptedOut() throws Exception
    {
        // A one-second wait is enough, since an enabled timer sends its first report with no
        // delay.
        assertEquals(null, reports("true").poll(1, TimeUnit.SECONDS));
    }
}
