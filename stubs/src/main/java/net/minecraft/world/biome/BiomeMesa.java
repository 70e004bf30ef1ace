// Stand-in for Minecraft 1.11.2.
package net.minecraft.world.biome;

public class BiomeMesa extends Biome {
}
