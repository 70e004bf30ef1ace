// Stand-in for Minecraft 1.11.2: the game's empty map item.
package net.minecraft.item;

public class ItemEmptyMap extends Item {
}
