// Stand-in for Minecraft 1.11.2: a player on the server, with its connection.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
	public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer();

	public EntityPlayerMP(World world) {
		super(world);
	}

	/**
	 * Only moves the player, where Minecraft also tells the client.
	 */
	public void func_70634_a(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}
}
