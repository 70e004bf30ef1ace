// Stand-in for Minecraft 1.11.2: records the chunks it is asked to load.
package net.minecraft.world.gen;

import java.util.LinkedHashSet;
import java.util.Set;

public class ChunkProviderServer {
	public final Set<String> loaded = new LinkedHashSet<String>();

	public void func_186025_d(int x, int z) {
		loaded.add(x + "," + z);
	}
}
