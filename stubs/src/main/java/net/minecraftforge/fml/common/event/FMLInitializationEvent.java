// Stand-in for Forge 1.11.2: the init lifecycle event.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
