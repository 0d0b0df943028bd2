// Stand-in for the phone's media store, a part of the host that Robolectric lacks: answers the
// video query, its selection included, from a table with one row for each video file under
// external storage, measured from the file with the machine's ffprobe. The start run and the
// tests register it for the authority "media".
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoStoreProvider extends ContentProvider {

	private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v");

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
			return null;
		}
		SQLiteDatabase store = SQLiteDatabase.create(null);
		store.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
				+ " duration INTEGER, date_added INTEGER)");
		List<File> videos = new ArrayList<File>();
		collectVideos(Environment.getExternalStorageDirectory(), videos);
		for (File video : videos) {
			ContentValues row = new ContentValues();
			row.put(MediaStore.Video.Media.DATA, video.getAbsolutePath());
			row.put(MediaStore.Video.Media.DISPLAY_NAME, video.getName());
			row.put(MediaStore.Video.Media.SIZE, video.length());
			row.put(MediaStore.Video.Media.DURATION, durationOf(video));
			row.put(MediaStore.Video.Media.DATE_ADDED, video.lastModified() / 1000);
			store.insert("video", null, row);
		}
		return store.query("video", projection, selection, selectionArgs, null, null, sortOrder);
	}

	private static void collectVideos(File folder, List<File> videos) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		for (File file : files) {
			String name = file.getName();
			if (file.isDirectory()) {
				collectVideos(file, videos);
			} else if (VIDEO_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase())) {
				videos.add(file);
			}
		}
	}

	/** The file's duration in milliseconds as ffprobe measures it, or 0 when it can't. */
	public static int durationOf(File video) {
		try {
			Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
					"-of", "csv=p=0", video.getAbsolutePath()).start();
			String seconds = new String(ffprobe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
			ffprobe.waitFor();
			return (int) Math.round(Double.parseDouble(seconds) * 1000);
		} catch (IOException | InterruptedException | NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
