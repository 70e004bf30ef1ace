// Stand-in for Minecraft 1.11.2: a player's connection.
package net.minecraft.network;

public class NetHandlerPlayServer {
	final NetworkManager networkManager = new NetworkManager();

	public NetworkManager func_147362_b() {
		return networkManager;
	}
}
