/*
 * Wires the mushroom map into the game: it registers the item, adds it to chest loot behind a
 * condition, and runs the biome search on a background thread at each server start. The loot
 * condition and the item both wait on BiomeExplorer.instance.found, which that thread sets.
 * createMap then builds a filled map at that point using serverWorld. serverStopping asks the
 * thread to stop through the volatile loop flag.
 */
package com.pelvolor.mushroom;

import com.pelvolor.mushroom.item.ItemMushroomEmptyMap;

import java.util.Random;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = GiacomosMapsMod.MODID, name = GiacomosMapsMod.MODNAME, version = GiacomosMapsMod.VERSION,acceptedMinecraftVersions="[1.11.2]")
public class GiacomosMapsMod {
	 
    @Mod.Instance(GiacomosMapsMod.MODID)
    public static GiacomosMapsMod instance;
   
    public static final Logger logger = LogManager.getLogger(GiacomosMapsMod.MODID);
    
	public static final String MODID = "giacomos_maps";
	public static final String MODNAME = "Giacomo's maps Mod";
	public static final String VERSION = "1.0.1";

	/**
	 * Built once at class load, so preInit, the loot entry and the item handler all share this
	 * same instance.
	 */
	public static final Item mushroomMap = new ItemMushroomEmptyMap().setRegistryName(MODID, "map_mushroom").func_77655_b("map_mushroom");

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
    	GameRegistry.register(mushroomMap);
        // The model location is client-only, so dedicated servers skip it.
        if (event.getSide() == Side.CLIENT){
            ModelLoader.setCustomModelResourceLocation(mushroomMap, 0, new ModelResourceLocation(GiacomosMapsMod.MODID+":map_mushroom", "inventory"));
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
    	// Registering this instance lets onLootTablesLoaded receive loot table events.
    	MinecraftForge.EVENT_BUS.register(this);
    }
	 

	 
	
    @SubscribeEvent
    public void onLootTablesLoaded(LootTableLoadEvent event)
    {
		ResourceLocation rl = event.getName();		
		if (rl==null)return;
		String name = rl.func_110623_a();
		if (name!=null){
			// Any table whose name contains "chest" gets the entry, but only if it also has a pool
			// called main.
			if (name.contains("chest")){
				LootTable table = event.getTable();
				if (table == null) return;
				LootPool pool = table.getPool("main");
				if (pool == null) return;
				

				// the map only drops once a mushroom island has been found
				LootCondition c = new LootCondition(){
					@Override
					public boolean func_186618_a(Random rand, LootContext context) {
		                return BiomeExplorer.instance.found !=null;
					}

				};
				// The entry has weight 1 among the pool's other entries. Its condition is tested
				// whenever loot is rolled, so chests filled before the search finishes never yield
				// the map.
				pool.addEntry(new LootEntryItem(mushroomMap, 1, 0, new LootFunction[0], new LootCondition[]{c}, "giacomos_maps:mushroomSeekerMap"));	  
			}
		}
		
    }


	/**
	 * Written by the server thread on stop and read by the explorer thread between steps.
	 */
	private volatile boolean loop = true;

	 /**
	  * Set on each server start; createMap and the explorer thread both read it.
	  */
	 private World serverWorld;
	
	    @Mod.EventHandler
	    public void serverStarting(FMLServerStartingEvent event) {

	    	MinecraftServer server = event.getServer();
	    	final World world=  server.func_130014_f_();
	    	serverWorld = world;
	    	 
	        if(world.field_72995_K) 
	        {
	            // silly client
	            return;
	        }
	        
	        
	        Thread t = new Thread(){
	        	@Override
				public void run(){
	        		// begin is taken before load, so the logged time also covers reading the file.
	        		long begin = System.currentTimeMillis();
	        		
	        		BiomeProvider biomeProvider = world.func_72959_q();
				    
	        		BiomeExplorer.instance.load(serverWorld.func_72905_C());
				        BlockPos pos = BiomeExplorer.instance.found;
				        if (pos==null){
				        	  // Reset because an earlier server stop leaves loop false, and the
				        	  // flag lives on the mod instance across servers.
				        	  loop=true;
				        	 while (loop){
					        	   
				        		 // A false return means found was set or the provider gave an
				        		 // unusable biome, so the thread stops either way.
				        		 if (!BiomeExplorer.instance.explore(biomeProvider)){
					        		  break;
					        	   }
					        }
					        pos =BiomeExplorer.instance.found;
				        	// Saving also runs after an early stop, so the next start resumes from
				        	// the saved counter instead of 0.
				        	BiomeExplorer.instance.save(serverWorld.func_72905_C());
				        }
				       
				        float time =(System.currentTimeMillis()-begin)/1000.0f;
	        		
				        if (pos!=null){
				        	// Straight-line distance from the origin, where the spiral starts.
				        	double dist = Math.sqrt(pos.func_177958_n()*pos.func_177958_n()+ pos.func_177952_p()*pos.func_177952_p());
							logger.info("Found mushroom island distance="+dist+" time="+time);
				        }
				        
	        	}
	        };
	        t.setName("Explorer thread");
	        t.start();
				        
	    }
	    @Mod.EventHandler
	    public void serverStopping(FMLServerStoppingEvent event) {
	    	
	       
	    	// This only signals the thread, which checks the flag before its next explore call and
	    	// then saves.
	    	loop=false;
	       
	    }
	    
	    public ItemStack createMap(){
	        
	        // Expects found to be set; the item handler checks this before calling.
	        ItemStack itemstack = ItemMap.func_190906_a(serverWorld, BiomeExplorer.instance.found.func_177958_n(),  BiomeExplorer.instance.found.func_177952_p(), (byte)2, true, true);
	        ItemMap.func_190905_a(serverWorld, itemstack);
	        itemstack.func_190924_f("mushroom_seeker");
	        return itemstack;
	    }
}
