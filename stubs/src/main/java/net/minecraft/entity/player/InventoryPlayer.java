// Stand-in for Minecraft 1.11.2: the player's 36 slots; add puts a stack in the first empty one.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
	public final ItemStack[] slots = new ItemStack[36];
	public int currentItem;

	InventoryPlayer() {
		Arrays.fill(slots, ItemStack.EMPTY);
	}

	/**
	 * Never merges into a matching stack, as Minecraft tries first.
	 */
	public boolean func_70441_a(ItemStack stack) {
		for (int i = 0; i < slots.length && !stack.func_190926_b(); i++) {
			if (slots[i].func_190926_b()) {
				slots[i] = stack;
				return true;
			}
		}
		return false;
	}
}
