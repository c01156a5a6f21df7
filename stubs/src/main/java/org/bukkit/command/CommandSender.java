// Stand-in for Bukkit's CommandSender: whoever runs commands and is told things.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean isOp();

	boolean hasPermission(String name);
}
