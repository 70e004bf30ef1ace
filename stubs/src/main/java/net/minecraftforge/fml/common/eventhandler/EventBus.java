// Stand-in for Forge 1.11.2: calls each registered object's @SubscribeEvent methods whose parameter takes the event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	public final List<Object> listeners = new ArrayList<Object>();

	public void register(Object target) {
		if (!listeners.contains(target)) listeners.add(target);
	}

	public void unregister(Object target) {
		listeners.remove(target);
	}

	/** Returns true when a cancelable event was cancelled. */
	public boolean post(Event event) {
		// Unlike Forge, listeners run in registration order with no priorities, and they still
		// receive an event after it is cancelled.
		for (Object target : new ArrayList<Object>(listeners)) {
			for (Method m : target.getClass().getMethods()) {
				if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.setAccessible(true);
						m.invoke(target, event);
					} catch (InvocationTargetException e) {
						throw new RuntimeException(e.getCause());
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
		return event.isCancelable() && event.isCanceled();
	}
}
