/*
 * Starts both mod classes in separate folders with seed 1, ticks once and stops, expecting a
 * giacomos_maps item registered and the tick and stop lines last.
 */
package com.pelvolor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@Test
	void eachVersionStartsTicksAndStops(@TempDir File dir) throws Exception {
		for (Class<?> mod : new Class<?>[] { com.pelvolor.maps.GiacomosMapsMod.class, com.pelvolor.mushroom.GiacomosMapsMod.class }) {
			// awaitSearch runs before the next class starts so a search thread from this mod does
			// not overlap the next one.
			String out = new Game(mod, new File(dir, mod.getName()), 1, null).run("tick 1", "stop");
			assertTrue(out.contains("item giacomos_maps:") && out.endsWith("ticked 1\nstopped\n"), out);
			Game.awaitSearch();
		}
	}
}
