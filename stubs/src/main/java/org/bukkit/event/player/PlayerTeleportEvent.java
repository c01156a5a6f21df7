// Stand-in for Bukkit's PlayerTeleportEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's: no destination, no cancelling.
 */
public class PlayerTeleportEvent extends PlayerEvent {
	public enum TeleportCause {
		NETHER_PORTAL
	}

	private final Location from;
	private final TeleportCause cause;

	public PlayerTeleportEvent(Player player, Location from, TeleportCause cause) {
		super(player);
		this.from = from;
		this.cause = cause;
	}

	public Location getFrom() {
		return from;
	}

	public TeleportCause getCause() {
		return cause;
	}
}
