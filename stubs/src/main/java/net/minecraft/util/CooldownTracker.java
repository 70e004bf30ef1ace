// Stand-in for Minecraft 1.11.2: item cooldowns in ticks, kept.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
	public final Map<Item, Integer> cooldowns = new HashMap<Item, Integer>();

	public void func_185145_a(Item item, int ticks) {
		cooldowns.put(item, ticks);
	}
}
