// Stand-in for Minecraft and Forge: starts one mod as the game would, then runs commands, one a line, from
// standard input. Arguments: the mod's class name, a game folder, a world seed.
package net.minecraftforge.fml;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemEmptyMap;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeHell;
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
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class GameStart {
	public final Object mod;
	public final MinecraftServer server;
	public final EntityPlayerMP player;
	final PrintStream out;
	final Properties lang = new Properties();

	public GameStart(String modClass, File gameDir, long seed, PrintStream out) throws Exception {
		this.out = out;
		MinecraftForge.EVENT_BUS.listeners.clear();
		GameRegistry.items.clear();
		GameRegistry.sounds.clear();
		ModelLoader.models.clear();
		GameRegistry.register(new ItemEmptyMap().setRegistryName("minecraft", "map"));
		GameRegistry.register(new ItemMap().setRegistryName("minecraft", "filled_map"));
		mod = Class.forName(modClass).newInstance();
		for (Field f : mod.getClass().getFields())
			if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
		handle(new FMLPreInitializationEvent(new File(gameDir, "config/giacomos_maps.cfg"), Side.CLIENT));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>());
		Items.field_151098_aY = (ItemMap) GameRegistry.items.get("minecraft:filled_map");
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		handle(new FMLInitializationEvent());
		DimensionManager.saveRoot = new File(gameDir, "world");
		DimensionManager.saveRoot.mkdirs();
		server = new MinecraftServer(new WorldServer(seed, new WorldProvider(true), new BiomeProvider(seed, null)),
				new WorldServer(seed, new WorldProvider(false), new BiomeProvider(seed, new BiomeHell())));
		player = new EntityPlayerMP(server.func_130014_f_());
		player.func_70012_b(0, 63, 0, 0, 0);
		handle(new FMLServerStartingEvent(server));
		for (Map.Entry<String, Item> e : GameRegistry.items.entrySet())
			out.println("item " + e.getKey() + " " + e.getValue().getClass().getName());
		for (String sound : GameRegistry.sounds.keySet())
			out.println("sound " + sound);
		for (Map.Entry<Item, ?> e : ModelLoader.models.entrySet())
			out.println("model " + e.getKey() + " " + e.getValue());
		InputStream in = getClass().getResourceAsStream("/assets/giacomos_maps/lang/en_US.lang");
		if (in != null) lang.load(new InputStreamReader(in, "UTF-8"));
	}

	void handle(Object event) throws Exception {
		for (Method m : mod.getClass().getMethods())
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
	}

	/** Runs one command and prints what it did; returns false once the server has stopped. */
	public boolean command(String line) throws Exception {
		String[] a = line.trim().split("\\s+");
		WorldServer world = server.func_130014_f_();
		switch (a[0]) {
		case "tick":
			// Only world ticks are posted, START then END for each world; a real server also posts
			// server and player ticks.
			for (int i = 0, ticks = Integer.parseInt(a[1]); i < ticks; i++)
				for (WorldServer w : server.worlds)
					for (TickEvent.Phase phase : TickEvent.Phase.values())
						MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(phase, w));
			out.println("ticked " + a[1]);
			return true;
		case "loot":
			Item ordinary = new Item().setRegistryName("minecraft", "bread");
			// Every table name gets this one-pool table of bread; Minecraft loads each table's own
			// pools.
			LootTable table = new LootTable(new LootPool("main", new LootEntryItem(ordinary, 10, 0, new LootFunction[0], new LootCondition[0], "minecraft:bread")));
			MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation(a[1]), table));
			LootPool pool = table.getPool("main");
			Map<String, Integer> counts = new TreeMap<String, Integer>();
			for (LootEntryItem e : pool.entries) {
				out.println("entry " + e.entryName + " weight " + e.weight);
				counts.put(e.item.toString(), 0);
			}
			for (int i = 0, rolls = Integer.parseInt(a[2]); i < rolls; i++) {
				Item item = pool.roll(world.field_73012_v, new LootContext());
				counts.put(item.toString(), counts.get(item.toString()) + 1);
			}
			out.println("rolled " + counts);
			return true;
		case "give":
			player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(GameRegistry.items.get(new ResourceLocation(a[1]).toString()), Integer.parseInt(a[2]), 0));
			out.println("hand " + player.func_184586_b(EnumHand.MAIN_HAND));
			return true;
		case "use":
			player.field_71075_bZ.field_75098_d = a.length > 1 && a[1].equals("creative");
			player.statusMessage = null;
			world.sounds.clear();
			ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
			if (held.func_190926_b()) {
				out.println("nothing in hand");
				return true;
			}
			// The item is used even while on cooldown; Minecraft skips use while the item's
			// cooldown lasts.
			ActionResult<ItemStack> result = held.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
			player.setHeldItem(EnumHand.MAIN_HAND, result.func_188398_b());
			ItemStack hand = player.func_184586_b(EnumHand.MAIN_HAND);
			out.println("result " + result.func_188397_a());
			out.println("hand " + hand + (hand.func_77973_b() instanceof ItemMap ? " map " + Items.field_151098_aY.func_77873_a(hand, world) : ""));
			out.print("inventory");
			for (ItemStack s : player.field_71071_by.slots)
				if (s != hand && !s.func_190926_b()) out.print(" [" + s + "]");
			out.println();
			out.println("dropped " + player.dropped);
			if (player.statusMessage != null) out.println("message " + String.format(lang.getProperty(player.statusMessage.key, player.statusMessage.key), player.statusMessage.args));
			out.println("sounds " + world.sounds);
			out.println("position " + player.field_70165_t + " " + player.field_70163_u + " " + player.field_70161_v + " health " + player.health);
			return true;
		case "tp":
			player.func_70012_b(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), 0, 0);
			out.println("position " + player.func_180425_c());
			return true;
		case "stop":
			handle(new FMLServerStoppingEvent());
			out.println("stopped");
			return false;
		default:
			out.println("commands: tick N, loot TABLE ROLLS, give ITEM COUNT, use [creative], tp X Y Z, stop; not " + Arrays.toString(a));
			return true;
		}
	}

	public static void main(String[] args) throws Exception {
		GameStart game = new GameStart(args[0], new File(args[1]), Long.parseLong(args[2]), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null)
			if (!game.command(line)) return;
		game.command("stop");
	}
}
