// Stand-in for Minecraft 1.11.2: a loot table, its pools by name.
package net.minecraft.world.storage.loot;

public class LootTable {
	final LootPool[] pools;

	public LootTable(LootPool... pools) {
		this.pools = pools;
	}

	public LootPool getPool(String name) {
		for (LootPool p : pools)
			if (p.name.equals(name)) return p;
		return null;
	}
}
