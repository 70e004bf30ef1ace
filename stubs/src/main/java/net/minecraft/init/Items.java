// Stand-in for Minecraft 1.11.2: the filled map is whatever stands under minecraft:filled_map once items are
// registered.
package net.minecraft.init;

import net.minecraft.item.ItemMap;

public class Items {
	public static ItemMap field_151098_aY;
}
