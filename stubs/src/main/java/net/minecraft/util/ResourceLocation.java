// Stand-in for Minecraft 1.11.2: a name of the form domain:path.
package net.minecraft.util;

public class ResourceLocation {
	final String domain, path;

	/**
	 * Keeps case; Minecraft lowercases domain and path.
	 */
	public ResourceLocation(String domain, String path) {
		this.domain = domain;
		this.path = path;
	}

	public ResourceLocation(String name) {
		this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
	}

	public String func_110623_a() {
		return path;
	}

	public String toString() {
		return domain + ":" + path;
	}
}
