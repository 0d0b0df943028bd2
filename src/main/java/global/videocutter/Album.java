/*
 * Lists the edited videos saved under /sdcard/trim/, subfolders included, in a grid and opens the
 * tapped one in Video_preview. onCreate scans the folder with getListFiles, which fills the files
 * list and the name list in step, then hands name to AlbumAdapter. The adapter reads files too,
 * for thumbnails, so both lists must keep the same length and order. The static count picks the
 * mode: getListFiles scans only while it is 1, and getView draws rows differently for 1, 2 and 3.
 * A banner ad is shown only when a network is connected or connecting.
 */
package global.videocutter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore.Video.Thumbnails;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Album extends Activity {
	/**
	 * Mode switch shared by the scan and the adapter; being static, it keeps its value across
	 * instances of this activity until onCreate sets it back to 1.
	 */
	public static int count = 1;
	ImageButton btnOK;
	Button btn_image, btn_video, btn_audio;
	GridView gv_output;
	/**
	 * Scanned files, index-aligned with name: entry i of each list describes the same file.
	 */
	List<File> files;
	ArrayList<String> name = new ArrayList<String>();
	MediaPlayer mp;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album);
		btnOK = (ImageButton) findViewById(R.id.btnOK);
		gv_output = (GridView) findViewById(R.id.gv_output);
		files = getListFiles(new File("/sdcard/trim/"));
		gv_output.setAdapter(new AlbumAdapter(getApplicationContext(), name));

		// Banner Ad
		RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer_Banner);

		if (isOnline() == true) {
			adViewContainer.setVisibility(View.VISIBLE);
			AdView adView = new AdView(this, Glob.fb_Banner, AdSize.BANNER_320_50);
			adViewContainer.addView(adView);
			adView.loadAd();
		} else {
			adViewContainer.setVisibility(View.GONE);
		}

		btnOK.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View view) {
				Intent i = new Intent(Album.this, MainActivity.class);
				// If MainActivity is already on the back stack, CLEAR_TOP finishes the activities
				// above it, this one included, rather than adding MainActivity on top of this
				// screen.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		// The scan appends to name, so the list is emptied first; without this the earlier scan's
		// names would be listed twice and name would no longer line up with files.
		count = 1;
		name.clear();
		files = getListFiles(new File("/sdcard/trim/"));
		gv_output.setAdapter(new AlbumAdapter(getApplicationContext(), name));
		gv_output.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView tv_name = (TextView) view
						.findViewById(R.id.tv_videoname);
				// The path is the scanned file's own, so a file in a subfolder opens too; files
				// and name are filled together, in the same order.
				String filePath = files.get(position).getPath();
				Intent in = new Intent(getApplicationContext(),
						Video_preview.class);
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The chosen path and label reach Video_preview through the static Glob fields,
				// not intent extras, so they are written before the activity is started.
				Glob.output_filepreview_name = filePath;
				Glob.video_name = tv_name.getText().toString();
				startActivity(in);
			}
		});
	}

	/**
	 * Collects, recursively, the files whose names start with trim, convert, compress, split or
	 * rotate, and appends each name to the name field in the same order; for example trim_01.mp4
	 * is kept and clip.mp4 is skipped. Returns an empty list when count is not 1 or the folder
	 * cannot be listed.
	 */
	private List<File> getListFiles(File parentDir) {
		ArrayList<File> inFiles = new ArrayList<File>();
		File[] files = parentDir.listFiles();
		// The output folder may not exist yet
		if (files == null) {
			return inFiles;
		}
		if (count == 1) {
			for (File file : files) {
				if (file.isDirectory()) {
					// The recursive call appends to name itself, so only its files are added here.
					inFiles.addAll(getListFiles(file));
				} else {
					if (file.getName().startsWith("trim")
							|| file.getName().startsWith("convert")
							|| file.getName().startsWith("compress")
							|| file.getName().startsWith("split")
							|| file.getName().startsWith("rotate")) {
						inFiles.add(file);
						name.add(file.getName());
					}
				}
			}

			return inFiles;
		}
		return inFiles;
	}

	/**
	 * Grid adapter keyed on the name list: the row count comes from name, while the mode 1
	 * thumbnail comes from the outer files list at the same position.
	 */
	class AlbumAdapter extends BaseAdapter {
		TextView tv2, tv1;
		ImageView imgicon;
		Context vContext;
		ArrayList<String> name = new ArrayList<String>();
		LayoutInflater inflater;

		public AlbumAdapter(Context c, ArrayList<String> files) {
			vContext = c;
			// Keeps the caller's list object rather than a copy, so clearing or refilling it later
			// changes what the grid reports.
			name = files;
			inflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return name.size();
		}

		public Object getItem(int position) {
			// Returns the position itself rather than a file; the click handler reads files
			// directly.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Fills the row according to the mode. The label shows the name; the thumbnail is made from
		 * the scanned file.
		 */
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			System.gc();
			View v = convertView;
			// Rows are recycled while scrolling, and a new one is inflated only when no recycled
			// view is passed in.
			if (convertView == null) {
				v = inflater.inflate(R.layout.open, null);
			}
			ImageView img_btn = (ImageView) v.findViewById(R.id.iv_btn);
			ImageView img = (ImageView) v.findViewById(R.id.iv_img);
			TextView tv_name = (TextView) v.findViewById(R.id.tv_videoname);

			if (count == 2) {
				img_btn.setVisibility(View.GONE);
				img.setImageResource(R.drawable.ic_launcher);
				tv_name.setText(name.get(position));
			}

			if (count == 1) {
				// Decodes a small frame from the video at the scanned path, on the UI thread, each
				// time a row is bound.
				Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(
						files.get(position).getPath(),
						Thumbnails.MICRO_KIND);
				img.setImageBitmap(bmThumbnail);
				tv_name.setText(name.get(position));
			}

			if (count == 3) {
				img_btn.setVisibility(View.GONE);
				// Builds the path from the folder and the bare name, then decodes that file as an
				// image.
				img.setImageBitmap(BitmapFactory.decodeFile("/sdcard/trim/"
						+ name.get(position)));
				tv_name.setText(name.get(position));
			}

			return v;
		}
	}

	/**
	 * True only when an active network exists and is connected or connecting; false when no
	 * network is active.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService
				(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Sends the ACTION_CLOSE broadcast before finishing, so any receiver registered for that
		// action is told as well.
		sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
	}
}
