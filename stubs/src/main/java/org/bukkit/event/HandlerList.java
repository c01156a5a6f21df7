// Stand-in for Bukkit's HandlerList: every registered event handler, in the order registered.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public class HandlerList {
	public static final List<RegisteredListener> ALL = new ArrayList<RegisteredListener>();

	public static void unregisterAll(Plugin plugin) {
		for (RegisteredListener handler : new ArrayList<RegisteredListener>(ALL)) {
			if (handler.plugin == plugin) {
				ALL.remove(handler);
			}
		}
	}
}
