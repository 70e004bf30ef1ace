// Stand-in for Forge 1.11.2: the time to register the entries of one type.
package net.minecraftforge.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RegistryEvent<T> extends Event {
	public static class Register<T> extends RegistryEvent<T> {
	}
}
