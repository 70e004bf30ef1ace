// Stand-in for Minecraft 1.11.2: a named pool; a roll picks by weight among the entries whose conditions all pass.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootPool {
	public final String name;
	public final List<LootEntryItem> entries = new ArrayList<LootEntryItem>();

	public LootPool(String name, LootEntryItem... entries) {
		this.name = name;
		this.entries.addAll(Arrays.asList(entries));
	}

	public void addEntry(LootEntryItem entry) {
		// Accepts duplicate entry names; Forge throws on them.
		entries.add(entry);
	}

	public Item roll(Random rand, LootContext context) {
		List<LootEntryItem> passing = new ArrayList<LootEntryItem>();
		int total = 0;
		entries: for (LootEntryItem e : entries) {
			for (LootCondition c : e.conditions)
				if (!c.func_186618_a(rand, context)) continue entries;
			passing.add(e);
			// Raw weight; Minecraft adds quality times luck to it.
			total += e.weight;
		}
		int r = total > 0 ? rand.nextInt(total) : 0;
		for (LootEntryItem e : passing)
			if ((r -= e.weight) < 0) return e.item;
		return null;
	}
}
