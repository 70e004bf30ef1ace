// Stand-in for Minecraft 1.11.2: a condition that an entry needs to drop.
package net.minecraft.world.storage.loot.conditions;

import java.util.Random;

import net.minecraft.world.storage.loot.LootContext;

public interface LootCondition {
	boolean func_186618_a(Random rand, LootContext context);
}
