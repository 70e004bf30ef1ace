// Stand-in for Minecraft 1.11.2: a stack of an item, with count, metadata and tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0, 0);
	final Item item;
	int count;
	int meta;
	NBTTagCompound tag;

	public ItemStack(Item item, int count, int meta) {
		this.item = item;
		this.count = count;
		this.meta = meta;
	}

	public Item func_77973_b() {
		return item;
	}

	public int func_190916_E() {
		return count;
	}

	/**
	 * Metadata outside -32768 to 65535 does not make a stack empty here, unlike Minecraft's
	 * isEmpty.
	 */
	public boolean func_190926_b() {
		return item == null || count <= 0;
	}

	public void func_190918_g(int n) {
		count -= n;
	}

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, count, meta);
		if (tag != null) copy.tag = tag.func_74737_b();
		return copy;
	}

	public boolean func_77942_o() {
		return tag != null;
	}

	public NBTTagCompound func_77978_p() {
		return tag;
	}

	public NBTTagCompound func_179543_a(String key) {
		return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null;
	}

	public NBTTagCompound func_190925_c(String key) {
		if (tag == null) tag = new NBTTagCompound();
		if (!tag.func_150297_b(key, 10)) tag.func_74782_a(key, new NBTTagCompound());
		return tag.func_74775_l(key);
	}

	public void func_190924_f(String translationKey) {
		func_190925_c("display").func_74778_a("LocName", translationKey);
	}

	public String toString() {
		return func_190926_b() ? "empty" : count + " x " + item + "@" + meta + (tag == null ? "" : " " + tag);
	}
}
