// Stand-in for Minecraft 1.11.2: a connection's channel, open until closed.
package net.minecraft.network;

public class NetworkManager {
	public boolean open = true;

	public boolean func_150724_d() {
		return open;
	}
}
