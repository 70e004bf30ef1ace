// Stand-in for Minecraft 1.11.2: the filled map; its metadata names a MapData kept by the world.
package net.minecraft.item;

import net.minecraft.init.Items;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;

public class ItemMap extends Item {

	public static ItemStack func_190906_a(World world, double x, double z, byte scale, boolean tracking, boolean unlimitedTracking) {
		// The centre stays as given, where Minecraft snaps it to a grid.
		MapData data = new MapData((int) Math.floor(x), (int) Math.floor(z), scale, tracking, unlimitedTracking);
		world.maps.add(data);
		return new ItemStack(Items.field_151098_aY, 1, world.maps.size() - 1);
	}

	/** Draws the map's pixels, a renderer's work: nothing is drawn here. */
	public static void func_190905_a(World world, ItemStack stack) {
	}

	/** A map whose data is missing gets a new one centred on the world's spawn. */
	public MapData func_77873_a(ItemStack stack, World world) {
		if (stack.meta >= world.maps.size()) stack.meta = func_190906_a(world, 0, 0, (byte) 3, false, false).meta;
		return world.maps.get(stack.meta);
	}
}
