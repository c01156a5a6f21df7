package me.valnolio.factionsachievements;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

/**
 * Starts the stand-in server in a temporary folder with the plugin from target/classes, as a
 * server loads it by its plugin.yml. The plugin keeps its data in singletons for the whole JVM,
 * so each test uses faction names of its own.
 */
public abstract class StandInServer
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected ByteArrayOutputStream output = new ByteArrayOutputStream();
    protected ConsoleServer server;

    protected ConsoleServer start(boolean withFactionsPlus) throws Exception
    {
        server = new ConsoleServer(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
        server.start(withFactionsPlus, Collections.singletonList(new File("target/classes")));
        return server;
    }

    /**
     * Runs the console lines and returns what they printed.
     */
    protected String run(String... lines) throws Exception
    {
        output.reset();
        for (String line : lines)
        { server.run(line); }

        return output.toString("UTF-8");
    }

    @After
    public void stop()
    {
        if (server != null) { server.stop(); }
    }
}
