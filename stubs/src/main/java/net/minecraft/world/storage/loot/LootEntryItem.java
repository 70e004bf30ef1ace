// Stand-in for Minecraft 1.11.2: an entry of a pool that gives its item.
package net.minecraft.world.storage.loot;

import net.minecraft.item.Item;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;

public class LootEntryItem {
	/**
	 * Public here; Minecraft keeps item, weight and quality protected.
	 */
	public final Item item;
	public final int weight, quality;
	final LootFunction[] functions;
	final LootCondition[] conditions;
	public final String entryName;

	public LootEntryItem(Item item, int weight, int quality, LootFunction[] functions, LootCondition[] conditions, String entryName) {
		this.item = item;
		this.weight = weight;
		this.quality = quality;
		this.functions = functions;
		this.conditions = conditions;
		this.entryName = entryName;
	}
}
