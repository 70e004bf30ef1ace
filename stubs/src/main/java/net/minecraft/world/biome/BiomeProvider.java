// Stand-in for Minecraft 1.11.2: biomes from the seed, the same over areas of 256 by 256 blocks, or one
// biome everywhere.
package net.minecraft.world.biome;

import java.util.Random;

public class BiomeProvider {
	static final Biome PLAIN = new Biome(), MUSHROOM = new BiomeMushroomIsland(), MESA = new BiomeMesa(),
			ICY = new BiomeSnow(true), SNOW = new BiomeSnow(false);
	final long seed;
	final Biome only;

	public BiomeProvider(long seed, Biome only) {
		this.seed = seed;
		this.only = only;
	}

	/**
	 * cacheFlag is ignored in this stub; Minecraft may answer from its biome cache.
	 */
	public Biome[] func_76931_a(Biome[] biomes, int x, int z, int width, int length, boolean cacheFlag) {
		if (biomes == null || biomes.length < width * length) biomes = new Biome[width * length];
		for (int i = 0; i < width * length; i++) biomes[i] = biomeAt(x + i % width, z + i / width);
		return biomes;
	}

	Biome biomeAt(int x, int z) {
		if (only != null) return only;
		int r = new Random(seed ^ (x >> 8) * 341873128712L ^ (z >> 8) * 132897987541L).nextInt(100);
		return r < 2 ? MUSHROOM : r < 12 ? MESA : r < 16 ? ICY : r < 24 ? SNOW : PLAIN;
	}
}
