/*
 * Registers the mod's rolled-map item, unroll sound and replacement map items, adds the rolled map
 * to chest loot, and drives the biome search across server start and stop. On server start it
 * loads earlier results from a file in the save folder, searches synchronously for up to
 * startupTimeMillis, saves, and hands the rest of the search to BiomeExplorer's tick handler. The
 * file holds the version string, the world seed, the explorer's counter and done flag, then each
 * mapper's positions; a version or seed mismatch leaves the search reset. createMap turns a random
 * stored position into a filled map item carrying a GiacomosTarget tag.
 */
package com.pelvolor.maps;

import com.pelvolor.maps.item.ItemMyEmptyMap;
import com.pelvolor.maps.item.ItemMyFilledMap;
import com.pelvolor.maps.item.ItemRolledMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = GiacomosMapsMod.MODID, name = GiacomosMapsMod.MODNAME, version = GiacomosMapsMod.VERSION, acceptedMinecraftVersions = "[1.11.2]")
public class GiacomosMapsMod {
	
	@Mod.Instance(GiacomosMapsMod.MODID)
	public static GiacomosMapsMod instance;
	
    public static final Logger logger = LogManager.getLogger(GiacomosMapsMod.MODID);
	public static final String
	MODID = "giacomos_maps",
	MODNAME = "Giacomo's maps Mod",
	VERSION = "1.2.2";

	public static final Item rolledMap = new ItemRolledMap().setRegistryName(MODID, "rolled_map")
			.func_77655_b("rolled_map")
			.func_77637_a(CreativeTabs.field_78026_f);

	/**
	 * Set in init once the sound is registered.
	 */
	public static SoundEvent unrollMapSoundEvent = null;


	/**
	 * Defaults, replaced in preInit from the "search" config section; -1 means no startup time
	 * limit.
	 */
	int startupTimeMillis = 5000;
	/**
	 * Per-tick search budget in nanoseconds; 0 turns the tick handler off.
	 */
	int tickNanoTime = 500000;
	/**
	 * True until the startup search ends; while true, explore neither logs nor saves each find.
	 * Set back to true on stopping.
	 */
	boolean isStarting = true;
	Configuration configuration;
	/**
	 * Cleared on stopping; the startup while-loop tests it.
	 */
	private boolean loop;

	private World serverWorld;
	private BiomeProvider serverBiomeProvider;

	public GiacomosMapsMod() {
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		configuration = new Configuration(event.getSuggestedConfigurationFile());
		configuration.load();
		String startupTimeComment = "This is the time in milliseconds used to search locations at startup. " +
				"If the search is not completed after this time, it will continue each world tick until completed. " +
				"If set to -1 there is no time limit and the search is executed only the first time the server starts so " +
				"will not affect performance but can take several seconds.";
		// Accepts -1 up to Integer.MAX_VALUE; tickTime below accepts 0 upward.
		startupTimeMillis = configuration.getInt("startupTime", "search", 5000, -1, Integer.MAX_VALUE, startupTimeComment);
		String tickTimeComment = "This is the time in nanoseconds used to search maps each world tick untill completed. " +
				"This may affect performance in first minutes after server startup.";
		tickNanoTime = configuration.getInt("tickTime", "search", 500000, 0, Integer.MAX_VALUE, tickTimeComment);
		configuration.save();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		ResourceLocation soundID = new ResourceLocation(MODID, "unroll_map");
		unrollMapSoundEvent = GameRegistry.register(new SoundEvent(soundID).setRegistryName(soundID));
	}

	@SubscribeEvent
	public void onRegisterItem(RegistryEvent.Register<Item> event) {
		GameRegistry.register(rolledMap);
		// This version's maps stand in for the game's, so every filled map can carry and read a GiacomosTarget.
		GameRegistry.register(new ItemMyEmptyMap().setRegistryName("minecraft", "map"));
		GameRegistry.register(new ItemMyFilledMap().setRegistryName("minecraft", "filled_map"));
	}

