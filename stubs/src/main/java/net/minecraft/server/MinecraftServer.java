// Stand-in for Minecraft 1.11.2: a running server and its worlds, the overworld first.
package net.minecraft.server;

import net.minecraft.world.WorldServer;

public class MinecraftServer {
	public final WorldServer[] worlds;

	public MinecraftServer(WorldServer... worlds) {
		this.worlds = worlds;
	}

	public WorldServer func_130014_f_() {
		return worlds[0];
	}
}
