/*
 * Checks that the manifest's launcher intent names Splash, and that Start, My Album and Back start
 * MainActivity, Album and Exit. The feed task that onCreate starts is not awaited here.
 */
package global.videocutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launcherStartsSplashWhoseButtonsOpenTheScreens() throws Exception {
		// getLaunchIntentForPackage looks up the launcher activity declared in the manifest.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("global.videocutter");
		Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

		splash.findViewById(R.id.btnStart).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		splash.findViewById(R.id.btnMyAlbum).performClick();
		assertEquals(Album.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// Back starts Exit instead of leaving the app.
		splash.onBackPressed();
		assertEquals(Exit.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
