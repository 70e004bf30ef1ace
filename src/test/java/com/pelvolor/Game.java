package com.pelvolor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.GameStart;

/** Starts a mod through the start class, in a game folder of its own, and runs its commands. */
public class Game {
	public final GameStart start;
	public final WorldServer world;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	public Game(Class<?> mod, File dir, long seed, String config) throws Exception {
		if (config != null) {
			File file = new File(dir, "config/giacomos_maps.cfg");
			file.getParentFile().mkdirs();
			// Tests pass the config as one line, and each space becomes a line break, so a value
			// cannot hold a space.
			Files.write(file.toPath(), config.replace(' ', '\n').getBytes("UTF-8"));
		}
		start = new GameStart(mod.getName(), dir, seed, new PrintStream(printed, true));
		world = start.server.func_130014_f_();
	}

	/** Waits for the older version's search thread to end. */
	public static void awaitSearch() throws InterruptedException {
		// Only threads of this exact name are waited for, each for at most ten seconds.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("Explorer thread")) t.join(10000);
	}

	/** Runs the commands; returns all that was printed since the last call, the start's lines first. */
	public String run(String... commands) throws Exception {
		for (String command : commands)
			start.command(command);
		String out = printed.toString("UTF-8");
		// The reset makes the next call return only what later commands print.
		printed.reset();
		return out;
	}
}
