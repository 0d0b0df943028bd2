package global.videocutter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Video files for the tests, made by ffmpeg in /sdcard, the phone's storage here. */
class Clips {

	static void clearSdcard() {
		delete(Host.SDCARD);
		Host.SDCARD.mkdirs();
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/** A clip of the given length with a key frame each second and no B-frames. */
	static File make(String name, int seconds) throws Exception {
		File clip = new File(Host.SDCARD, name);
		clip.getParentFile().mkdirs();
		run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=25:duration=" + seconds,
				"-g", "25", "-bf", "0", clip.getPath());
		return clip;
	}

	static String run(String... command) throws IOException, InterruptedException {
		Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
		if (process.waitFor() != 0) {
			throw new IOException("failed: " + String.join(" ", command));
		}
		return out;
	}
}
