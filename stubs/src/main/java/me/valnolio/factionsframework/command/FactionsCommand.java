// Stand-in for the framework's /f sub-command base.
package me.valnolio.factionsframework.command;

import java.util.ArrayList;
import java.util.List;

import me.valnolio.factionsframework.faction.Faction;
import me.valnolio.factionsframework.objs.FPlayer;
import me.valnolio.factionsframework.objs.Perm;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class FactionsCommand {
	public List<String> aliases = new ArrayList<String>();
	public List<Perm> requiredPermissions = new ArrayList<Perm>();
	public String description;
	public boolean mustHaveFaction = false;

	// Set by the command manager for each run; player, fplayer and faction are null for the console.
	public CommandSender sender;
	public Player player;
	public FPlayer fplayer;
	public Faction faction;
	public List<String> args;

	public boolean isPlayer() { return player != null; }

	// Turns tags such as <red> into colours.
	public void msg(String message) {
		for (ChatColor color : ChatColor.values()) {
			message = message.replace("<" + color.name().toLowerCase() + ">", color.toString());
		}
		sender.sendMessage(message);
	}

	public abstract void run();
}
