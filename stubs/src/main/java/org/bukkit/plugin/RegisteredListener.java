// Stand-in for Bukkit's RegisteredListener: one event handler method of a plugin's listener.
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.event.Listener;

public class RegisteredListener {
	public final Plugin plugin;
	public final Listener listener;
	public final Method method;

	public RegisteredListener(Plugin plugin, Listener listener, Method method) {
		this.plugin = plugin;
		this.listener = listener;
		this.method = method;
	}
}
