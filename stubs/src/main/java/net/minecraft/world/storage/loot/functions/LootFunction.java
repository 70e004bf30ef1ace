// Stand-in for Minecraft 1.11.2: a function applied to a dropped stack.
package net.minecraft.world.storage.loot.functions;

public abstract class LootFunction {
}
