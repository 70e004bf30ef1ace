// Stand-in for Minecraft 1.11.2: a block state, known by its material.
package net.minecraft.block.state;

import net.minecraft.block.material.Material;

public interface IBlockState {
	IBlockState AIR = () -> Material.AIR, STONE = () -> Material.ROCK, WATER = () -> Material.WATER;

	Material func_185904_a();
}
