// Stand-in for Minecraft 1.11.2: a map's centre, scale and tracking flags.
package net.minecraft.world.storage;

public class MapData {
	public int field_76201_a;
	public int field_76199_b;
	public final byte scale;
	public final boolean tracking, unlimitedTracking;

	/**
	 * Minecraft builds it from a name, setting these afterwards.
	 */
	public MapData(int x, int z, byte scale, boolean tracking, boolean unlimitedTracking) {
		field_76201_a = x;
		field_76199_b = z;
		this.scale = scale;
		this.tracking = tracking;
		this.unlimitedTracking = unlimitedTracking;
	}

	public String toString() {
		return "centre " + field_76201_a + "," + field_76199_b + " scale " + scale;
	}
}
