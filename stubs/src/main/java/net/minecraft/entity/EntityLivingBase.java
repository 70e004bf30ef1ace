// Stand-in for Minecraft 1.11.2: a living entity, whose health damage takes.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
	public float health = 20;
	public boolean elytraFlying;

	public EntityLivingBase(World world) {
		super(world);
	}

	/**
	 * Always takes the full amount, unlike Minecraft, which can refuse or reduce damage.
	 */
	public boolean func_70097_a(DamageSource source, float amount) {
		health -= amount;
		return true;
	}

	public boolean func_184613_cA() {
		return elytraFlying;
	}
}
