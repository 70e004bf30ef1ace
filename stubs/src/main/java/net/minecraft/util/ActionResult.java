// Stand-in for Minecraft 1.11.2: what a right-click did, and the stack it leaves.
package net.minecraft.util;

public class ActionResult<T> {
	final EnumActionResult type;
	final T result;

	public ActionResult(EnumActionResult type, T result) {
		this.type = type;
		this.result = result;
	}

	public EnumActionResult func_188397_a() {
		return type;
	}

	public T func_188398_b() {
		return result;
	}
}
