/*
 * Searches for a mushroom island by sampling one biome at a time along a spiral around the origin,
 * and keeps its progress per world. explore advances counter until a sample is a
 * BiomeMushroomIsland and stores that point in found, after which it does nothing. load restores
 * counter and found only for a matching seed, and save writes them back.
 */
package com.pelvolor.mushroom;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeEnd;
import net.minecraft.world.biome.BiomeHell;
import net.minecraft.world.biome.BiomeMushroomIsland;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraftforge.common.DimensionManager;

public class BiomeExplorer {

	public static final BiomeExplorer instance = new BiomeExplorer();
	
	public int counter;
	/**
	 * Volatile because the explorer thread writes it while other threads read it.
	 */
	public volatile BlockPos found;
	
	
	
	public void save(long seed){
		String filename = "giacomosMushroom.dat";
		File file = new File(DimensionManager.getCurrentSaveRootDirectory(),filename);
		 // The layout is seed, counter, a presence flag, then two ints only when found is set, and
		 // load must read it in this same order.
		 try(DataOutputStream dos = new DataOutputStream( new FileOutputStream(file))){
			 dos.writeLong(seed);
			 dos.writeInt(counter);
			 dos.writeBoolean(found!=null);
			 if (found!=null){
				 dos.writeInt(found.func_177958_n());
				 dos.writeInt(found.func_177952_p());
			 }
			 dos.flush();
		 }catch(IOException e){
		 }
	}
	public void load(long seed){
		// Resetting first means a missing file, a read error or a seed mismatch all leave a fresh
		// search from counter 0.
		reset();
		String filename = "giacomosMushroom.dat";
		File file = new File(DimensionManager.getCurrentSaveRootDirectory(),filename);
		try(DataInputStream dis = new DataInputStream( new FileInputStream(file))){
			 
			 // saved data is only valid for the world seed it was written with
			 boolean good = seed == dis.readLong();
			 if (good){
				 counter = dis.readInt(); 
				 if (dis.readBoolean()){
					 // Only two coordinates are stored, so the middle one is fixed at 100, as in
					 // getBlockPos.
					 found = new BlockPos(dis.readInt(),100,dis.readInt()); 
				 }
			 }
		 }catch(IOException e){
		 }
	}
	public void reset(){
		counter=0;
		found=null;
		
	}
	
	// sample point on an outward spiral around the origin
	public static  BlockPos  getBlockPos(double d){
		   // The radius is 9.11·t and the angle is t radians, so successive turns sit about 57
		   // blocks apart and, away from the origin, each step of d moves about 64 blocks along
		   // the curve; d=4 gives t=7.5 and roughly (23, 100, 64).
		   double t = 3.75 * Math.sqrt(d);
	         double x = t*9.11 * Math.cos(t);
	         double z = t*9.11  * Math.sin(t);
	         return new BlockPos(x,100,z);
	}
	/**
	 * Returns true only when a sample was taken and the search should go on; every false return
	 * leaves counter unchanged, so a later call retries the same point.
	 */
	public boolean explore(BiomeProvider biomeProvider){
		  if (found!=null)return false;
          BlockPos pos = getBlockPos(counter);
        	Biome[] biomes = biomeProvider.func_76931_a(null,pos.func_177958_n(),pos.func_177952_p(), 1, 1, false);
			if (biomes==null){
				GiacomosMapsMod.logger.error("BiomeExplorer.explore: chunkManager.getBiomes returns null");
				return false;
			}
			if (biomes.length==0){
				GiacomosMapsMod.logger.error("BiomeExplorer.explore: chunkManager.getBiomes returns 0 length Biome array");
				return false;
			}
			Biome biome = biomes[0];
			if (biome== null){
				GiacomosMapsMod.logger.error("BiomeExplorer.explore: boime is null");
				return false;
			}				
			if ((biome instanceof BiomeEnd)||(biome instanceof BiomeHell)){
				GiacomosMapsMod.logger.error("BiomeExplorer.explore: boime is "+biome);
				return false;
			}
			if (biome instanceof BiomeMushroomIsland){
				found=pos;
					return false;
			}
	          counter++;
	          return true;
	}
}
