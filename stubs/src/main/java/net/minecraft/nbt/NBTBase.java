// Stand-in for Minecraft 1.11.2: a tag that can be deeply copied.
package net.minecraft.nbt;

public abstract class NBTBase {
	public abstract NBTBase func_74737_b();
}
