// Stand-in for Minecraft 1.11.2: a list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	final List<NBTBase> list = new ArrayList<NBTBase>();

	public void func_74742_a(NBTBase tag) {
		list.add(tag);
	}

	public NBTTagCompound func_150305_b(int i) {
		// A negative index throws here; Minecraft gives an empty compound.
		return i < list.size() && list.get(i) instanceof NBTTagCompound ? (NBTTagCompound) list.get(i) : new NBTTagCompound();
	}

	public NBTTagList func_74737_b() {
		NBTTagList copy = new NBTTagList();
		for (NBTBase t : list) copy.list.add(t.func_74737_b());
		return copy;
	}

	public String toString() {
		return list.toString();
	}
}
