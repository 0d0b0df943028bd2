/*
 * Drives the app by hand as a test run. start() opens the launcher activity, then applies each
 * step from the "taps" property to the screen on top of a stack. After a step, tap() runs posted
 * work, pops finished screens and opens any started activity, letting Host.prepare ready its
 * VideoView. show() prints toasts and visible text and saves a screenshot. Steps stop once the
 * stack is empty.
 */
package global.videocutter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app as a phone would: the manifest's launcher activity, with the host parts in
 * place. The property "taps" lists steps, comma separated: a view id name clicks the view, "id:N"
 * taps row N of a list or grid, "seek_bar:L-R" sets the slice in ms, "back" presses Back. After
 * the start and after each step it prints the text on screen and writes target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	/**
	 * The top of the stack is the current screen. open() pushes and tap() pops screens that are
	 * finishing.
	 */
	private final Deque<Activity> screens = new ArrayDeque<Activity>();

	@Test
	public void start() throws Exception {
		Host.setUp();
		Glob.exit_feed = new File("stubs/feed/exit_apps.json").toURI().toString();
		// background work finishes before the screen is shown again
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("global.videocutter"));
		show(0, "start");
		// An empty property gives one empty step, which the loop skips, so only the start screen
		// is shown.
		String[] taps = System.getProperty("taps", "").split(",");
		// Stops early once every screen has finished, meaning the app closed.
		for (int step = 0; step < taps.length && !screens.isEmpty(); step++) {
			if (!taps[step].isEmpty()) {
				// The step is trimmed before dispatch, while the printed label keeps the raw text.
				tap(screens.peek(), taps[step].trim());
				show(step + 1, taps[step]);
			}
		}
	}

	private void tap(Activity activity, String tap) throws Exception {
		// "seek_bar:2000-7000" gives parts[1] = "2000-7000"; "lv_video:1" gives row 1.
		String[] parts = tap.split(":");
		if (tap.equals("back")) {
			activity.onBackPressed();
		} else {
			View view = activity.findViewById(activity.getResources().getIdentifier(parts[0], "id", "global.videocutter"));
			if (view instanceof VideoSliceSeekBar) {
				// Left is set before right, so each value is clamped against the other thumb's
				// current value.
				String[] slice = parts[1].split("-");
				((VideoSliceSeekBar) view).setLeftProgress(Integer.parseInt(slice[0]));
				((VideoSliceSeekBar) view).setRightProgress(Integer.parseInt(slice[1]));
			} else if (parts.length > 1) {
				AdapterView<?> list = (AdapterView<?>) view;
				int row = Integer.parseInt(parts[1]);
				// The row is passed as both the position and the id.
				list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
			} else {
				view.performClick();
			}
		}
		// Posted work runs first, so any activity it starts is recorded before the check.
		shadowOf(activity.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Finished screens are popped before the next one opens, so a screen that finished while
		// starting another is replaced rather than left beneath it.
		while (!screens.isEmpty() && screens.peek().isFinishing()) {
			screens.pop();
		}
		// An intent without a component, such as a view link, leaves the app, so it is only
		// printed.
		if (next != null && next.getComponent() == null) {
			System.out.println("opens outside the app: " + next.getAction() + " " + next.getDataString());
		} else if (next != null) {
			open(next);
		}
	}

	private void open(Intent intent) throws Exception {
		// The class named in the intent's component must be an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		// These are the trim screen's and the preview's videos. Other screens have neither, so
		// findViewById gives null there.
		for (int id : new int[] { R.id.finalvideo, R.id.videotrim }) {
			VideoView video = (VideoView) activity.findViewById(id);
			if (video != null) {
				Host.prepare(video);
			}
		}
		shadowOf(activity.getMainLooper()).idle();
		screens.push(activity);
	}

	private void show(int step, String tap) throws Exception {
		System.out.println("== " + step + ": " + tap + (screens.isEmpty() ? " -> app closed"
				: " -> " + screens.peek().getClass().getSimpleName()));
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		if (screens.isEmpty()) {
			return;
		}
		// One second of looper time lets one-second ticks and posted updates run before the text
		// and the shot.
		shadowOf(screens.peek().getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = screens.peek().getWindow().getDecorView();
		printText(root);
		// The class's NATIVE graphics mode makes draw() render real pixels into the bitmap.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// Named by step number. The target directory must already exist.
		File file = new File("target/screen-" + step + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file);
	}

	private static void printText(View view) {
		// Hidden and gone subtrees are skipped along with their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A view with text prints its text; otherwise its content description is printed, if it
		// has one.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view.getContentDescription() != null) {
			System.out.println("  [" + view.getContentDescription() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printText(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
