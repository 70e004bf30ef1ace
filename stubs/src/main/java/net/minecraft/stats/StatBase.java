// Stand-in for Minecraft 1.11.2: a statistic, by id.
package net.minecraft.stats;

public class StatBase {
	public final String id;

	public StatBase(String id) {
		this.id = id;
	}
}
