/*
 * Keeps a fixed set of three biome kinds, each with a map name, a colour and its own BiomeMapper
 * of found positions. Static helpers reset, load and save all mappers in array order, so a saved
 * stream holds the three mapper blocks in that order and loading expects the same order. A biome
 * is matched to a kind by its class, and getRandom picks a kind that has at least one recorded
 * position.
 */
package com.pelvolor.maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeMesa;
import net.minecraft.world.biome.BiomeMushroomIsland;
import net.minecraft.world.biome.BiomeSnow;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class BiomeData {
	
	public static final BiomeData mushroom_seeker;
	public static final BiomeData gold_digger;
	public static final BiomeData ice_cream_master;
	static {
		mushroom_seeker = new BiomeData(0, "mushroom_seeker", 0x880055);
		gold_digger = new BiomeData(1, "gold_digger", 0x885500);
		ice_cream_master = new BiomeData(2, "ice_cream_master", 0x5588);
	}
	/**
	 * Built after the static block above, so it holds the three instances; each id equals its
	 * index here, and this order is the order mappers are saved and loaded.
	 */
	public static final BiomeData[] data = {
			mushroom_seeker, gold_digger, ice_cream_master
	};
	
	public final int id;
	public final String mapName;
	public final int mapColor;
	public final BiomeMapper mapper;
	

	public BiomeData(int id, String mapName, int mapColor) {
		this.id = id;
		this.mapName = mapName;
		this.mapColor = mapColor;
		mapper = new BiomeMapper();
	}
	
	public String toString() {
		return getClass().getName() + "[mapName=" + mapName + ",mapColor=" + mapColor + ",mapper=" + mapper + "]";
	}

	/**
	 * Empties every mapper, so positions left from an earlier world do not mix with what is loaded
	 * next.
	 */
	public static void resetMappers() {
		for (int i = 0; i < data.length; i++) {
			data[i].mapper.reset();
		}
	}
	
	/**
	 * Reads one mapper block per entry of data, in array order; the stream must have been written
	 * by saveMappers over the same array.
	 */
	public static void loadMappers(DataInputStream dis) throws IOException {
		for (int i = 0; i < data.length; i++) {
			data[i].mapper.load(dis);
		}
	}
	
	public static void saveMappers(DataOutputStream dos) throws IOException {
		for (int i = 0; i < data.length; i++) {
			data[i].mapper.save(dos);
		}
	}
	
	/**
	 * Any index outside 0..2 gives null.
	 */
	public static BiomeData getBiomeData(int index) {
		switch (index) {
		case 0 : return mushroom_seeker;
		case 1 : return gold_digger;
		case 2 : return ice_cream_master;
		}
		return null;
	}
	
	public static BiomeData getBiomeData(Biome biome) {
		
		if (biome instanceof BiomeMushroomIsland) {
			return mushroom_seeker;
		}
		
		if (biome instanceof BiomeMesa) {
			return gold_digger;
		}
		
		if (biome instanceof BiomeSnow) {
			// Reads the first private field of BiomeSnow as a boolean; only when it is true does
			// the snow biome count as a kind, and other snow biomes give null.
			boolean superIcy = ReflectionHelper.getPrivateValue(BiomeSnow.class, (BiomeSnow) biome, 0);
			if (superIcy) return ice_cream_master;
			return null;
		}

		return null;
	}
	
	/**
	 * Starts at a uniformly random index and walks forward cyclically past kinds whose mapper is
	 * empty. Example: start 2, kind 2 empty, kind 0 has entries: count becomes 1, index (2+1)%3 =
	 * 0, kind 0 is returned. After three empties count reaches 3 and null is returned.
	 */
	public static BiomeData getRandom(Random rnd) {
		int index = (int) (rnd.nextDouble() * data.length);
		int count = 0;
		while (data[index].mapper.mappe.size() == 0) {
			if (++count == data.length) return null;
			index = (index + 1) % data.length;
		}
		return data[index];
	}

}
