// Stand-in for Minecraft 1.11.2: a sound, registered by name.
package net.minecraft.util;

import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
	public final ResourceLocation name;

	public SoundEvent(ResourceLocation name) {
		this.name = name;
	}

	public String toString() {
		return name.toString();
	}
}
