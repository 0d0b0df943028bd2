/*
 * Lists the device's videos from the MediaStore external video table and opens CommandExecution
 * when one is tapped. onCreate shows a Facebook banner only when isOnline reports a network, then
 * init_phone_video_grid runs one query whose cursor and row count feed VideoAdapter. On a tap, the
 * chosen video's display name and file path are stored in static Glob fields before the next
 * activity starts. The adapter and the click listener share that cursor and the video_column_index
 * field, and both move the cursor to the list position on every use, so list positions and cursor
 * rows must stay one to one. Back leads to Splash.
 */
package global.videocutter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MainActivity extends Activity {
	ListView lv_video;
	private ProgressDialog pDialog;
	private Cursor videocursor;
	/**
	 * Scratch column index shared by getView and the click handler; each use sets it just before
	 * reading, so no value carries over between calls.
	 */
	private int video_column_index;
	/**
	 * Row count taken once after the query; VideoAdapter.getCount returns it, so the list length
	 * follows only this snapshot.
	 */
	int count;
	/**
	 * Holds only the most recent thumbnail; each getView call for a row replaces it.
	 */
	Bitmap bmThumbnail;
	Button btnyes,btnno;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		RelativeLayout adViewContainer=(RelativeLayout)findViewById(R.id.adViewContainer_Banner);
		// With no active network the banner container is hidden and no AdView is created.
		if(isOnline())
		{
			 adViewContainer.setVisibility(RelativeLayout.VISIBLE);
			AdView adView	=new AdView(this, Glob.fb_Banner, AdSize.BANNER_320_50);
			adViewContainer.addView(adView);
			adView.loadAd();
    }
		else
		{
			 adViewContainer.setVisibility(RelativeLayout.GONE);
		}
		lv_video=(ListView)findViewById(R.id.lv_video);
		init_phone_video_grid();
	}

	@SuppressLint("NewApi")
	private void init_phone_video_grid() {
		System.gc();
		String[] proj = { MediaStore.Video.Media._ID,  
				MediaStore.Video.Media.DATA, 
				MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.SIZE,
				MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.DATE_ADDED};
		// managedQuery ties the cursor to this activity's lifecycle, and no sort order is given,
		// so rows come in the provider's order. Trimmed outputs, named "trim...", are left out.
		videocursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj,
				MediaStore.Video.Media.DISPLAY_NAME + " NOT GLOB ?", new String[] { "trim*" }, null);
		// Zero when no videos match, which gives an empty list.
		count = videocursor.getCount();
		
		lv_video.setAdapter(new VideoAdapter(getApplicationContext()));
		lv_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				System.gc();
				video_column_index = videocursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
				// The list position equals the cursor row because the adapter maps each position
				// straight to a row.
				videocursor.moveToPosition(position);
			String videoname= videocursor.getString(video_column_index);
			Glob.video_name=videoname;
			video_column_index = videocursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			videocursor.moveToPosition(position);
			
			String path=videocursor.getString(video_column_index);
			Glob.video_filepath=path;
			Intent i=new Intent(MainActivity.this,CommandExecution.class);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// This activity finishes before the next one starts, so it does not stay on the back
			// stack; the selection travels only through Glob, not as intent extras.
			finish();
			startActivity(i);
			}
		});
	
		}

		
	class VideoAdapter extends BaseAdapter {
	
		Context vContext;
	    LayoutInflater inflater;
	    ImageView imgicon;
	    TextView tv1,tv2;
	    
		public VideoAdapter(Context context) {
			vContext = context;
			 inflater = (LayoutInflater)context
                     .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// count is global integer variable
			return count;
		}

		@Override
		public Object getItem(int position) {
			
			// Items and ids are just the position; all row data is read from the shared cursor in
			// getView.
			return position;
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}
		  private int getInt(Cursor cursor, String columnName) {
		        int columnIndex = cursor.getColumnIndexOrThrow(columnName);
		        return cursor.getInt(columnIndex);
		    }

		    private String getString(Cursor cursor, String columnName) {
		        int columnIndex = cursor.getColumnIndexOrThrow(columnName);
		        return cursor.getString(columnIndex);
		    }
		    
		    /**
		     * DURATION is read as an int and formatted by TimeUtils; getView puts "00:" in front
		     * of the result.
		     */
		    private String getTime(Cursor cursor, String columnName) {
		        int duration = getInt(cursor, columnName);
		        return TimeUtils.toFormattedTime(duration);
		    }
		    
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
		View v =convertView;
		    // A recycled row is reused as it is, and its name, duration, size and image are
		    // written again below.
		    if(convertView==null)
		    {
		    	v=inflater.inflate(R.layout.video_image_view, null);
		    }
		    TextView name,duration,size;
		    String videoname;
		    video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
	    	videocursor.moveToPosition(position);
	    	videoname=videocursor.getString(video_column_index);
	    	// the query leaves trimmed outputs out, so every row is filled
	    	if(!videoname.startsWith("trim"))
	    	{
		    	name = (TextView)v.findViewById(R.id.tv_videoname);
		    	name.setText(videoname);
		    	
		    	video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
		    	videocursor.moveToPosition(position);
		    	duration = (TextView)v.findViewById(R.id.tv_videoduration);
		    	duration.setText("DURATION: 00:"+getTime(videocursor, MediaStore.Video.Media.DURATION));
		    	
		    	video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
		    	videocursor.moveToPosition(position);
		    	String  videosize=videocursor.getString(video_column_index);
		    	// SIZE holds bytes, so dividing by 1024*1024 gives megabytes; for example, 5242880
		    	// / 1048576 prints as "SIZE:5.00MB".
		    	// A row with no size yet shows 0.00MB.
		    	float bytes=videosize==null?0:Float.parseFloat(videosize);
		    	float mb=1024*1024;
		    	float valueinmb=bytes/mb;
		    	size = (TextView)v.findViewById(R.id.tv_videosize);
		    	size.setText("SIZE:"+String.format("%.2f",valueinmb)+"MB");
		   	
		    	
		    	video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
				videocursor.moveToPosition(position);
				String path=videocursor.getString(video_column_index);
				
		    	ImageView img=(ImageView)v.findViewById(R.id.iv_img_video);
		    	
		    	// The thumbnail is decoded on the UI thread inside getView every time a row is
		    	// bound, with no caching.
		    	bmThumbnail = ThumbnailUtils
						.createVideoThumbnail(
								path,
								MediaStore.Video.Thumbnails.MICRO_KIND);
				img.setImageBitmap(bmThumbnail);
		    } 
			
			return v;
		}
		}
	
	public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, which counts as
                // offline; a network that is still connecting counts as online.
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                        return true;
                }
                return false;
        }
	 
	
	
	@SuppressLint("NewApi")
	@Override
	
	public void onBackPressed() {
		// CLEAR_TOP removes any activities above an existing Splash in the task, and this activity
		// finishes first, so Back closes the list and lands on Splash.
		Intent i=new Intent(getApplicationContext(),Splash.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(i);
		
	};    
}
