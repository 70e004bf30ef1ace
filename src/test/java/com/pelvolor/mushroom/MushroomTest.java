/*
 * Tests the mushroom build of the mod, whose search runs on a thread named Explorer thread and
 * keeps one island position in BiomeExplorer.instance.found. start waits for that thread, so found
 * and counter are settled before any assertion. isIsland asks a fresh BiomeProvider for the biome
 * at a position, checking a found spot on its own. Several tests set found to null and back to act
 * as if the search had not finished yet.
 */
package com.pelvolor.mushroom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import com.pelvolor.Game;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeHell;
import net.minecraft.world.biome.BiomeMushroomIsland;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MushroomTest {
	@TempDir
	File dir;

	/**
	 * Without this wait found may still be null when a test reads it.
	 */
	Game start(long seed) throws Exception {
		Game g = new Game(GiacomosMapsMod.class, dir, seed, null);
		Game.awaitSearch();
		return g;
	}

	/**
	 * Samples a 1 by 1 area at the position's x and z and checks the biome's type.
	 */
	static boolean isIsland(long seed, BlockPos pos) {
		return new BiomeProvider(seed, null).func_76931_a(null, pos.func_177958_n(), pos.func_177952_p(), 1, 1, false)[0] instanceof BiomeMushroomIsland;
	}

	@Test
	void registersTheMushroomMapWithItsModel() throws Exception {
		String out = start(42).run();
		assertTrue(out.contains("item giacomos_maps:map_mushroom com.pelvolor.mushroom.item.ItemMushroomEmptyMap"), out);
		assertTrue(out.contains("model giacomos_maps:map_mushroom giacomos_maps:map_mushroom#inventory"), out);
	}

	@Test
	void lootPutsTheMapInChestsAndDropsItOnceAnIslandIsFound() throws Exception {
		Game g = start(42);
		BlockPos island = BiomeExplorer.instance.found;
		// With found cleared, loot acts as if no island is known: weight 1 and the map rolled 0
		// times in 100; once found is restored, 200 rolls must include it.
		BiomeExplorer.instance.found = null;
		assertTrue(g.run("loot minecraft:chests/simple_dungeon 100").contains("mushroomSeekerMap weight 1\nrolled {giacomos_maps:map_mushroom=0,"));
		BiomeExplorer.instance.found = island;
		assertFalse(g.run("loot minecraft:chests/simple_dungeon 200").contains("map_mushroom=0,"));
		assertFalse(g.run("loot minecraft:entities/zombie 1").contains("mushroomSeekerMap"));
	}

	@Test
	void searchFindsAnIslandOnItsThreadAndResumesFromItsSave() throws Exception {
		// Built without waiting, so either the thread is still running or it has already found an
		// island.
		Game g = new Game(GiacomosMapsMod.class, dir, 42, null);
		boolean onThread = false;
		for (Thread t : Thread.getAllStackTraces().keySet())
			onThread |= t.getName().equals("Explorer thread");
		assertTrue(onThread || BiomeExplorer.instance.found != null);
		Game.awaitSearch();
		BlockPos island = BiomeExplorer.instance.found;
		int counter = BiomeExplorer.instance.counter;
		assertTrue(isIsland(42, island));
		// After stop, the same seed must resume with the same island and counter; seed 43 must
		// find a spot that really is a mushroom island for that seed.
		g.run("stop");
		start(42);
		assertEquals(island, BiomeExplorer.instance.found);
		assertEquals(counter, BiomeExplorer.instance.counter);
		start(43);
		assertTrue(isIsland(43, BiomeExplorer.instance.found));
	}

	@Test
	void mapWaitsForTheIslandThenShowsIt() throws Exception {
		Game g = start(42);
		BlockPos island = BiomeExplorer.instance.found;
		BiomeExplorer.instance.found = null;
		// With found cleared, using three maps must fail, keep all three and send the not-ready
		// message.
		String out = g.run("give giacomos_maps:map_mushroom 3", "use");
		assertTrue(out.contains("result FAIL\nhand 3 x giacomos_maps:map_mushroom") && out.contains("message This map is not ready yet"), out);
		BiomeExplorer.instance.found = island;
		assertTrue(g.run("use").contains("hand 2 x giacomos_maps:map_mushroom"));
		ItemStack map = g.start.player.field_71071_by.slots[1];
		assertTrue(map.toString().contains("LocName=mushroom_seeker"));
		// The map made is centred on the island at scale 2; with slots 2 to 35 full the next map
		// is dropped, and with one map left in hand the filled map replaces it.
		assertEquals("centre " + island.func_177958_n() + "," + island.func_177952_p() + " scale 2", Items.field_151098_aY.func_77873_a(map, g.world).toString());
		Arrays.fill(g.start.player.field_71071_by.slots, 2, 36, map);
		assertTrue(g.run("use").contains("dropped [1 x minecraft:filled_map"));
		assertTrue(g.run("use").contains("hand 1 x minecraft:filled_map"));
	}

	@Test
	void stopEndsASearchThatFindsNothing() throws Exception {
		// Calls serverStarting and serverStopping directly on a seed 7 world whose every biome is
		// plain, so no island exists; after 100000 samples the stop must end the thread, and
		// load(7) reads back a counter at least that high.
		GiacomosMapsMod mod = new GiacomosMapsMod();
		DimensionManager.saveRoot = dir;
		mod.serverStarting(new FMLServerStartingEvent(new MinecraftServer(new WorldServer(7, new WorldProvider(true), new BiomeProvider(7, new Biome())))));
		while (BiomeExplorer.instance.counter < 100000)
			Thread.sleep(1);
		mod.serverStopping(new FMLServerStoppingEvent());
		Game.awaitSearch();
		BiomeExplorer.instance.load(7);
		assertTrue(BiomeExplorer.instance.counter >= 100000);
	}

	@Test
	void loadResumesOnlyForTheSameSeed() {
		// A save for seed 42 loads back counter 5 and the found position; loading for 43 resets
		// the counter to 0 and found to null.
		DimensionManager.saveRoot = dir;
		BiomeExplorer.instance.counter = 5;
		BiomeExplorer.instance.found = new BlockPos(10, 100, 20);
		BiomeExplorer.instance.save(42);
		BiomeExplorer.instance.load(42);
		assertEquals(5, BiomeExplorer.instance.counter);
		assertEquals(new BlockPos(10, 100, 20), BiomeExplorer.instance.found);
		BiomeExplorer.instance.load(43);
		assertEquals(0, BiomeExplorer.instance.counter);
		assertNull(BiomeExplorer.instance.found);
	}

	@Test
	void exploreStopsAtAnIslandAndOnAnUnusableSample() {
		BiomeExplorer e = new BiomeExplorer();
		// A plain biome means go on, and the counter becomes 1.
		assertTrue(e.explore(new BiomeProvider(1, new Biome())));
		// A null array, an empty array, a null entry and a nether biome each return false, and the
		// counter staying at 1 shows none of them counts as a sample.
		for (final Biome[] answer : new Biome[][] { null, {}, { null }, { new BiomeHell() } }) {
			assertFalse(e.explore(new BiomeProvider(1, null) {
				// Returns the fixed answer whatever area is asked for.
				public Biome[] func_76931_a(Biome[] biomes, int x, int z, int width, int length, boolean cacheFlag) {
					return answer;
				}
			}));
		}
		assertEquals(1, e.counter);
		// A mushroom island stops the search with found set to the position for sample 1, and
		// explore returns false from then on.
		assertFalse(e.explore(new BiomeProvider(1, new BiomeMushroomIsland())));
		assertEquals(BiomeExplorer.getBlockPos(1), e.found);
		assertFalse(e.explore(new BiomeProvider(1, new Biome())));
	}
}