	@SubscribeEvent
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(rolledMap, 0, new ModelResourceLocation(MODID + ":rolled_map", "inventory"));
	}

	@SubscribeEvent
	public void onLootTablesLoaded(LootTableLoadEvent event) {
		// Only tables whose path contains "chest" and that have a "main" pool get the map; any
		// missing piece skips the table.
		ResourceLocation rl = event.getName();
		if (rl == null) return;
		String name = rl.func_110623_a();
		if (name == null || !name.contains("chest")) return;
		LootTable table = event.getTable();
		if (table == null) return;
		LootPool pool = table.getPool("main");
		if (pool == null) return;
		// Tested each time the pool is rolled, so the map can drop only once at least one position
		// has been found.
		LootCondition c = new LootCondition() {
			@Override
			public boolean func_186618_a(Random rand, LootContext context) {
				return BiomeExplorer.instance.mapCount > 0;
			}
		};
		// Base weight 3, times 4 for libraries (12), times 3 for mansions (9), both if the name
		// contains both (36).
		int weight = 3;
		if (name.contains("library")) weight *= 4;
		if (name.contains("mansion")) weight *= 3;
		pool.addEntry(new LootEntryItem(rolledMap, weight, 0, new LootFunction[0], new LootCondition[] {c}, MODID+":mushroomSeekerMap"));
		logger.info("Added map to  "+name+" with weight "+weight);
	}


	@Mod.EventHandler
	public void serverStarted(FMLServerStartingEvent event) {
		MinecraftServer server = event.getServer();
		World world = server.func_130014_f_();
		BiomeProvider biomeProvider = world.func_72959_q();
		// Runs only when field_72995_K is false; the world and provider are kept for createMap,
		// save, load and the explorer's no-argument explore.
		if (!world.field_72995_K) {
			this.serverWorld = world;
			this.serverBiomeProvider = biomeProvider;
			BiomeExplorer.instance.biomeProvider = biomeProvider;
			// load reads the seed through serverWorld, so serverWorld must be set first.
			load();
			if (!BiomeExplorer.instance.done) {
				this.loop = true;
				long start = System.currentTimeMillis();
				// Starting at -11000 makes the first pass log at once, since elapsed minus it
				// exceeds 1000.
				long lastProgress = -11000L;
				//ricerca sincrona durante l'avvio del server
				while (loop) {
					long elapsedMillis = System.currentTimeMillis() - start;
					
					// Progress is logged at most once a second, plus on the pass where the time
					// limit is reached.
					if ((elapsedMillis - lastProgress) > 1000 || (startupTimeMillis > -1 && elapsedMillis >= startupTimeMillis)) {
						lastProgress = elapsedMillis;
						if (startupTimeMillis != -1) {
							// Example: limit 5000 ms, 2500 ms elapsed gives 50%.
							int progress = (int) (100 * elapsedMillis / (double)startupTimeMillis);
							logger.info("Searching locations: "+progress+"%. Overall progress: "+BiomeExplorer.instance.getProgress()+"%.");
						} else {
							logger.info("Searching locations: "+BiomeExplorer.instance.getProgress()+"%.");
						}
					}
					
					if (startupTimeMillis > -1 && elapsedMillis >=startupTimeMillis) {
						logger.info("Startup time expired: "+startupTimeMillis+" millis.");
						break;
					}
					// explore returns false at the end of the search and also on an unusable
					// sample, so this loop can stop with done still false.
					if (!BiomeExplorer.instance.explore(biomeProvider)) {
						logger.info("Search terminated. Overall progress: "+BiomeExplorer.instance.getProgress()+"%.");
						break;
					}
				}
				// One save after the startup search; from here on isStarting is false and each
				// find is logged and saved.
				save();
				isStarting = false;
				// Registered whenever done was false at start, even if the loop just finished the
				// search; the handler's first explore then returns false and it unregisters.
				if (tickNanoTime > 0) {
					MinecraftForge.EVENT_BUS.register(BiomeExplorer.instance);					
				}
			}
		}
	}

	@Mod.EventHandler
	public void serverStopping(FMLServerStoppingEvent event) {
		loop = false;
		// Unregister and save only when per-tick search was enabled.
		if (tickNanoTime > 0) {
			MinecraftForge.EVENT_BUS.unregister(BiomeExplorer.instance);			
			save();
		}
		isStarting = true;
	}

	/**
	 * Returns null when nothing was found or no kind has entries. The kind is picked before the
	 * position, so a kind's chance does not depend on how many positions it holds.
	 */
	public ItemStack createMap(Random rnd) {
		if (BiomeExplorer.instance.mapCount == 0) {
			return null;
		}
		BiomeData data = BiomeData.getRandom(rnd);
		if (data == null) {
			return null;
		}
		BiomeMapper.Entry mappa = data.mapper.getRandom(rnd);
		if (mappa == null) return null;
		ItemStack itemstack = ItemMap.func_190906_a(serverWorld, mappa.pos.func_177958_n(), mappa.pos.func_177952_p(),
				(byte)2, true, true);
		ItemMap.func_190905_a(serverWorld, itemstack);
		// The target's height is serverWorld.func_72940_L() minus one, not the stored 100.
		addGiacomosTarget(itemstack, new BlockPos(mappa.pos.func_177958_n(), serverWorld.func_72940_L()-1, mappa.pos.func_177952_p()));
		itemstack.func_190924_f(data.mapName);
		NBTTagCompound nbttagcompound = itemstack.func_190925_c("display");
		// The kind's colour goes into the stack's display tag as MapColor.
		nbttagcompound.func_74768_a("MapColor", data.mapColor);
		return itemstack;
	}

	/**
	 * Overwrites giacomosMushroom.dat in the current save root; the field order here must mirror
	 * load. IO errors are logged, not thrown, and serverWorld must already be set.
	 */
	public void save() {
		String filename = "giacomosMushroom.dat";
		File file = new File(DimensionManager.getCurrentSaveRootDirectory(), filename);
		try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(file))) {
			dos.writeUTF(VERSION);
			dos.writeLong(serverWorld.func_72905_C());
			BiomeExplorer.instance.save(dos);
			BiomeData.saveMappers(dos);
			dos.flush();
			// Closed before file.length() is read, so the logged size counts every written byte.
			dos.close();
			logger.info("saved " + file.getAbsolutePath() + " " + file.length() + " bytes.");
			logger.info("saved version "+VERSION);
			logger.info("saved "+BiomeExplorer.instance.mapCount+" locations.");
			logger.info("saved "+BiomeExplorer.instance.getProgress()+"% of search.");
		} catch (IOException e) {
			logger.warn("error saving " + file.getAbsolutePath() + ": " + e.getClass().getName() + ": " + e.getMessage());
		}
	}

	public void load() {
		// Reset first, so a mismatch or a failed read leaves a blank search.
		BiomeExplorer.instance.reset();
		BiomeData.resetMappers();
		String filename = "giacomosMushroom.dat";
		File file = new File(DimensionManager.getCurrentSaveRootDirectory(), filename);
		try (DataInputStream dis = new DataInputStream(new FileInputStream(file))) {
			String v = dis.readUTF();
			long s = dis.readLong();
			// A different version or seed discards the file's contents; the search restarts from
			// counter 0 and the next save overwrites the file.
			if (!VERSION.equals(v)) {
				logger.warn("loaded wrong version: expected "+VERSION+" found"+v);
			} else if (s != serverWorld.func_72905_C()) {
				logger.warn("loaded wrong seed: expected "+serverWorld.func_72905_C()+" found "+s);
			} else {
				BiomeExplorer.instance.load(dis);
				BiomeData.loadMappers(dis);
				// mapCount is not stored; it is rebuilt as the sum of mapper sizes.
				for (int i = 0; i < BiomeData.data.length; i++) {
					BiomeData b = BiomeData.data[i];
					BiomeExplorer.instance.mapCount += b.mapper.size();
				}
				logger.info("loaded " + file.getAbsolutePath() + " " + file.length() + " bytes.");
				logger.info("loaded version "+v);
				logger.info("loaded "+BiomeExplorer.instance.mapCount+" locations.");
				logger.info("loaded "+BiomeExplorer.instance.getProgress()+"% of search.");
			}
		} catch (IOException e) {
			// A read error, including a missing file on the first start, may stop partway through
			// the mappers, so everything is reset again.
			BiomeExplorer.instance.reset();
			BiomeData.resetMappers();
			logger.warn("error loading " + file.getAbsolutePath() + ": " + e.getClass().getName() + ": " + e.getMessage());
		}
	}

	/**
	 * Builds a GiacomosTarget compound from the position's three coordinates plus a "d" byte of 0
	 * and stores it in the stack's tag under that name.
	 */
	public static void addGiacomosTarget(ItemStack itemStack, BlockPos blockPos) {
		NBTTagCompound nbttagcompound = itemStack.func_190925_c("GiacomosTarget");
		nbttagcompound.func_74780_a("x", blockPos.func_177958_n());
		nbttagcompound.func_74780_a("y", blockPos.func_177956_o());
		nbttagcompound.func_74780_a("z", blockPos.func_177952_p());
		nbttagcompound.func_74774_a("d", (byte)0);
		itemStack.func_77978_p().func_74782_a("GiacomosTarget", nbttagcompound);
	}



}
