// Stand-in for Minecraft 1.11.2: the game rules, doMobSpawning on.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	public final Map<String, String> rules = new HashMap<String, String>();

	public GameRules() {
		rules.put("doMobSpawning", "true");
	}

	public boolean func_82766_b(String name) {
		return Boolean.parseBoolean(rules.get(name));
	}
}
