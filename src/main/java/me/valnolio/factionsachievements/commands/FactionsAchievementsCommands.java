/*
 * Lazily created holder that adds the achievement command to the framework's command manager and
 * removes it again. The constructor makes sure the framework is set up. addCommands registers the
 * command and then sends the Loaded notice. removeCommands takes back the same command instance.
 */
package me.valnolio.factionsachievements.commands;

import me.valnolio.factionsframework.FactionsFramework;
import me.valnolio.factionsframework.command.FactionsCommandManager;
import me.valnolio.factionsframework.objs.NotifyEvent;

public class FactionsAchievementsCommands {
	private static FactionsAchievementsCommands instance = null;
	public static FactionsAchievementsCommands get() {
		if (instance == null)
			instance = new FactionsAchievementsCommands();

		return instance;
	}

	public FactionsAchievementsCommands() {
		FactionsFramework.get().ensureSetup();
	}

	/**
	 * This one instance is the one that addCommands registers and removeCommands removes, so both
	 * calls act on the same object.
	 */
	private CmdAchievement cmdAchievement = new CmdAchievement();

	public FactionsAchievementsCommands addCommands() {
		FactionsCommandManager.get().addCommand(cmdAchievement);


		FactionsCommandManager.get().notify(NotifyEvent.Loaded);
		return this;
	}

	public FactionsAchievementsCommands removeCommands() {
		FactionsCommandManager.get().removeCommand(cmdAchievement);
		return this;
	}

}
