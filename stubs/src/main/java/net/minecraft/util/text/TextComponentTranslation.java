// Stand-in for Minecraft 1.11.2: a message given by its translation key and arguments.
package net.minecraft.util.text;

public class TextComponentTranslation {
	public final String key;
	public final Object[] args;

	public TextComponentTranslation(String key, Object... args) {
		this.key = key;
		this.args = args;
	}
}
