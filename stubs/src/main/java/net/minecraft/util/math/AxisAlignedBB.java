// Stand-in for Minecraft 1.11.2: a box, from its min corner (inclusive) to its max corner (exclusive).
package net.minecraft.util.math;

public class AxisAlignedBB {
	final double x1, y1, z1, x2, y2, z2;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.x1 = x1;
		this.y1 = y1;
		this.z1 = z1;
		this.x2 = x2;
		this.y2 = y2;
		this.z2 = z2;
	}

	public boolean holds(BlockPos p) {
		return p.x >= x1 && p.x < x2 && p.y >= y1 && p.y < y2 && p.z >= z1 && p.z < z2;
	}
}
