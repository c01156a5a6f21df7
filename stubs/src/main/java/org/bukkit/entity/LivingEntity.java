// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

public interface LivingEntity {
	Player getKiller();
}
