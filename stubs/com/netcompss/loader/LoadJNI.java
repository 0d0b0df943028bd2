// Stand-in for the native ffmpeg library's runner, which this project can't have: it runs the
// machine's own ffmpeg binary with the same arguments and writes its output to vk.log.
package com.netcompss.loader;

import android.content.Context;

import com.netcompss.ffmpeg4android.CommandValidationException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadJNI {

	/**
	 * Runs ffmpeg with args[1..], waits for it, and writes its output followed by the line
	 * "exit code: N" to workFolder + "vk.log".
	 */
	public void run(String[] args, String workFolder, Context ctx) throws CommandValidationException {
		if (args == null || args.length < 2 || !args[0].equals("ffmpeg")) {
			throw new CommandValidationException("not an ffmpeg command: " + Arrays.toString(args));
		}
		List<String> command = new ArrayList<String>(Arrays.asList(args));
		command.add(1, "-y");
		File log = new File(workFolder + "vk.log");
		try {
			Process process = new ProcessBuilder(command).redirectErrorStream(true)
					.redirectOutput(log).start();
			int code = process.waitFor();
			try (FileWriter writer = new FileWriter(log, StandardCharsets.UTF_8, true)) {
				writer.write("\nexit code: " + code + "\n");
			}
		} catch (IOException e) {
			writeLog(log, e.toString());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			writeLog(log, e.toString());
		}
	}

	private static void writeLog(File log, String text) {
		try {
			Files.write(log.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException ignored) {
		}
	}
}
