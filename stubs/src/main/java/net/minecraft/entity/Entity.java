// Stand-in for Minecraft 1.11.2: an entity's place, motion and riding; the sounds it plays go to its world.
package net.minecraft.entity;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public float field_70177_z, field_70125_A;
	public double field_70181_x;
	public boolean field_70122_E;
	public float field_70143_R;
	public Entity ridingEntity;

	public Entity(World world) {
		field_70170_p = world;
	}

	public BlockPos func_180425_c() {
		return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		field_70165_t = field_70169_q = x;
		field_70163_u = field_70167_r = y;
		field_70161_v = field_70166_s = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
	}

	public boolean func_184218_aH() {
		return ridingEntity != null;
	}

	public void func_184210_p() {
		ridingEntity = null;
	}

	/**
	 * Every entity gives PLAYERS in this stub; in Minecraft the base entity gives NEUTRAL and only
	 * players give PLAYERS.
	 */
	public SoundCategory func_184176_by() {
		return SoundCategory.PLAYERS;
	}

	public void func_184185_a(SoundEvent sound, float volume, float pitch) {
		field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, func_184176_by(), volume, pitch);
	}
}
