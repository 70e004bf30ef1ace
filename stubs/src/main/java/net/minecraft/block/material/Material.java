// Stand-in for Minecraft 1.11.2: whether a block stops movement, and whether it is a liquid.
package net.minecraft.block.material;

public class Material {
	public static final Material AIR = new Material(false, false), ROCK = new Material(true, false), WATER = new Material(false, true);
	final boolean solid;
	public final boolean liquid;

	Material(boolean solid, boolean liquid) {
		this.solid = solid;
		this.liquid = liquid;
	}

	public boolean func_76230_c() {
		return solid;
	}
}
