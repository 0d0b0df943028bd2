/*
 * Tests of the video list, MainActivity. Host.setUp registers VideoStoreProvider under the "media"
 * authority, so the activity's query sees the ffmpeg clips in the emptied /sdcard. The tests check
 * the row text formats, that a tap fills Glob.video_name and video_filepath and starts
 * CommandExecution, that files under trim are left out, that a missing size shows zero, and that
 * offline hides the banner and Back opens Splash.
 */
package global.videocutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import host.VideoStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		Clips.clearSdcard();
		Host.setUp();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsThePhonesVideosAndATapOpensTheTrimScreen() throws Exception {
		// 65 seconds shows the hours:minutes:seconds format carrying into minutes: 00:01:05.
		File longClip = Clips.make("a_beach.mp4", 65);
		File shortClip = Clips.make("b_party.mp4", 2);
		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.lv_video);

		// The names are chosen so that a_beach is expected in the first row.
		assertEquals(2, lv.getAdapter().getCount());
		View first = lv.getAdapter().getView(0, null, lv);
		assertEquals("a_beach.mp4", text(first, R.id.tv_videoname));
		assertEquals("DURATION: 00:01:05", text(first, R.id.tv_videoduration));
		// The expected size is the byte count divided by 1048576, with two decimals.
		assertEquals(String.format("SIZE:%.2fMB", longClip.length() / 1048576f), text(first, R.id.tv_videosize));
		View second = lv.getAdapter().getView(1, null, lv);
		assertEquals("DURATION: 00:00:02", text(second, R.id.tv_videoduration));

		// The index is passed as both the position and the id. The tap stores the absolute path.
		lv.performItemClick(second, 1, 1);
		assertEquals("b_party.mp4", Glob.video_name);
		assertEquals(shortClip.getAbsolutePath(), Glob.video_filepath);
		assertEquals(CommandExecution.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void trimmedFilesAreLeftOutOfTheList() throws Exception {
		Clips.make("beach.mp4", 1);
		// Files under trim must not appear among the phone's videos.
		Clips.make("trim/trim1beach.mp4", 1);
		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.lv_video);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("beach.mp4", text(lv.getAdapter().getView(0, null, lv), R.id.tv_videoname));
	}

	/** A media store whose one video has no size yet. */
	public static class StoreWithoutSizes extends VideoStoreProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// The query ignores selection and sort. Columns of the projection that get no value,
			// the size among them, stay null in the row.
			MatrixCursor store = new MatrixCursor(projection);
			store.newRow().add(MediaStore.Video.Media.DISPLAY_NAME, "beach.mp4").add(MediaStore.Video.Media.DURATION, 1000)
					.add(MediaStore.Video.Media.DATA, "/sdcard/beach.mp4");
			return store;
		}
	}

	@Test
	public void aVideoWithNoSizeYetShowsZero() {
		// Registering under "media" again puts this store in place of the one from setUp for this
		// test.
		Robolectric.setupContentProvider(StoreWithoutSizes.class, "media");
		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.lv_video);
		assertEquals("SIZE:0.00MB", text(lv.getAdapter().getView(0, null, lv), R.id.tv_videosize));
	}

	@Test
	public void backOpensSplashAndOfflineHidesTheBanner() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the list screen treat the phone as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, list.findViewById(R.id.adViewContainer_Banner).getVisibility());

		// Back starts Splash rather than just closing the list.
		list.onBackPressed();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(Splash.class.getName(), next.getComponent().getClassName());
	}
}
