/*
 * Checks the maps mod's data types without ticking a game: BiomeMapper's spacing, bounds and
 * save/load round trip, BiomeData's biome matching and random choice, load dropping a save from
 * another version or seed, explore's stop cases, and the filled map's teleport target. The two
 * tests that need a world build a Game first so the static mod state exists. Tests that add to the
 * static mappers reset them or expect load to clear them.
 */
package com.pelvolor.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import com.pelvolor.Game;
import com.pelvolor.maps.item.ItemMyFilledMap;

import net.minecraft.init.Items;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeHell;
import net.minecraft.world.biome.BiomeMesa;
import net.minecraft.world.biome.BiomeMushroomIsland;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.biome.BiomeSnow;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MapsRulesTest {

	@Test
	void mapperKeepsEntriesInBoundsAndApartAndSurvivesASaveAndLoad() throws Exception {
		BiomeMapper m = new BiomeMapper();
		// Entries at x 0 and 1000 collide while 2048 does not, so the spacing needed lies between
		// 1000 and 2048 blocks; 16384 on either axis is out of bounds.
		assertEquals(BiomeMapper.CODE_OK, m.add(new BlockPos(0, 100, 0)));
		assertEquals(BiomeMapper.CODE_COLLISION_DETECTED, m.add(new BlockPos(1000, 100, 0)));
		assertEquals(BiomeMapper.CODE_OK, m.add(new BlockPos(2048, 100, 0)));
		assertEquals(BiomeMapper.CODE_OUT_OF_BOUNDS, m.add(new BlockPos(16384, 100, 0)));
		assertEquals(BiomeMapper.CODE_OUT_OF_BOUNDS, m.add(new BlockPos(0, 100, -16384)));
		assertFalse(BiomeMapper.checkBounds(new BlockPos(0, 100, -16384)));
		// Saving then loading must give the same text and keep the entries, since the reloaded
		// mapper still rejects x 1000.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		m.save(new DataOutputStream(bytes));
		BiomeMapper loaded = new BiomeMapper();
		loaded.load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(m.toString(), loaded.toString());
		assertEquals(BiomeMapper.CODE_COLLISION_DETECTED, loaded.add(new BlockPos(1000, 100, 0)));
	}

	@Test
	void biomeDataCountsMushroomMesaAndOnlySuperIcySnow() {
		// Only a snow biome built with true counts as ice_cream_master; false and a plain biome
		// give null.
		assertSame(BiomeData.mushroom_seeker, BiomeData.getBiomeData(new BiomeMushroomIsland()));
		assertSame(BiomeData.gold_digger, BiomeData.getBiomeData(new BiomeMesa()));
		assertSame(BiomeData.ice_cream_master, BiomeData.getBiomeData(new BiomeSnow(true)));
		assertNull(BiomeData.getBiomeData(new BiomeSnow(false)));
		assertNull(BiomeData.getBiomeData(new Biome()));
	}

	@Test
	void getRandomPassesOverEmptyMappers() {
		// With every mapper empty getRandom gives null; once only gold_digger has an entry, 20
		// draws all give it. The mappers are static, so they are reset again at the end.
		BiomeData.resetMappers();
		Random rnd = new Random(1);
		assertNull(BiomeData.getRandom(rnd));
		BiomeData.gold_digger.mapper.add(new BlockPos(0, 100, 0));
		for (int i = 0; i < 20; i++)
			assertSame(BiomeData.gold_digger, BiomeData.getRandom(rnd));
		BiomeData.resetMappers();
	}

	@Test
	void loadDiscardsAFileOfAnotherVersionOrSeed(@TempDir File dir) throws Exception {
		new Game(GiacomosMapsMod.class, dir, 42, "search.startupTime=0");
		// The file is written in load's order (version, seed, explorer state, mappers); both
		// headers, an old version with the right seed and the current version with seed 7, must
		// make load reset done to false and empty the mapper.
		for (Object[] header : new Object[][] { { "1.2.1", 42L }, { GiacomosMapsMod.VERSION, 7L } }) {
			BiomeExplorer.instance.done = true;
			BiomeData.mushroom_seeker.mapper.add(new BlockPos(0, 100, 0));
			DataOutputStream dos = new DataOutputStream(new FileOutputStream(new File(dir, "world/giacomosMushroom.dat")));
			dos.writeUTF((String) header[0]);
			dos.writeLong((Long) header[1]);
			BiomeExplorer.instance.save(dos);
			BiomeData.saveMappers(dos);
			dos.close();
			GiacomosMapsMod.instance.load();
			assertFalse(BiomeExplorer.instance.done);
			assertEquals(0, BiomeData.mushroom_seeker.mapper.size());
		}
	}

	@Test
	void exploreStopsWhenDoneOrPastItsLastSampleAndSkipsANetherBiome() {
		// explore returns false when done; a counter past MAX_COUNTER also sets done; a nether
		// biome returns false without setting done or moving the counter.
		BiomeExplorer e = new BiomeExplorer();
		e.done = true;
		assertFalse(e.explore(new BiomeProvider(1, new Biome())));
		e.reset();
		e.counter = BiomeMapper.MAX_COUNTER + 1;
		assertFalse(e.explore(new BiomeProvider(1, new Biome())));
		assertTrue(e.done);
		e.reset();
		assertFalse(e.explore(new BiomeProvider(1, new BiomeHell())));
		assertFalse(e.done);
		assertEquals(0, e.counter);
	}

	@Test
	void filledMapFallsBackToItsFirstDecorationThenToItsCentre(@TempDir File dir) throws Exception {
		Game g = new Game(GiacomosMapsMod.class, dir, 42, "search.startupTime=0");
		ItemMyFilledMap filledMap = (ItemMyFilledMap) Items.field_151098_aY;
		// A map at 500, 600 with no decorations sends the player to its centre at block 500, 63,
		// 600.
		ItemStack map = ItemMap.func_190906_a(g.world, 500, 600, (byte) 0, true, false);
		assertTrue(filledMap.teleport(g.world, g.start.player, map));
		assertEquals("500,63,600", g.start.player.func_180425_c().toString());
		NBTTagCompound decoration = new NBTTagCompound();
		decoration.func_74780_a("x", -300.5);
		decoration.func_74780_a("z", 40);
		NBTTagList decorations = new NBTTagList();
		decorations.func_74742_a(decoration);
		// func_190925_c creates the stack's tag, so func_77978_p is not null when Decorations is
		// put on it.
		map.func_190925_c("display");
		map.func_77978_p().func_74782_a("Decorations", decorations);
		filledMap.teleport(g.world, g.start.player, map);
		// With a decoration present the player goes to it, ending at block -300, 63, 40; a rolled
		// map is refused.
		assertEquals("-300,63,40", g.start.player.func_180425_c().toString());
		assertFalse(filledMap.teleport(g.world, g.start.player, new ItemStack(GiacomosMapsMod.rolledMap, 1, 0)));
	}
}
