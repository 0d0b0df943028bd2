/*
 * Robolectric tests of Album and Video_preview. Each test starts from an emptied /sdcard with the
 * host parts in place, and clips made by ffmpeg under it. They check which saved files the grid
 * lists, that a tap fills the Glob preview fields and starts Video_preview, that btnOK starts
 * MainActivity, that a missing folder gives an empty grid, and that the preview plays and toggles.
 */
package global.videocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

	@Before
	public void setUp() {
		// Clearing comes first because setUp recreates /sdcard and registers the media provider.
		Clips.clearSdcard();
		Host.setUp();
	}

	private static String name(View tile) {
		return ((TextView) tile.findViewById(R.id.tv_videoname)).getText().toString();
	}

	@Test
	public void listsTheSavedFilesAndATapOpensThePreview() throws Exception {
		Clips.make("trim/trim1clip.mp4", 1);
		Clips.make("trim/rotate1clip.mp4", 1);
		Clips.make("trim/parts/split1clip.mp4", 1);
		Clips.make("trim/clip.mp4", 1);
		Album album = Robolectric.buildActivity(Album.class).setup().get();
		GridView grid = (GridView) album.findViewById(R.id.gv_output);
		ListAdapter adapter = grid.getAdapter();
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(name(adapter.getView(i, null, grid)));
		}
		// The file directly under trim that lacks the expected prefix is left out, while the one
		// in trim/parts is listed. Comparing sets ignores grid order.
		assertEquals(Set.of("trim1clip.mp4", "rotate1clip.mp4", "split1clip.mp4"), names);

		int trimmed = 0;
		// The grid order is not assumed, so the tile is found by its name.
		while (!name(adapter.getView(trimmed, null, grid)).equals("trim1clip.mp4")) {
			trimmed++;
		}
		// The index is passed as both the position and the id.
		grid.performItemClick(adapter.getView(trimmed, null, grid), trimmed, trimmed);
		assertEquals("/sdcard/trim/trim1clip.mp4", Glob.output_filepreview_name);
		assertEquals("trim1clip.mp4", Glob.video_name);
		Intent preview = shadowOf(album).getNextStartedActivity();
		assertEquals(Video_preview.class.getName(), preview.getComponent().getClassName());

		album.findViewById(R.id.btnOK).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aMissingTrimFolderGivesAnEmptyGrid() {
		// setUp emptied /sdcard, so no trim folder exists.
		Album album = Robolectric.buildActivity(Album.class).setup().get();
		assertEquals(0, ((GridView) album.findViewById(R.id.gv_output)).getAdapter().getCount());
	}

	@Test
	public void thePreviewPlaysTheChosenFileWithItsName() throws Exception {
		// Both Glob fields are set before the activity is built, because onCreate reads them.
		Glob.output_filepreview_name = Clips.make("trim/trim1clip.mp4", 1).getPath();
		Glob.video_name = "trim1clip.mp4";
		Video_preview preview = Robolectric.buildActivity(Video_preview.class).setup().get();
		VideoView video = (VideoView) preview.findViewById(R.id.videotrim);
		assertEquals("/sdcard/trim/trim1clip.mp4", shadowOf(video).getVideoPath());
		assertEquals("trim1clip.mp4", ((TextView) preview.findViewById(R.id.txtName)).getText().toString());
		assertTrue(video.isPlaying());

		View playPause = preview.findViewById(R.id.btnpuaseplay);
		playPause.performClick();
		assertFalse(video.isPlaying());
		// After a pause the button should offer play.
		assertEquals(R.drawable.play, shadowOf(playPause.getBackground()).getCreatedFromResId());
		playPause.performClick();
		assertTrue(video.isPlaying());
	}
}
