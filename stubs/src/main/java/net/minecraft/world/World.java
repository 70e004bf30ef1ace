// Stand-in for Minecraft 1.11.2: a world of plain ground, solid below sea level and air above, with the
// blocks set in it, and a record of the maps, entities and sounds made in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.storage.MapData;

public class World {
	public boolean field_72995_K;
	public final Random field_73012_v;
	public final WorldProvider field_73011_w;
	final long seed;
	final BiomeProvider biomeProvider;
	final GameRules gameRules = new GameRules();
	public final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
	public final List<MapData> maps = new ArrayList<MapData>();
	public final List<Entity> entities = new ArrayList<Entity>();
	public final List<SoundEvent> sounds = new ArrayList<SoundEvent>();

	public World(long seed, WorldProvider provider, BiomeProvider biomeProvider) {
		this.seed = seed;
		this.field_73011_w = provider;
		this.biomeProvider = biomeProvider;
		// Seeded with the world seed so runs repeat; Minecraft's world random is not seeded from
		// it.
		this.field_73012_v = new Random(seed);
	}

	public long func_72905_C() {
		return seed;
	}

	public BiomeProvider func_72959_q() {
		return biomeProvider;
	}

	public int func_72940_L() {
		return 256;
	}

	public int func_181545_F() {
		return 63;
	}

	public GameRules func_82736_K() {
		return gameRules;
	}

	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = blocks.get(pos);
		return state != null ? state : pos.func_177956_o() < func_181545_F() ? IBlockState.STONE : IBlockState.AIR;
	}

	public boolean func_72953_d(AxisAlignedBB box) {
		for (Map.Entry<BlockPos, IBlockState> e : blocks.entrySet())
			if (box.holds(e.getKey()) && e.getValue().func_185904_a().liquid) return true;
		return false;
	}

	public boolean func_72838_d(Entity entity) {
		return entities.add(entity);
	}

	public void func_184148_a(EntityPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		// Only records the sound; Minecraft sends it to the players nearby other than the one
		// given.
		sounds.add(sound);
	}
}
