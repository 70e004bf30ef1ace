// Stand-in for Forge 1.11.2: an event on the bus, cancelled where it can be.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	boolean canceled;

	public boolean isCancelable() {
		return false;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		canceled = cancel;
	}
}
