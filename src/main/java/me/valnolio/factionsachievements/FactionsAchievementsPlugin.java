/*
 * Base class around Bukkit's plugin lifecycle. The final onEnable and onDisable hand off to the
 * subclass's enabled() and disabled(), and any Throwable they raise goes to logError instead of
 * reaching the server. log prints a prefixed console line and returns this, so calls can be
 * chained. logError writes a report file into a logs folder under the data folder, echoes the
 * trace to the console and tells online operators.
 */
package me.valnolio.factionsachievements;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class FactionsAchievementsPlugin extends JavaPlugin
{
    @Override
    public final void onEnable()
    {
        try
        { enabled(); }
        catch (Throwable e)
        { logError(e); }
    }

    @Override
    public final void onDisable()
    {
        try
        {
            // Every listener this plugin registered is removed before subclass teardown runs, so
            // no event handler fires while commands and state are being taken down.
            HandlerList.unregisterAll(this);
            disabled();
        }
        catch (Throwable e)
        { logError(e); }
    }

    /**
     * Registers the listener with this plugin as owner, which lets unregisterAll in onDisable
     * remove it. Returns this for chaining.
     */
    public final FactionsAchievementsPlugin registerListener(Listener listener)
    {
        this.getServer().getPluginManager().registerEvents(listener, this);
        return this;
    }

    public final FactionsAchievementsPlugin log(String msg)
    {
        getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "[FactionsAchievements] " + ChatColor.RESET + ChatColor.WHITE + msg);
        return this;
    }

    public abstract void enabled();
    public abstract void disabled();

    public final void logError(Throwable e)
    {
        File logFolder = new File(getDataFolder(), "logs");
        // The file is named after the current time in epoch milliseconds, so each error normally
        // gets its own file.
        File errorLog = new File(logFolder, "" + new Date().getTime() + ".errorlog");

        if (!logFolder.exists())
        { logFolder.mkdirs(); }

        PrintWriter writer = null;
        // If the writer cannot be opened, the finally block still runs: the console message and
        // stack trace are printed, then the null check returns.
        try
        { writer = new PrintWriter(errorLog, "UTF-8"); }
        catch (FileNotFoundException | UnsupportedEncodingException ex) { ex.printStackTrace(); }
        finally
        {
            log(ChatColor.RED + "[Error]" + ChatColor.DARK_PURPLE + " Oh no, an internal error has occurred! :-(");
            e.printStackTrace();

            // Without this return the method would go on to use and close a null writer. As a
            // result, operators are not notified when the file could not be created.
            if (writer == null) { return; }

            log(ChatColor.RED + "[Error]" +ChatColor.DARK_PURPLE+" It has been saved to "+errorLog.getPath());
            log(ChatColor.RED + "[Error]"+ChatColor.DARK_PURPLE+" Please upload to pastebin.com and include in any error reports.");

            writer.println("----------------------------------------");
            writer.println("Error Log started on " + new Date().toString());
            writer.println("----------------------------------------");
            writer.println("Server Version: " + getServer().getVersion());
            writer.println("FactionsAchievements Version: " + getDescription().getVersion());

            // Each lookup is in its own try because getPlugin returns null for a plugin that is
            // not installed. A missing plugin then drops only its own line from the report.
            try
            { writer.println("Factions Version: " + getServer().getPluginManager().getPlugin("Factions").getDescription().getVersion()); }catch (Exception e1) {}
            try
            { writer.println("MassiveCore Version: " + getServer().getPluginManager().getPlugin("MassiveCore").getDescription().getVersion()); }catch (Exception e1) {}
            try
            { writer.println("FactionsExtended Version: " + getServer().getPluginManager().getPlugin("FactionsExtended").getDescription().getVersion()); }catch (Exception e1) {}

            writer.println("----------------------------------------");
            writer.println("Error:" + e.getMessage());
            writer.println("----------------------------------------");
            e.printStackTrace(writer);
            writer.println("----------------------------------------");

            // Only online operators get the chat notice. Other players see nothing.
            for (Player p : this.getServer().getOnlinePlayers())
            { if (p.isOp()) { p.sendMessage(ChatColor.RED + "An internal error has occured inside FactionsAchievements. Please check console."); } }
        }

        // Reached only when the writer was created; closing it flushes the report to disk.
        writer.close();
    }
}
