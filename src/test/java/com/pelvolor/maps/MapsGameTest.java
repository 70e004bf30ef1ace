/*
 * Drives the maps mod through the Game harness with seed 42, in a fresh temporary folder for each
 * test. The tests cover config clamping and write-back, registration of items, model and sound,
 * loot entries, the biome search across ticks, restarts and seeds, and the use of rolled, empty
 * and filled maps by a player. Tests read the static state (GiacomosMapsMod.instance,
 * BiomeExplorer.instance, BiomeData.data) only after building a Game, so that state belongs to the
 * latest start. Commands go through Game.run, whose returned text is what the assertions search.
 */
package com.pelvolor.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import com.pelvolor.Game;
import com.pelvolor.maps.item.ItemMyEmptyMap;
import com.pelvolor.maps.item.ItemMyFilledMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapData;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MapsGameTest {
	@TempDir
	File dir;

	/**
	 * Every game here uses seed 42 and the same folder, so a second start within one test sees the
	 * world files the first one saved.
	 */
	Game start(String config) throws Exception {
		return new Game(GiacomosMapsMod.class, dir, 42, config);
	}

	/**
	 * Reads the inventory array directly; currentItem stays 0, so slot 0 is the hand, and the
	 * tests find a map made by use in slot 1, the first empty one.
	 */
	static ItemStack slot(Game g, int i) {
		return g.start.player.field_71071_by.slots[i];
	}

	@Test
	void configKeepsValuesInRangeAndIsWrittenBackWithComments() throws Exception {
		// Game turns the spaces into newlines; the negative startup time is expected back as 5000,
		// in the field and in the file, while tick time 7 is kept.
		start("search.startupTime=-5 search.tickTime=7");
		assertEquals(5000, GiacomosMapsMod.instance.startupTimeMillis);
		assertEquals(7, GiacomosMapsMod.instance.tickNanoTime);
		String file = new String(Files.readAllBytes(new File(dir, "config/giacomos_maps.cfg").toPath()), "UTF-8");
		// (?s) lets .* cross lines, so each key must follow a line starting with "# " and the file
		// must end right after the tick time line.
		assertTrue(file.matches("(?s)# This is the time in milliseconds.*\nsearch.startupTime=5000\n# .*\nsearch.tickTime=7\n"), file);
	}

	@Test
	void registersTheRolledMapItsModelTheSoundAndThisVersionsMaps() throws Exception {
		// run with no commands still returns what start printed, because output is kept until the
		// first run.
		String out = start(null).run();
		// The vanilla map and filled_map names are expected to be bound to this mod's own item
		// classes.
		for (String line : new String[] { "item minecraft:map " + ItemMyEmptyMap.class.getName(), "item minecraft:filled_map " + ItemMyFilledMap.class.getName(),
				"item giacomos_maps:rolled_map", "model giacomos_maps:rolled_map giacomos_maps:rolled_map#inventory", "sound giacomos_maps:unroll_map" })
			assertTrue(out.contains(line), line);
	}

	@Test
	void lootPutsTheRolledMapInChestsAndDropsItOnceALocationIsKnown() throws Exception {
		Game g = start("search.startupTime=0 search.tickTime=2000000000");
		// Before any location is known, simple_dungeon carries the entry at weight 3 and 100 rolls
		// give the rolled map zero times.
		assertTrue(g.run("loot minecraft:chests/simple_dungeon 100").contains("mushroomSeekerMap weight 3\nrolled {giacomos_maps:rolled_map=0,"));
		// One tick is enough for a location to become known with these settings, since the rolled
		// map then appears in the rolls.
		g.run("tick 1");
		assertFalse(g.run("loot minecraft:chests/simple_dungeon 100").contains("rolled_map=0,"));
		// Other chest tables take larger weights (12 stronghold library, 9 mansion, 36 mansion
		// library), and entity tables get no entry.
		assertTrue(g.run("loot minecraft:chests/stronghold_library 1").contains("weight 12"));
		assertTrue(g.run("loot minecraft:chests/woodland_mansion 1").contains("weight 9"));
		assertTrue(g.run("loot minecraft:chests/mansion_library 1").contains("weight 36"));
		assertFalse(g.run("loot minecraft:entities/zombie 1").contains("mushroomSeekerMap"));
		// A table with no pool named main must be left untouched, so pool1 stays empty after the
		// load event.
		LootTable noMain = new LootTable(new LootPool("pool1"));
		MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("chests/igloo_chest"), noMain));
		assertTrue(noMain.getPool("pool1").entries.isEmpty());
	}

	@Test
	void serverStartSearchesAndSaves() throws Exception {
		// With startupTime=-1 the search is expected to be done, with maps counted and a save file
		// over 100 bytes, by the time start returns.
		start("search.startupTime=-1");
		assertTrue(BiomeExplorer.instance.done && BiomeExplorer.instance.mapCount > 0);
		assertTrue(new File(dir, "world/giacomosMushroom.dat").length() > 100);
	}

	@Test
	void overworldEndTicksGoOnWithTheSearchUntilItEnds() throws Exception {
		Game g = start("search.startupTime=0");
		// A START-phase overworld tick and an END tick of worlds[1] must both leave the counter at
		// 0; the loops below show that plain ticks do advance it.
		for (Object event : new Object[] { new TickEvent.WorldTickEvent(TickEvent.Phase.START, g.world),
				new TickEvent.WorldTickEvent(TickEvent.Phase.END, g.start.server.worlds[1]) })
			MinecraftForge.EVENT_BUS.post((TickEvent) event);
		assertEquals(0, BiomeExplorer.instance.counter);
		// Ticks up to 10000 times until a first map is counted and expects the save file to exist
		// by then.
		for (int i = 0; i < 10000 && BiomeExplorer.instance.mapCount == 0; i++)
			g.run("tick 1");
		assertTrue(new File(dir, "world/giacomosMushroom.dat").exists());
		for (int i = 0; i < 100000 && !BiomeExplorer.instance.done; i++)
			g.run("tick 1");
		assertTrue(BiomeExplorer.instance.done);
		// Once done, the explorer must have taken itself off the event bus.
		assertFalse(MinecraftForge.EVENT_BUS.listeners.contains(BiomeExplorer.instance));
	}

	@Test
	void withTickTimeZeroTheSearchWaitsForTheNextStart() throws Exception {
		// With tickTime=0 five ticks do no search work, so the counter stays 0.
		start("search.startupTime=0 search.tickTime=0").run("tick 5");
		assertEquals(0, BiomeExplorer.instance.counter);
	}

	@Test
	void aRestartResumesTheSameWorldAndStartsOverOnAnother() throws Exception {
		// The counter and locations held at stop must come back unchanged when the same folder
		// starts again with seed 42, while seed 43 in that folder starts the count over at 0.
		start("search.startupTime=0").run("tick 50", "stop");
		int counter = BiomeExplorer.instance.counter;
		String locations = Arrays.toString(BiomeData.data);
		assertTrue(counter > 0);
		start(null);
		assertEquals(counter, BiomeExplorer.instance.counter);
		assertEquals(locations, Arrays.toString(BiomeData.data));
		new Game(GiacomosMapsMod.class, dir, 43, null);
		assertEquals(0, BiomeExplorer.instance.counter);
	}

	@Test
	void rolledMapBeforeAnyLocationIsKeptWithAMessage() throws Exception {
		// Before any location, use fails, both rolled maps stay in hand and the not-ready message
		// is sent.
		String out = start("search.startupTime=0").run("give giacomos_maps:rolled_map 2", "use");
		assertTrue(out.contains("result FAIL\nhand 2 x giacomos_maps:rolled_map"), out);
		assertTrue(out.contains("message This map is not ready yet"), out);
	}

	@Test
	void rolledMapUnrollsIntoAMapOfAFoundLocation() throws Exception {
		// The default config is relied on to have a location known right after start.
		Game g = start(null);
		String out = g.run("give giacomos_maps:rolled_map 2", "use");
		// One rolled map is used up, the unroll sound plays and the new filled map lands in slot
		// 1.
		assertTrue(out.contains("hand 1 x giacomos_maps:rolled_map") && out.contains("sounds [giacomos_maps:unroll_map]"), out);
		ItemStack map = slot(g, 1);
		// The GiacomosTarget x and z must equal the map data's centre, and the display LocName and
		// MapColor must name a BiomeData whose mapper holds an entry at that centre.
		NBTTagCompound target = map.func_179543_a("GiacomosTarget"), display = map.func_179543_a("display");
		MapData data = Items.field_151098_aY.func_77873_a(map, g.world);
		assertEquals(data.field_76201_a, target.func_74762_e("x"));
		assertEquals(data.field_76199_b, target.func_74762_e("z"));
		boolean found = false;
		for (BiomeData d : BiomeData.data)
			if (display.toString().contains("LocName=" + d.mapName + ",") && d.mapColor == display.func_74762_e("MapColor"))
				for (BiomeMapper.Entry e : d.mapper.mappe)
					found |= e.pos.func_177958_n() == data.field_76201_a && e.pos.func_177952_p() == data.field_76199_b;
		assertTrue(found, display.toString());
		// In creative the count of the rolled map in hand stays at 1.
		assertTrue(g.run("use creative").contains("hand 1 x giacomos_maps:rolled_map"));
		// With slots 1 to 35 full and two rolled maps in hand, the first use must drop the new
		// map; the second, with one rolled map left, puts the filled map in the hand itself.
		Arrays.fill(g.start.player.field_71071_by.slots, 1, 36, new ItemStack(Items.field_151098_aY, 1, 0));
		g.start.player.field_71071_by.slots[0] = new ItemStack(GiacomosMapsMod.rolledMap, 2, 0);
		assertTrue(g.run("use").contains("dropped [1 x minecraft:filled_map"));
		assertTrue(g.run("use").contains("hand 1 x minecraft:filled_map"));
	}

	@Test
	void emptyMapMakesAMapMarkingThePlayersBlock() throws Exception {
		Game g = start(null);
		// Position 10.5, -20.5 floors to block 10, -21; the map made has that block as target and
		// centre at scale 0, one of the two empty maps is used, and in creative the count stays at
		// 1.
		g.run("tp 10.5 70 -20.5", "give minecraft:map 2", "use");
		assertEquals("1 x minecraft:filled_map@0 {GiacomosTarget={x=10.0, y=70.0, z=-21.0, d=0}}", slot(g, 1).toString());
		assertEquals("centre 10,-21 scale 0", Items.field_151098_aY.func_77873_a(slot(g, 1), g.world).toString());
		assertEquals(1, slot(g, 0).func_190916_E());
		g.run("use creative");
		assertEquals(1, slot(g, 0).func_190916_E());
	}

	/**
	 * Cancels every ender teleport event, so a filled map use shows whether the player moves
	 * despite the cancel.
	 */
	public static class Canceller {
		@SubscribeEvent
		public void on(EnderTeleportEvent event) {
			event.setCanceled(true);
		}
	}

	@Test
	void filledMapTakesACreativePlayerToItsTargetAtTheFirstSafeSpot() throws Exception {
		Game g = start(null);
		EntityPlayerMP player = g.start.player;
		g.run("give giacomos_maps:rolled_map 1", "use");
		NBTTagCompound target = slot(g, 0).func_179543_a("GiacomosTarget");
		int x = target.func_74762_e("x"), z = target.func_74762_e("z");
		// Out of creative, using the filled map only passes.
		assertTrue(g.run("use").contains("result PASS\n"));
		// Stone at y 63 under the target makes y 64 the spot reached; the teleport costs 5 health
		// (20 to 15), plays the enderman teleport sound and puts a cooldown of 20 on the filled
		// map.
		g.world.blocks.put(new BlockPos(x, 63, z), IBlockState.STONE);
		String out = g.run("use creative");
		assertTrue(out.contains("sounds [minecraft:entity.endermen.teleport,") && out.contains("position " + x + ".0 64.0 " + z + ".0 health 15.0"), out);
		assertEquals(20, (int) player.func_184811_cZ().cooldowns.get(Items.field_151098_aY));
		MinecraftForge.EVENT_BUS.register(new Canceller());
		// With the event cancelled the player stays at 0 63 0 and health stays at 15.
		assertTrue(g.run("tp 0 63 0", "use creative").contains("position 0.0 63.0 0.0 health 15.0"));
		MinecraftForge.EVENT_BUS.listeners.removeIf(l -> l instanceof Canceller);
		// 200 teleports are expected to leave some entities in the world but fewer than 30; with
		// doMobSpawning false, 100 more leave none.
		for (int i = 0; i < 200; i++)
			g.run("use creative");
		assertTrue(g.world.entities.size() > 0 && g.world.entities.size() < 30, "" + g.world.entities.size());
		g.world.func_82736_K().rules.put("doMobSpawning", "false");
		g.world.entities.clear();
		for (int i = 0; i < 100; i++)
			g.run("use creative");
		assertEquals(0, g.world.entities.size());
	}
}
