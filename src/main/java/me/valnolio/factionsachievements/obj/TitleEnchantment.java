/*
 * A do-nothing enchantment: it has a single level, fits every item, conflicts with nothing, and is
 * neither treasure nor curse, so it can be added to any icon without limits.
 */
package me.valnolio.factionsachievements.obj;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

/**
 * An enchantment with no effect, put on achieved icons only to make them glow.
 */
public class TitleEnchantment extends Enchantment {
	
	private String name;
	
	/**
	 * The id goes to the Enchantment constructor, and the name is what getName returns.
	 */
	public TitleEnchantment(int id, String name) {
		super(id);
		this.name = name;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public int getMaxLevel() {
		return 1;
	}
	
	@Override
	public int getStartLevel() {
		return 1;
	}
	
	@Override
	public EnchantmentTarget getItemTarget() {
		return EnchantmentTarget.ALL;
	}
	
	@Override
	public boolean isTreasure() {
		return false;
	}
	
	@Override
	public boolean isCursed() {
		return false;
	}
	
	@Override
	public boolean conflictsWith(Enchantment other) {
		return false;
	}
	
	@Override
	public boolean canEnchantItem(ItemStack item) {
		return true;
	}
	
}
