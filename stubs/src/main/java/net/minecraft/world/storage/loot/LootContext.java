// Stand-in for Minecraft 1.11.2: the context a loot roll happens in.
package net.minecraft.world.storage.loot;

public class LootContext {
}
