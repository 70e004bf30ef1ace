// Stand-in for Minecraft 1.11.2: the creative mode flag.
package net.minecraft.entity.player;

public class PlayerCapabilities {
	public boolean field_75098_d;
}
