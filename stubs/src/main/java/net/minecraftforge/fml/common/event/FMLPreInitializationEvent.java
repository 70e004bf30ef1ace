// Stand-in for Forge 1.11.2: the first lifecycle event, with the mod's config file and side.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.relauncher.Side;

public class FMLPreInitializationEvent {
	final File configFile;
	final Side side;

	public FMLPreInitializationEvent(File configFile, Side side) {
		this.configFile = configFile;
		this.side = side;
	}

	public File getSuggestedConfigurationFile() {
		return configFile;
	}

	public Side getSide() {
		return side;
	}
}
