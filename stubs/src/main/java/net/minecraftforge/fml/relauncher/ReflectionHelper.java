// Stand-in for Forge 1.11.2: reads a class's index-th declared field.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, int fieldIndex) {
		try {
			// A bad index throws unwrapped here, where Forge throws UnableToAccessFieldException.
			Field f = classToAccess.getDeclaredFields()[fieldIndex];
			f.setAccessible(true);
			return (T) f.get(instance);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
