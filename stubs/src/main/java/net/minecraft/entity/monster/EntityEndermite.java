// Stand-in for Minecraft 1.11.2.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityEndermite extends EntityLivingBase {
	public boolean spawnedByPlayer;

	public EntityEndermite(World world) {
		super(world);
	}

	public void func_175496_a(boolean spawnedByPlayer) {
		this.spawnedByPlayer = spawnedByPlayer;
	}
}
