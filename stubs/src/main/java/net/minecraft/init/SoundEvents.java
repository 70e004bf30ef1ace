// Stand-in for Minecraft 1.11.2.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
	public static final SoundEvent field_187791_eX = new SoundEvent(new ResourceLocation("entity.endermen.teleport"));
}
