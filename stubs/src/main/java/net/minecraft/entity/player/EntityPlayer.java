// Stand-in for Minecraft 1.11.2: a player, with hands, inventory, dropped items, stats, cooldowns and the last
// status message kept.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	final CooldownTracker cooldownTracker = new CooldownTracker();
	public ItemStack offHand = ItemStack.EMPTY;
	public final List<ItemStack> dropped = new ArrayList<ItemStack>();
	public final Map<String, Integer> stats = new LinkedHashMap<String, Integer>();
	public TextComponentTranslation statusMessage;
	public boolean sleeping;

	public EntityPlayer(World world) {
		super(world);
	}

	public ItemStack func_184586_b(EnumHand hand) {
		return hand == EnumHand.MAIN_HAND ? field_71071_by.slots[field_71071_by.currentItem] : offHand;
	}

	public void setHeldItem(EnumHand hand, ItemStack stack) {
		if (hand == EnumHand.MAIN_HAND) field_71071_by.slots[field_71071_by.currentItem] = stack;
		else offHand = stack;
	}

	/**
	 * Keeps only the last message and ignores actionBar; Minecraft's server player sends it to the
	 * client as chat or action-bar text.
	 */
	public void func_146105_b(TextComponentTranslation message, boolean actionBar) {
		statusMessage = message;
	}

	/**
	 * Only recorded in this list; Minecraft's dropItem spawns an item entity in the world.
	 */
	public void func_71019_a(ItemStack stack, boolean traceItem) {
		dropped.add(stack);
	}

	public void func_71029_a(StatBase stat) {
		Integer n = stats.get(stat.id);
		stats.put(stat.id, n == null ? 1 : n + 1);
	}

	public CooldownTracker func_184811_cZ() {
		return cooldownTracker;
	}

	public boolean func_70608_bn() {
		return sleeping;
	}
}
