// Stand-in for Bukkit's Material: the block and item types used here.
package org.bukkit;

public enum Material {
	STONE, GRASS, OBSIDIAN, DIAMOND_SWORD, CAKE_BLOCK, CAKE, EYE_OF_ENDER
}
