// Stand-in for the FactionsPlus plugin and its factions framework: factions, claims and /f in memory.
package me.valnolio.factionsframework;

import java.util.HashMap;
import java.util.Map;

import me.valnolio.factionsframework.command.FactionsCommand;
import me.valnolio.factionsframework.command.FactionsCommandManager;
import me.valnolio.factionsframework.faction.Faction;
import me.valnolio.factionsframework.faction.Factions;
import me.valnolio.factionsframework.objs.FPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class FactionsFramework extends JavaPlugin {
	private static FactionsFramework instance;
	public static FactionsFramework get() { return instance; }

	// Each server start makes a new plugin, and with it a new framework.
	public final Factions factions = new Factions();
	public final FactionsCommandManager commandManager = new FactionsCommandManager();
	public final Map<Player, FPlayer> fplayers = new HashMap<Player, FPlayer>();
	private boolean setUp = false;

	public FactionsFramework() { instance = this; }

	@Override
	public void onEnable() {
		ensureSetup();
	}

	// Adds FactionsPlus's own commands once.
	public void ensureSetup() {
		if (setUp) { return; }
		setUp = true;
		commandManager.addCommand(new FactionsPlusCommand("create", false));
		commandManager.addCommand(new FactionsPlusCommand("join", false));
		commandManager.addCommand(new FactionsPlusCommand("claim", true));
		commandManager.addCommand(new FactionsPlusCommand("enemy", true));
	}

	private class FactionsPlusCommand extends FactionsCommand {
		FactionsPlusCommand(String alias, boolean mustHaveFaction) {
			this.aliases.add(alias);
			this.mustHaveFaction = mustHaveFaction;
		}

		@Override
		public void run() {
			if (!isPlayer()) { msg("<red>Only players can do this."); return; }

			Faction named = args.isEmpty() ? null : factions.getFactionByID(args.get(0));
			switch (aliases.get(0)) {
				case "create":
					if (named != null) { msg("<red>That faction already exists."); return; }
					factions.join(player, factions.create(args.get(0)));
					msg("<green>You created the faction " + args.get(0) + ".");
					break;
				case "join":
					if (named == null) { msg("<red>No such faction."); return; }
					factions.join(player, named);
					msg("<green>You joined " + named.getID() + ".");
					break;
				case "claim":
					if (!factions.claim(faction, new Location(Double.parseDouble(args.get(0)), 0, Double.parseDouble(args.get(1))))) { msg("<red>That land is already claimed."); return; }
					msg("<green>Land claimed for " + faction.getID() + ".");
					break;
				case "enemy":
					if (named == null || named == faction) { msg("<red>No such faction."); return; }
					faction.getEnemies().add(named);
					named.getEnemies().add(faction);
					msg("<green>" + named.getID() + " is now your enemy.");
					break;
			}
		}
	}
}
