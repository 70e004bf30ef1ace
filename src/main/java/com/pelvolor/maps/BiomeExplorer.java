/*
 * Walks a spiral of sample positions outward from the origin, one position per explore() call, and
 * files each sample whose biome matches a BiomeData kind into that kind's mapper. counter is the
 * step along the spiral and, with done, the only progress persisted; mapCount counts accepted
 * positions and is rebuilt by the loader. Exploration runs in bursts, first from the server's
 * startup loop and then from onWorldTick, which unregisters itself the first time explore returns
 * false.
 */
package com.pelvolor.maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeEnd;
import net.minecraft.world.biome.BiomeHell;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class BiomeExplorer {
	
	public static final BiomeExplorer instance = new BiomeExplorer();

	/**
	 * Maps step d onto an Archimedean spiral: the angle t grows as sqrt(d) and the radius is
	 * 9.11*t, so consecutive steps sit about 9.11*3.75*3.75/2 ≈ 64 blocks apart along the arc.
	 * Example d=100: t=37.5, radius about 341.6 blocks. Height is fixed at 100.
	 */
	public static BlockPos getBlockPos(double d) {
		double t = 3.75*Math.sqrt(d);
		double x = 9.11 * t *  Math.cos(t);
		double z = 9.11 * t *  Math.sin(t);
		return new BlockPos(x, 100, z);
	}


	/**
	 * Accepted positions across all kinds; the loot condition and createMap treat zero as no maps
	 * available.
	 */
	public int mapCount;

	/**
	 * Next spiral step to sample; it advances only when a sample has been fully handled.
	 */
	public int counter;
	public boolean done;
	public BiomeProvider biomeProvider;


	public BiomeExplorer() {
	}

	public void reset() {
		counter = 0;
		mapCount = 0;
		done = false;
	}

	public void load(DataInputStream dis) throws IOException {
		counter = dis.readInt();
		done = dis.readBoolean();
	}

	public void save(DataOutputStream dos) throws IOException {
		dos.writeInt(counter);
		dos.writeBoolean(done);
	}


	public boolean explore() {
		return explore(biomeProvider);
	}

	/**
	 * Returns false when the search is over (done already set, counter past MAX_COUNTER, or the
	 * sample or entry leaving the grid) and also when the sample can't be used: a null or empty
	 * biome result, a null biome, or a BiomeEnd or BiomeHell biome. In those last cases counter is
	 * not advanced and done stays false, so the next call samples the same step again.
	 */
	public boolean explore(BiomeProvider biomeProvider) {
		if (done) return false;
		//give up
		if (counter > BiomeMapper.MAX_COUNTER) {
			done = true;
			return false;
		}
		BlockPos pos = getBlockPos(counter);
		if (!BiomeMapper.checkBounds(pos)) {
			//give up
			done = true;
			return false;
		}
		Biome[] biomesAtSample = biomeProvider.func_76931_a(null, pos.func_177958_n(), pos.func_177952_p(), 1, 1, false);
		if (biomesAtSample == null) return false;
		if (biomesAtSample.length == 0) return false;
		Biome biome = biomesAtSample[0];
		if (biome == null) return false;
		if (biome instanceof BiomeEnd || biome instanceof BiomeHell) {
			return false;
		}
		BiomeData data = BiomeData.getBiomeData(biome);
		if (data != null) {
			// A collision with an earlier entry of the same kind is neither a stop nor a find:
			// counter still advances.
			int ret = data.mapper.add(pos);
			if (ret == BiomeMapper.CODE_OUT_OF_BOUNDS) {
				//give up
				done = true;
				return false;
			} else if (ret == BiomeMapper.CODE_OK) {
				mapCount++;
				// During the startup loop per-find logging and saving are skipped; the startup
				// code saves once when its loop ends.
				if (!GiacomosMapsMod.instance.isStarting) {
					GiacomosMapsMod.logger.info("Location "+mapCount+" found at "+pos.func_177958_n()+","+pos.func_177952_p()+" : "+biome.getClass()+" "+getProgress()+"% done.");
					GiacomosMapsMod.instance.save();
				}
			}
		}
		counter++;
		return true;
	}


	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		if (!event.world.field_73011_w.func_76569_d())
			return;

		// Only the END phase is handled, so the burst runs once per tick.
		if (event.phase != TickEvent.Phase.END)
			return;

		// Calls explore until tickNanoTime has elapsed, so each tick spends roughly that budget;
		// the default 500000 ns is half a millisecond.
		long now = System.nanoTime();
		while (System.nanoTime() - now < GiacomosMapsMod.instance.tickNanoTime) {
			if (!explore(event.world.func_72959_q())) {
				//finished!
				MinecraftForge.EVENT_BUS.unregister(this);
				return;
			}
		}

	}

	/**
	 * counter as a share of MAX_COUNTER, clamped to 100; e.g. counter 101190 gives 50.
	 */
	public int getProgress() {
		float p = (float)counter/BiomeMapper.MAX_COUNTER;
		if (p > 1) p = 1f;
		return (int)(p*100f);
	}

}
