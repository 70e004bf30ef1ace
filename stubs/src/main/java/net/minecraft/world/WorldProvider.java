// Stand-in for Minecraft 1.11.2: what kind of dimension a world is.
package net.minecraft.world;

public class WorldProvider {
	final boolean surface;

	public WorldProvider(boolean surface) {
		this.surface = surface;
	}

	public boolean func_76569_d() {
		return surface;
	}
}
