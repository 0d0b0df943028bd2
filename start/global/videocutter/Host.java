package global.videocutter;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.VideoView;

import host.VideoStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

/**
 * The parts of a phone that Robolectric lacks, put in place for the start run and the tests:
 * external storage at /sdcard, the media store, and a VideoView's media becoming prepared.
 */
public class Host {
	public static final File SDCARD = new File("/sdcard");

	public static void setUp() {
		SDCARD.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
		Robolectric.setupContentProvider(VideoStoreProvider.class, "media");
	}

	/**
	 * Prepares the view's media as a phone does once the file is open: a MediaPlayer with the
	 * file's real duration goes to the view's OnPreparedListener.
	 */
	public static void prepare(VideoView view) throws IOException {
		ShadowVideoView shadow = shadowOf(view);
		String path = shadow.getVideoPath();
		int duration = VideoStoreProvider.durationOf(new File(path));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(duration, 0));
		MediaPlayer player = new MediaPlayer();
		player.setDataSource(path);
		player.prepare();
		shadow.setDuration(duration);
		if (shadow.getOnPreparedListener() != null) {
			shadow.getOnPreparedListener().onPrepared(player);
		}
	}
}
