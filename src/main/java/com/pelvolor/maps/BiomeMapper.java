/*
 * Records found positions for one biome kind and keeps entries of that kind from overlapping on
 * the quad grid. Each accepted position claims four cells of entrySpace, and a new one is refused
 * if any of its cells is taken. mappe keeps accepted entries in insertion order for saving and
 * random picks. add checks bounds before collisions because the collision check indexes the grid
 * directly.
 */
package com.pelvolor.maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import net.minecraft.util.math.BlockPos;

public class BiomeMapper {
	/**
	 * Result codes returned by add.
	 */
	public static final int CODE_OK                  = 0;
	public static final int CODE_OUT_OF_BOUNDS       = 1;
	public static final int CODE_COLLISION_DETECTED  = 2;
	
	public static final int QUAD_SIZE                = 1024;
	public static final int ENTRY_RADIUS             = QUAD_SIZE/2;
	public static final int WIDTH                    = 32768;
	public static final int HEIGHT                   = 32768;
	/**
	 * 32768/1024 = 32 quads per side, centre 16, so a block coordinate x gives quad coordinate
	 * x/1024 + 16.
	 */
	public static final int MAX_I                    = ((WIDTH/QUAD_SIZE));
	public static final int MAX_J                    = ((HEIGHT/QUAD_SIZE));
	public static final int CENTER_I                 = MAX_I/2;
	public static final int CENTER_J                 = MAX_J/2;
	/**
	 * Spiral steps searched; at this count the spiral radius is about 9.11*3.75*sqrt(202380) ≈
	 * 15370 blocks, just inside the 16384-block half-width of the grid.
	 */
	public static final int MAX_COUNTER              = 202380;
	
	/**
	 * Accepted entries; since non-overlapping 2x2 blocks in a 32x32 grid number at most 256, the
	 * 16-bit count in save always fits.
	 */
	Vector<Entry> mappe;
	/**
	 * Indexed [i][j]; each non-null cell points at the entry that claims it, four cells per entry.
	 */
	Entry[][]entrySpace;

	//le posizioni sono organizzate su una griglia di MAX_I x MAX_J quad da QUAD_SIZE blocchi,
	//cioè un'area di WIDTH x HEIGHT blocchi centrata sull'origine.
	//ogni voce occupa 2x2 quad, così due posizioni distano almeno ~QUAD_SIZE blocchi.
	
	class Entry {
		
		public final BlockPos pos;
		/**
		 * Fractional quad coordinates of the position.
		 */
		public final float i;
		public final float j;
		public final int i0;
		public final int j0;
		
		public Entry(BlockPos pos) {
			this.pos = pos;
			//coordinate del punto nella griglia di quad
			this.i = pos.func_177958_n()/(float)QUAD_SIZE + CENTER_I;
			this.j = pos.func_177952_p()/(float)QUAD_SIZE + CENTER_J;
			//spostamento di 0.5 quad: la voce occupa i 2x2 quad più vicini al punto
			if (i-(int)i < 0.5) {
				this.i0 = ((int)Math.floor(i)) - 1;
			} else {
				this.i0 = ((int)Math.floor(i));
			}
			if (j-(int)j < 0.5) {
				this.j0 = ((int)Math.floor(j)) - 1;
			} else {
				this.j0 = ((int)Math.floor(j));
			}
		}
		
		public String toString() {
			return pos.toString();
		}
		
	}
	
	public BiomeMapper() {
		reset();
	}
	
	public void reset() {
		mappe = new Vector<Entry>();
		entrySpace = new Entry[MAX_I][MAX_J];
	}


	/**
	 * Reads an unsigned 16-bit count, then that many int pairs, rebuilding positions at height
	 * 100. Entries go straight to addEntry with no bounds or collision check, so the data must
	 * come from save.
	 */
	public void load(DataInputStream dis) throws IOException {
		int count = dis.readUnsignedShort();
		for (int i = 0; i < count; i++) {
			Entry e = new Entry(new BlockPos(dis.readInt(), 100, dis.readInt()));
			addEntry(e);
		}
	}
	
	public void save(DataOutputStream dos) throws IOException {
		// 16-bit count, read back by readUnsignedShort in load.
		dos.writeShort(mappe.size());
		for (Entry entry : mappe) {
			dos.writeInt(entry.pos.func_177958_n());
			dos.writeInt(entry.pos.func_177952_p());
		}
	}


	/**
	 * Bounds are checked first because checkCollision reads cells i0+1 and j0+1.
	 */
	public int add(BlockPos pos) {
		Entry e = new Entry(pos);
		if (!checkBounds(e)) {
			return CODE_OUT_OF_BOUNDS;
		} 
		if (!checkCollision(e)) {
			return CODE_COLLISION_DETECTED;
		}
		addEntry(e);
		return CODE_OK;
	}

	/**
	 * Appends the entry and marks its four cells; add has already made sure none of them is taken.
	 */
	private void addEntry(Entry entry) {
		mappe.addElement(entry);
		entrySpace[entry.i0][entry.j0] = entry;
		entrySpace[entry.i0+1][entry.j0] = entry;
		entrySpace[entry.i0][entry.j0+1] = entry;
		entrySpace[entry.i0+1][entry.j0+1] = entry;
	}

	public int size() {
		return mappe.size();
	}

	/**
	 * True only when the whole 2x2 block lies within 0..MAX_I-1 and 0..MAX_J-1.
	 */
	public boolean checkBounds(Entry e) {
		return
				e.i0 > -1 &&
				e.j0 > -1 &&
				e.i0 + 1 < MAX_I &&
				e.j0 + 1 < MAX_J;
	}

	/**
	 * Same quad computation as Entry's constructor, without building an Entry, so a BlockPos can
	 * be tested before it is sampled.
	 */
	public static boolean checkBounds(BlockPos pos) {
		float i = pos.func_177958_n()/(float)QUAD_SIZE + CENTER_I;
		float j = pos.func_177952_p()/(float)QUAD_SIZE + CENTER_J;
		int i0, j0;
		if (i-(int)i < 0.5) {
			i0 = ((int)Math.floor(i)) - 1;
		} else {
			i0 = ((int)Math.floor(i));
		}
		if (j-(int)j < 0.5) {
			j0 = ((int)Math.floor(j)) - 1;
		} else {
			j0 = ((int)Math.floor(j));
		}
		return
				i0 > -1 &&
				j0 > -1 &&
				i0 + 1 < MAX_I &&
				j0 + 1 < MAX_J;
		}

	/**
	 * Must follow a passing checkBounds, since it indexes i0+1 and j0+1.
	 */
	public boolean checkCollision(Entry e) {
		return entrySpace[e.i0][e.j0] == null &&
				entrySpace[e.i0+1][e.j0] == null &&
				entrySpace[e.i0][e.j0+1] == null &&
				entrySpace[e.i0+1][e.j0+1] == null;
	}
	
	public String toString() {
		return getClass().getName() + "[" + mappe + "]";
	}

	public Entry getRandom(Random rnd) {
		if (mappe.size() == 0) return null;
		// nextDouble is below 1, so the index is always below size.
		return mappe.elementAt((int) (mappe.size() * rnd.nextDouble()));
	}

}
