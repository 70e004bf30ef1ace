// Stand-in for Forge 1.11.2: a teleport about to happen; listeners may change it or cancel it.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EnderTeleportEvent extends Event {
	public final EntityLivingBase entityLiving;
	double targetX, targetY, targetZ;
	float attackDamage;

	public EnderTeleportEvent(EntityLivingBase entity, double targetX, double targetY, double targetZ, float attackDamage) {
		this.entityLiving = entity;
		this.targetX = targetX;
		this.targetY = targetY;
		this.targetZ = targetZ;
		this.attackDamage = attackDamage;
	}

	public boolean isCancelable() {
		return true;
	}

	public double getTargetX() {
		return targetX;
	}

	public double getTargetY() {
		return targetY;
	}

	public double getTargetZ() {
		return targetZ;
	}

	public float getAttackDamage() {
		return attackDamage;
	}

	/**
	 * Only Y and damage can be set here; Forge also has setters for X and Z.
	 */
	public void setTargetY(double targetY) {
		this.targetY = targetY;
	}

	public void setAttackDamage(float attackDamage) {
		this.attackDamage = attackDamage;
	}
}
