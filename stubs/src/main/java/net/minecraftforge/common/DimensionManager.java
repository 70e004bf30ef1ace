// Stand-in for Forge 1.11.2: the running server's world folder.
package net.minecraftforge.common;

import java.io.File;

public class DimensionManager {
	public static File saveRoot;

	public static File getCurrentSaveRootDirectory() {
		return saveRoot;
	}
}
