// Stand-in for Minecraft 1.11.2: a snow biome; its first declared field tells whether it is super icy.
package net.minecraft.world.biome;

public class BiomeSnow extends Biome {
	private final boolean superIcy;

	public BiomeSnow(boolean superIcy) {
		this.superIcy = superIcy;
	}
}
