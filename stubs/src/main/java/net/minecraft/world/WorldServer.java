// Stand-in for Minecraft 1.11.2: a server's world, with its chunk provider and player chunk map.
package net.minecraft.world;

import net.minecraft.server.management.PlayerChunkMap;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkProviderServer;

public class WorldServer extends World {
	final ChunkProviderServer chunkProvider = new ChunkProviderServer();
	final PlayerChunkMap playerChunkMap = new PlayerChunkMap();

	public WorldServer(long seed, WorldProvider provider, BiomeProvider biomeProvider) {
		super(seed, provider, biomeProvider);
	}

	public ChunkProviderServer func_72863_F() {
		return chunkProvider;
	}

	public PlayerChunkMap func_184164_w() {
		return playerChunkMap;
	}
}
