/*
 * Tests of the trim screen, CommandExecution. open() sets the Glob fields and builds the activity,
 * then Host.prepare delivers the clip's real duration through OnPrepared; labels, thumbs and
 * Glob.difference depend on that step. A save runs as an AsyncTask on the single-thread executor.
 * save() waits for that executor, then drains the main looper so the toast and the started
 * activity become visible. Clips come from ffmpeg with a key frame each second.
 */
package global.videocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import host.VideoStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommandExecutionTest {
	/**
	 * AsyncTask background work is sent here, so shutting this executor down and awaiting it is
	 * how save() waits for the cut. JUnit creates a new test instance for each test, so a
	 * shut-down executor is never reused.
	 */
	private final ExecutorService background = Executors.newSingleThreadExecutor();
	private File clip;
	private CommandExecution trim;
	private VideoView video;
	private VideoSliceSeekBar bar;

	@Before
	public void setUp() throws Exception {
		Clips.clearSdcard();
		Host.setUp();
		// Sends AsyncTask background work to the executor above instead of Robolectric's default.
		ShadowPausedAsyncTask.overrideExecutor(background);
		clip = Clips.make("clip.mp4", 10);
	}

	@After
	public void tearDown() {
		// Stops any task still running, such as in tests that never save.
		background.shutdownNow();
	}

	private void open(File video) throws Exception {
		Glob.video_name = video.getName();
		Glob.video_filepath = video.getPath();
		trim = Robolectric.buildActivity(CommandExecution.class).setup().get();
		this.video = (VideoView) trim.findViewById(R.id.finalvideo);
		bar = (VideoSliceSeekBar) trim.findViewById(R.id.seek_bar);
		// Must run after setup, since the view's path is set in onCreate.
		Host.prepare(this.video);
	}

	private String label(int id) {
		return ((TextView) trim.findViewById(id)).getText().toString();
	}

	private void save() throws Exception {
		trim.findViewById(R.id.btnSave).performClick();
		// shutdown lets the submitted cut finish, and the wait is bounded at 60 seconds. idle()
		// then runs the onPostExecute posted to the main thread.
		background.shutdown();
		assertTrue(background.awaitTermination(60, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String firstFrame(String video, String at) throws Exception {
		// Returns the MD5 of one decoded frame at the given time, so frames of two files can be
		// compared.
		return Clips.run("ffmpeg", "-v", "error", "-ss", at, "-i", video, "-frames:v", "1", "-f", "md5", "-");
	}

	@Test
	public void opensTheVideoWithTheWholeSliceChosen() throws Exception {
		open(clip);
		// Opening the video is expected to leave a file of the same name in /sdcard/trim.
		assertTrue(new File("/sdcard/trim/clip.mp4").isFile());
		assertEquals(clip.getPath(), shadowOf(video).getVideoPath());
		assertEquals("00:00", label(R.id.tvminduration));
		assertEquals("00:10", label(R.id.tvmaxduration));
		// The difference is right minus left in ms: 10000 - 0 for the whole 10-second clip.
		assertEquals(10000, Glob.difference);
	}

	@Test
	public void saveCutsTheChosenSliceAndOpensTheAlbum() throws Exception {
		open(clip);
		// Left is set first while right is still 10000, so 2000 is accepted. Then 7000 is at least
		// 2000 plus the minimum difference.
		bar.setLeftProgress(2000);
		bar.setRightProgress(7000);
		// the one-second tick rewrites the left label with the playing position
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		save();

		// Exactly one output whose name matches trim<digits>clip.mp4 is expected.
		File[] saved = new File("/sdcard/trim").listFiles((dir, name) -> name.matches("trim\\d+clip\\.mp4"));
		assertEquals(1, saved.length);
		// 7000 - 2000 ms gives 5 seconds, with a tolerance of 0.1 s.
		assertEquals(5.0, VideoStoreProvider.durationOf(saved[0]) / 1000.0, 0.1);
		// The source's frame at 2 s must equal the cut's first frame. With a key frame every
		// second, a cut starting at 2 s can begin exactly on a key frame.
		assertEquals(firstFrame(clip.getPath(), "2"), firstFrame(saved[0].getPath(), "0"));
		assertEquals("Transcoding Status: Finished OK", ShadowToast.getTextOfLatestToast());
		assertEquals(Album.class.getName(), shadowOf(trim).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aNameWithASpaceAndACommaIsCutToo() throws Exception {
		// The space and comma in the file name must reach the cut intact.
		open(Clips.make("my clip, 1.mp4", 3));
		save();
		assertEquals("Transcoding Status: Finished OK", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWithoutTheCopyInTrimRunsNothing() throws Exception {
		// missing.mp4 is never created. The save should show the rename toast, leave no vk.log and
		// start nothing.
		open(new File("/sdcard/missing.mp4"));
		save();
		assertEquals("Please Rename Your Video First...!", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(trim.getFilesDir(), "vk.log").exists());
		assertNull(shadowOf(trim).getNextStartedActivity());
	}

	@Test
	public void aFailedCutReportsFailed() throws Exception {
		File broken = new File(Host.SDCARD, "broken.mp4");
		// A text file with a .mp4 name makes the cut fail.
		Files.writeString(broken.toPath(), "not a video");
		open(broken);
		save();
		assertTrue(ShadowToast.showedToast("Transcoding Status: Failed"));
	}

	@Test
	public void thumbsKeepTheMinimumDifferenceAndIgnoreTouchesWhileBlocked() throws Exception {
		open(clip);
		// With right at 10000 and a 1000 ms minimum, 9500 clamps to 9000, and the label shows
		// 00:09.
		bar.setLeftProgress(9500);
		assertEquals(9000, bar.getLeftProgress());
		assertEquals("00:09", label(R.id.tvminduration));

		bar.setLeftProgress(0);
		// The down event at the right edge picks the right thumb as the nearer one. Moving to x 0
		// clamps it to 0 + 1000, and Glob.difference follows.
		drag(bar.getWidth() - 1, 0);
		assertEquals(1000, bar.getRightProgress());
		assertEquals(1000, Glob.difference);

		bar.setSliceBlocked(true);
		// While blocked, the drag is ignored and right stays at 1000.
		drag(0, bar.getWidth() - 1);
		assertEquals(1000, bar.getRightProgress());
	}

	private void drag(float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		// Only x is read by the bar; y 10 is arbitrary.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 10, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 10, 0));
	}

	@Test
	public void playPlaysTheSliceFromTheLeftThumbToTheRightOne() throws Exception {
		open(clip);
		bar.setLeftProgress(2000);
		bar.setRightProgress(4000);
		// Play starts from the left thumb's position.
		trim.findViewById(R.id.btnpuaseplay1).performClick();
		assertTrue(video.isPlaying());
		assertEquals(2000, video.getCurrentPosition());

		// Once the position reaches the right thumb, playback must stop within 100 ms of looper
		// time.
		video.seekTo(4000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(video.isPlaying());
	}

	@Test
	public void pressingPlayAgainKeepsOneSecondTick() throws Exception {
		open(clip);
		// Five presses must still leave a single one-second label update, not five.
		for (int press = 0; press < 5; press++) {
			trim.findViewById(R.id.btnpuaseplay1).performClick();
		}
		// An array, so the anonymous watcher can change the count.
		int[] ticks = { 0 };
		((TextView) trim.findViewById(R.id.tvminduration)).addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ticks[0]++;
			}
			public void afterTextChanged(Editable s) {}
		});
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, ticks[0]);
	}

	@Test
	public void skipButtonsStayWithinTheVideo() throws Exception {
		open(clip);
		// Skipping forward from 8000 stops at the 10000 end, and skipping back from 3000 stops at
		// 0.
		video.seekTo(8000);
		trim.findViewById(R.id.btnforword).performClick();
		assertEquals(10000, video.getCurrentPosition());
		video.seekTo(3000);
		trim.findViewById(R.id.btnbackword).performClick();
		assertEquals(0, video.getCurrentPosition());
	}

	@Test
	public void aTapOnTheVideoTogglesTheBottomBar() throws Exception {
		open(clip);
		View bottom = trim.findViewById(R.id.bottum);
		long now = SystemClock.uptimeMillis();
		// Each tap on the video flips the bottom bar between GONE and VISIBLE.
		video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, bottom.getVisibility());
		video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.VISIBLE, bottom.getVisibility());
	}

	@Test
	public void volumeAndBrightnessDialogsSetTheSystem() throws Exception {
		open(clip);
		trim.findViewById(R.id.btnvolume).performClick();
		((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.seekBar12)).setProgress(5);
		AudioManager audio = (AudioManager) trim.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// On this screen btnOK opens the brightness dialog.
		trim.findViewById(R.id.btnOK).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar brightness = (SeekBar) dialog.findViewById(R.id.seekBar12);
		brightness.setProgress(200);
		// setProgress alone does not call onStopTrackingTouch. Brightness is written and the
		// dialog closed only in that callback.
		shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
		assertEquals(200, Settings.System.getInt(trim.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		assertFalse(dialog.isShowing());
	}
}
