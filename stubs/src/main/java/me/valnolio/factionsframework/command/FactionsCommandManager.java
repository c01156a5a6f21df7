// Stand-in for the framework's /f command manager.
package me.valnolio.factionsframework.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.valnolio.factionsframework.FactionsFramework;
import me.valnolio.factionsframework.objs.FPlayer;
import me.valnolio.factionsframework.objs.NotifyEvent;
import me.valnolio.factionsframework.objs.Perm;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FactionsCommandManager {
	public static FactionsCommandManager get() { return FactionsFramework.get().commandManager; }

	private final List<FactionsCommand> commands = new ArrayList<FactionsCommand>();

	public void addCommand(FactionsCommand command) { commands.add(command); }

	public void removeCommand(FactionsCommand command) { commands.remove(command); }

	// The stand-in finds commands on every run, so there is nothing to refresh when told.
	public void notify(NotifyEvent event) { }

	// Runs "/f <alias> [args]" for the sender. The console has every permission and needs no faction.
	public void execute(CommandSender sender, String[] args) {
		for (FactionsCommand command : commands) {
			if (args.length == 0 || !command.aliases.contains(args[0])) { continue; }

			for (Perm perm : command.requiredPermissions) {
				if (!sender.hasPermission(perm.getNode())) { sender.sendMessage(perm.getMessage()); return; }
			}

			Player player = sender instanceof Player ? (Player) sender : null;
			FPlayer fplayer = player == null ? null : FPlayer.get(player);
			if (command.mustHaveFaction && fplayer != null && !fplayer.hasFaction()) {
				sender.sendMessage("You must be in a faction to do that.");
				return;
			}

			command.sender = sender;
			command.player = player;
			command.fplayer = fplayer;
			command.faction = fplayer == null ? null : fplayer.getFaction();
			command.args = Arrays.asList(args).subList(1, args.length);
			command.run();
			return;
		}
		sender.sendMessage("Unknown faction command.");
	}
}
