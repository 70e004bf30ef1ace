// Stand-in for Forge 1.11.2: the item and sound registries; a later entry under a name replaces the earlier one.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;

public class GameRegistry {
	public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	public static final Map<String, SoundEvent> sounds = new LinkedHashMap<String, SoundEvent>();

	public static <K extends IForgeRegistryEntry<?>> K register(K entry) {
		String name = entry.getRegistryName().toString();
		// Other entry types, which Forge also registers, fail the SoundEvent cast.
		if (entry instanceof Item) items.put(name, (Item) entry);
		else sounds.put(name, (SoundEvent) entry);
		return entry;
	}
}
