// Stand-in for Minecraft 1.11.2: sends chunks to players as they move, a client's concern: nothing is sent here.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerChunkMap {
	public void func_72685_d(EntityPlayerMP player) {
	}
}
