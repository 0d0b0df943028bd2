// Stand-in for the native ffmpeg library's file helpers, which this project can't have: the
// members the app calls, working on plain files.
package com.netcompss.ffmpeg4android;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class GeneralUtils {

	private static final String LICENSE = "ffmpeglicense.lic";
	private static final String EXIT_CODE = "exit code: ";

	/** Copies the file into the folder under its own name; a missing file copies nothing. */
	public static void copyFileToFolder(String filePath, String folderPath) {
		File source = new File(filePath);
		try {
			Files.copy(source.toPath(), new File(folderPath, source.getName()).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			Log.w("ffmpeg4android", "copy failed: " + filePath, e);
		}
	}

	public static boolean checkIfFileExistAndNotEmpty(String fullFileName) {
		File file = new File(fullFileName);
		return file.isFile() && file.length() > 0;
	}

	public static void deleteFileUtil(String fullFileName) {
		new File(fullFileName).delete();
	}

	/** Reads the exit code that LoadJNI wrote at the end of the log. */
	public static String getReturnCodeFromLog(String logPath) {
		try {
			String log = new String(Files.readAllBytes(new File(logPath).toPath()), StandardCharsets.UTF_8);
			int at = log.lastIndexOf(EXIT_CODE);
			if (at >= 0) {
				String code = log.substring(at + EXIT_CODE.length()).trim();
				return code.equals("0") ? "Transcoding Status: Finished OK" : "Transcoding Status: Failed";
			}
		} catch (IOException e) {
			Log.w("ffmpeg4android", "no log: " + logPath, e);
		}
		return "Transcoding Status: Unknown";
	}

	/** Copies the licence file from the assets into the work folder when it isn't there yet. */
	public static void copyLicenseFromAssetsToSDIfNeeded(Context context, String workFolder) {
		File target = new File(workFolder, LICENSE);
		if (target.exists()) {
			return;
		}
		try (InputStream in = context.getAssets().open(LICENSE)) {
			Files.copy(in, target.toPath());
		} catch (IOException e) {
			Log.i("ffmpeg4android", "no licence in the assets");
		}
	}
}
