// Stand-in for Minecraft 1.11.2: the statistics of items.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class StatList {
	/**
	 * This stub always gives a new stat; Minecraft can give null for an item without one.
	 */
	public static StatBase func_188057_b(Item item) {
		return new StatBase("stat.useItem." + item);
	}
}
