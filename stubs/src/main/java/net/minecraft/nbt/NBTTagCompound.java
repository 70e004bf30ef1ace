// Stand-in for Minecraft 1.11.2: named tags; numeric getters read any numeric tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public void func_74774_a(String key, byte value) {
		map.put(key, value);
	}

	public void func_74768_a(String key, int value) {
		map.put(key, value);
	}

	public void func_74780_a(String key, double value) {
		map.put(key, value);
	}

	public void func_74778_a(String key, String value) {
		map.put(key, value);
	}

	public void func_74782_a(String key, NBTBase value) {
		map.put(key, value);
	}

	public int func_74762_e(String key) {
		Object v = map.get(key);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public double func_74769_h(String key) {
		Object v = map.get(key);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	public NBTTagCompound func_74775_l(String key) {
		Object v = map.get(key);
		return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
	}

	/**
	 * Ignores the type argument; Minecraft gives an empty list when the stored list holds another
	 * tag type.
	 */
	public NBTTagList func_150295_c(String key, int type) {
		Object v = map.get(key);
		return v instanceof NBTTagList ? (NBTTagList) v : new NBTTagList();
	}

	/** Type ids: 1 byte, 3 int, 6 double, 8 string, 9 list, 10 compound. */
	public boolean func_150297_b(String key, int type) {
		// Type 99 never matches here; in Minecraft it matches any numeric tag.
		Object v = map.get(key);
		int t = v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof Double ? 6 : v instanceof String ? 8
				: v instanceof NBTTagList ? 9 : v instanceof NBTTagCompound ? 10 : 0;
		return t != 0 && t == type;
	}

	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, Object> e : map.entrySet())
			copy.map.put(e.getKey(), e.getValue() instanceof NBTBase ? ((NBTBase) e.getValue()).func_74737_b() : e.getValue());
		return copy;
	}

	public String toString() {
		return map.toString();
	}
}
