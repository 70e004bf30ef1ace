// Stand-in for Forge 1.11.2: what the registry keeps, with its registry name.
package net.minecraftforge.fml.common.registry;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
	ResourceLocation getRegistryName();

	class Impl<V> implements IForgeRegistryEntry<V> {
		ResourceLocation registryName;

		public V setRegistryName(String domain, String path) {
			return setRegistryName(new ResourceLocation(domain, path));
		}

		@SuppressWarnings("unchecked")
		public V setRegistryName(ResourceLocation name) {
			// Forge throws if a name is already set, but this stub overwrites it.
			registryName = name;
			return (V) this;
		}

		public ResourceLocation getRegistryName() {
			return registryName;
		}
	}
}
