/*
 * Tests of the Exit screen. setUp points Glob.exit_feed at a local stub file and starts Splash
 * with AsyncTask work run inline. The looper is then idled so onPostExecute fills Splash.My_Exit
 * before each test. Because My_Exit is static, the test that replaces it relies on the next setUp
 * to reload it.
 */
package global.videocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	@Before
	public void setUp() {
		// A file URI, so URL.openStream reads a local file and needs no network.
		Glob.exit_feed = new File("stubs/feed/exit_apps.json").toURI().toString();
		// Background work runs on the calling thread, and idle() then delivers onPostExecute.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Robolectric.buildActivity(Splash.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theGridShowsTheFeedsAppsAndATapOpensTheLink() {
		// The stub feed holds three entries.
		assertEquals(3, Splash.My_Exit.size());
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		GridView grid = (GridView) exit.findViewById(R.id.list_exit);
		for (int i = 0; i < 3; i++) {
			View tile = grid.getAdapter().getView(i, null, grid);
			assertEquals(Splash.My_Exit.get(i).get(Splash.TAG_NAME), ((TextView) tile.findViewById(R.id.appname)).getText().toString());
		}
		assertTrue(((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.appname)).getText().toString().startsWith("Sample"));
		// The fallback layout stays hidden while the list has entries.
		assertEquals(View.GONE, exit.findViewById(R.id.ll_exit).getVisibility());

		// The position is 1 but the id is 0, and the opened link is entry 1's, so the click
		// handler goes by position.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
		Intent link = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Splash.My_Exit.get(1).get(Splash.TAG_LINK), link.getDataString());
	}

	@Test
	public void moreOpensTheAccountLinkOnlyWhenOnline() {
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		exit.findViewById(R.id.btnmore).performClick();
		assertEquals("https://example.com/developer", shadowOf(exit).getNextStartedActivity().getDataString());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means offline, so More shows a toast instead of opening the link.
		shadowOf(cm).setActiveNetworkInfo(null);
		exit.findViewById(R.id.btnmore).performClick();
		assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptyListShowsTheFallback() {
		// Replaced before Exit is built. The next test's setUp reloads the feed.
		Splash.My_Exit = new ArrayList<HashMap<String, String>>();
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		assertEquals(View.VISIBLE, exit.findViewById(R.id.ll_exit).getVisibility());
		assertEquals(View.GONE, exit.findViewById(R.id.list_exit).getVisibility());
	}

	@Test
	public void yesQuitsNoClosesAndBackStays() {
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		// Back leaves Exit open.
		exit.onBackPressed();
		assertFalse(exit.isFinishing());
		exit.findViewById(R.id.btnno).performClick();
		// No sends an ACTION_CLOSE broadcast and finishes the screen.
		assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
		assertTrue(exit.isFinishing());

		// A fresh instance is built, because the first one is already finishing.
		Exit quit = Robolectric.buildActivity(Exit.class).setup().get();
		quit.findViewById(R.id.btnyes).performClick();
		assertTrue(quit.isFinishing());
	}
}
