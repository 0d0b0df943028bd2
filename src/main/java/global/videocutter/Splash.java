/*
 * Shows the start screen, where one button starts MainActivity, the other starts Album, and Back
 * starts Exit. onCreate also starts LoadExitApps on Glob.exit_feed. The task reads a JSON array on
 * a background thread, then on the main thread puts the result in the static My_Exit list, which
 * other screens read. Until the task finishes, My_Exit keeps its previous contents, which is an
 * empty list at first.
 */
package global.videocutter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The start screen. It opens the video list or the album, and loads the promoted apps that the
 * exit screen shows.
 */
public class Splash extends Activity {
	/**
	 * These keys are read from each feed object and become the keys of each My_Exit map. Readers
	 * look values up through these constants.
	 */
	public static final String TAG_NAME = "name";
	public static final String TAG_IMAGES = "image";
	public static final String TAG_LINK = "link";
	public static final String TAG_ACCOUNT_LINK = "account_link";

	/**
	 * Static and shared between screens. onPostExecute replaces the list rather than filling it,
	 * so a screen that kept the old reference sees no change.
	 */
	public static ArrayList<HashMap<String, String>> My_Exit = new ArrayList<HashMap<String, String>>();
	Button btnStart, btnMyAlbum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		btnStart = (Button) findViewById(R.id.btnStart);
		btnMyAlbum = (Button) findViewById(R.id.btnMyAlbum);

		btnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Splash.this, MainActivity.class));
			}
		});

		btnMyAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Splash.this, Album.class));
			}
		});

		// Asynchronous, so the buttons work before the feed arrives.
		new LoadExitApps().execute(Glob.exit_feed);
	}

	@Override
	public void onBackPressed() {
		// No finish() here, so Splash stays on the back stack under Exit.
		startActivity(new Intent(Splash.this, Exit.class));
	}

	/**
	 * Reads the feed in the background; a feed that can't be read or parsed leaves the list empty.
	 */
	public class LoadExitApps extends AsyncTask<String, Integer, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... urls) {
			ArrayList<HashMap<String, String>> apps = new ArrayList<HashMap<String, String>>();
			// The try-with-resources closes the stream on a parse failure too.
			try (InputStream in = new URL(urls[0]).openStream()) {
				JSONArray feed = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				for (int i = 0; i < feed.length(); i++) {
					JSONObject app = feed.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					// optString gives an empty string for a missing key, so every map holds all
					// four keys.
					for (String tag : new String[] { TAG_NAME, TAG_IMAGES, TAG_LINK, TAG_ACCOUNT_LINK }) {
						map.put(tag, app.optString(tag));
					}
					apps.add(map);
				}
			} catch (Exception e) {
				Log.w("Splash", "promoted apps not loaded", e);
				// Drops objects already parsed before the failure. If the third element is not an
				// object, getJSONObject throws and the first two are discarded as well.
				apps.clear();
			}
			return apps;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> apps) {
			My_Exit = apps;
		}
	}
}
