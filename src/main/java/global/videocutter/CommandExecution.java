/*
 * Plays the video named by Glob.video_filepath, lets the user mark a slice on a two-thumb
 * VideoSliceSeekBar, and on save trims that slice with ffmpeg through LoadJNI in an AsyncTask.
 * onCreate prepares the folders and wires the seek, play/pause, volume, brightness and save
 * buttons. When the player is prepared, the slice bar gets the video's range, and two loops keep
 * it in step: a one-second OnEverySecond tick updates the left label, and the 50 ms StateObserver
 * moves the playing thumb and pauses at the right thumb. State passes through static Glob fields:
 * Glob.difference holds the slice length, Glob.position picks the command, and
 * Glob.output_video_filepath receives the output path. After the run, the ffmpeg return code read
 * from vk.log is shown and the Album activity is started.
 */
package global.videocutter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.netcompss.ffmpeg4android.CommandValidationException;
import com.netcompss.ffmpeg4android.GeneralUtils;
import com.netcompss.loader.LoadJNI;

import java.io.File;

@SuppressLint("NewApi") public class CommandExecution extends Activity {
	VideoView video_view;
	/**
	 * Step in milliseconds for the forward button: 5000 ms moves playback by five seconds.
	 */
	private int seekForwardTime = 5000; 
	private int seekBackwardTime = 5000;
	/**
	 * The four paths below stay null until onCreate sets them; TranscodingBackground reads them
	 * afterwards.
	 */
	String workFolder = null;
	String demoVideoFolder = null;
	String demoVideoPath = null;
	String vkLogPath = null;
	public int counter = 0;
	VideoSliceSeekBar videoSliceSeekBar;
	private AudioManager audio;
	TextView textViewLeft;
	TextView textViewRight;
	ImageButton btnpauseplay,btnbackward,btnforward,btnbrigthness,btnvolume,btnSave,btnpauseplay1;
    /**
     * Set only when vk.run throws CommandValidationException; onPostExecute then shows a
     * validation message instead of reading vk.log.
     */
    private boolean commandValidationFailedFlag = false;
    int playPauseState = 0;
    String commandText;
    ImageButton btnOK;
    Dialog dialog; 
    ProgressDialog progressDialog;
   
    
    /**
     * Argument array handed to vk.run; for Glob.position 1 doInBackground fills it just before the
     * run.
     */
    public String[] complexCommand;
    AlertDialog alertDialogvolume;
    LayoutInflater inflater;
	 View view1;
	 AlertDialog alertDialogbrithness;
	 LinearLayout bottum,lv_height_width;
	 Spinner sp_video_size,sp_video_to_image,sp_video_rotate,sp_video_format;
	 Button btn_addwatermark;
	    Bitmap loadedBitmap;
	    
	    /**
	     * A single shared instance, so removeCallbacks in performVideoViewClick can cancel the
	     * pending tick before a new one is posted.
	     */
	    private final OnEverySecond onEverySecond = new OnEverySecond();
	    /**
	     * The Handler is created while the activity is constructed on the main thread, so its
	     * messages run there and can touch the views.
	     */
	    private StateObserver videoStateObserver = new StateObserver();
	    
	    Uri FileUri,ImageUri;
	    Bitmap bitmap;
	    String imagepath;
	    public static ImageView img_watermark;
	    
	   
	    public static final int SELECT_PICTURE = 0;
	    public static RelativeLayout rlVideo;
	    ViewGroup inclusionViewGroup;
	    @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			// Makes sure the external trim folder exists before files are placed in it and ffmpeg
			// writes its output there; mkdir creates only this last level.
			File f = new File(Environment.getExternalStorageDirectory()+"/trim");
			if(!f.exists())
			{
				f.mkdir();
			}
	    	
	    	demoVideoFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/trim/";
			// For example, a Glob.video_name of clip.mp4 gives <external storage>/trim/clip.mp4;
			// the save button checks this exact path before transcoding.
			demoVideoPath = demoVideoFolder + Glob.video_name;
	    	// The trailing slash lets vk.log and the license be appended directly; this
	    	// app-private folder is also the working folder passed to vk.run.
	    	workFolder = getApplicationContext().getFilesDir().getAbsolutePath() + "/";
	    	vkLogPath = workFolder + "vk.log";
	    	
			GeneralUtils.copyFileToFolder(Glob.video_filepath, demoVideoFolder);
			GeneralUtils.copyLicenseFromAssetsToSDIfNeeded(this, workFolder);
	        
			// Only position 1 sets a layout here, and every view looked up below comes from
			// R.layout.fullvideo.
			switch(Glob.position){
	        
	        case 1:
	       					 
	        					setContentView(R.layout.fullvideo);
	                	        break;
	        }
	       
	       bottum = (LinearLayout)findViewById(R.id.bottum);
	        videoSliceSeekBar = (VideoSliceSeekBar)findViewById(R.id.seek_bar);
	        video_view=(VideoView)findViewById(R.id.finalvideo);
	        btnforward=(ImageButton)findViewById(R.id.btnforword);
	        
	        // The brightness dialog is opened by the button whose id is btnOK.
	        btnbrigthness=(ImageButton)findViewById(R.id.btnOK);
	      	btnbackward=(ImageButton)findViewById(R.id.btnbackword);
	        btnvolume=(ImageButton)findViewById(R.id.btnvolume);
	        btnSave=(ImageButton)findViewById(R.id.btnSave);
	        textViewLeft = (TextView) findViewById(R.id.tvminduration);
            textViewRight = (TextView) findViewById(R.id.tvmaxduration);
            btnpauseplay = (ImageButton) findViewById(R.id.btnpuaseplay);
            btnpauseplay1 = (ImageButton) findViewById(R.id.btnpuaseplay1);
			
			
			// Worked example: at 58000 ms in a 60000 ms video, 58000 + 5000 exceeds the duration,
			// so playback jumps to 60000.
			btnforward.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					// get current video position  
	            	int currentPosition = video_view.getCurrentPosition();
	            	// check if seekForward time is lesser than video duration
	                if(currentPosition + seekForwardTime <= video_view.getDuration()){
	                	// forward video
	                	video_view.seekTo(currentPosition + seekForwardTime);
	                }else{
	                	// forward to end position
	                	video_view.seekTo(video_view.getDuration());
	                }
				
				}
			});
			// Worked example: at 3000 ms, 3000 − 5000 is negative, so playback goes to 0 instead
			// of a negative position.
			btnbackward.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// get current video position  
	            	int currentPosition = video_view.getCurrentPosition();
	            	// check if seekBackward time is greater than 0 sec
	                if(currentPosition - seekBackwardTime >= 0){
	                	// backward video
	                	video_view.seekTo(currentPosition - seekBackwardTime);
	                }else{
	                	// backward to starting position
	                	video_view.seekTo(0);
	                }
				
				}
			});
			// Temporary handler, used until onPrepared installs the slice-aware replacement.
			btnpauseplay1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(video_view.isPlaying())
					{
						// pause playback
						if(video_view !=null)
						{
							// Glob.stopsongstop set to 1 makes OnEverySecond stop rescheduling
							// itself while paused; 0 lets the tick chain continue.
							Glob.stopsongstop =1;
							video_view.pause();
							textViewLeft.setText(""+video_view.getCurrentPosition());
							BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.play);
							btnpauseplay1.setBackgroundDrawable(bg);
							performVideoViewClick();
						}
					}
					else{
						// continue to play
						
						if(video_view !=null)
						{
							Glob.stopsongstop=0;
							video_view.start();
							int current =video_view.getCurrentPosition();
							textViewLeft.setText(""+current);
							BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.pause);
							btnpauseplay1.setBackgroundDrawable(bg);
							performVideoViewClick();
						}
					}
					
				}
			});
			
			video_view.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(Glob.slideshow==0)
					{
						Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
						bottum.startAnimation(slide_up);
						int vis = bottum.getVisibility();
						
						// Each touch toggles the bottom bar.
						// Glob.slideshow alternates which slide animation plays.
						if(vis==View.VISIBLE)
						{
							bottum.setVisibility(View.GONE);
						}else{
							
							bottum.setVisibility(View.VISIBLE);

						}
						Glob.slideshow = 1;
						
					}
					else
					{
						Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
						bottum.startAnimation(slide_down);
						int vis = bottum.getVisibility();
						
						if(vis==View.VISIBLE)
						{
							bottum.setVisibility(View.GONE);
						}else{
							bottum.setVisibility(View.VISIBLE);
						}
						
						Glob.slideshow = 0;
					}
					// Returning false leaves the touch unconsumed, so the VideoView's own touch
					// handling still runs after the bar is toggled.
					return false;
				}
			}) ;
			// Each click builds a fresh dialog whose bar covers 0 to the music stream's maximum
			// volume and starts at the current volume.
			btnvolume.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);	
				    view1=inflater.inflate(R.layout.volume_xml, null);
					AlertDialog.Builder builder = new AlertDialog.Builder(CommandExecution.this);
					builder.setView(view1);
					SeekBar volumeSeekBar = (SeekBar)view1.findViewById(R.id.seekBar12);
					audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			        volumeSeekBar.setMax(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			        volumeSeekBar.setProgress(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			             
			            @Override
			            public void onStopTrackingTouch(SeekBar seekBar) {
			                    // Letting go of the thumb closes the dialog, so each opening
			                    // allows one drag.
			                    alertDialogvolume.dismiss();
			                               
			            }
			        
			            @Override
			            public void onStartTrackingTouch(SeekBar seekBar) {
			                     
			                     
			            }
			        
			            @Override
			            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
			                     // Every change is applied at once with flags 0, so no system
			                     // volume panel appears.
			                     audio.setStreamVolume(AudioManager.STREAM_MUSIC, progresValue, 0);
			            }
			        });
			        alertDialogvolume = builder.create();
			        alertDialogvolume.show();
			    
					
				}
			});
			
			// Each click builds a fresh dialog whose bar starts at the current system screen
			// brightness, or at 0 if that setting cannot be read.
			btnbrigthness.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);	
				    view1=inflater.inflate(R.layout.brithness_xml, null);
				    AlertDialog.Builder builder1 = new AlertDialog.Builder(CommandExecution.this);
				    builder1.setView(view1);
				    SeekBar brithnessSeekBar = (SeekBar)view1.findViewById(R.id.seekBar12);
				    float curBrightnessValue = 0;
				    try {
				        curBrightnessValue = Settings.System.getInt(
				        		getContentResolver(),
				                Settings.System.SCREEN_BRIGHTNESS);
				    } catch (Settings.SettingNotFoundException e) {
				        e.printStackTrace();
				    }
				    int screen_brightness = (int) curBrightnessValue;
				    brithnessSeekBar.setProgress(screen_brightness);
					brithnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() { 
			        	
			        	// Holds the last value reported by onProgressChanged; it is written to the
			        	// system setting only once, when the thumb is released.
			        	int progress=0;
			        	
			            @Override
			            public void onStopTrackingTouch(SeekBar seekBar) {
			            	Settings.System.putInt(
			            			getContentResolver(),
			                        Settings.System.SCREEN_BRIGHTNESS,
			                        progress);
			                    alertDialogbrithness.dismiss();
			                               
			            }
			        
			            @Override
			            public void onStartTrackingTouch(SeekBar seekBar) {
			                     
			                     
			            }
			        
			            @Override
			            public void onProgressChanged(SeekBar seekBar, int progresValue,
			                            boolean fromUser) {
			            	progress = progresValue;
			            }
			        });
					
					alertDialogbrithness = builder1.create();
			        alertDialogbrithness.show();
				}
			});
			
			btnSave.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
				
	    // Transcoding proceeds only when the copy under the trim folder exists and is not empty;
	    // otherwise the user is asked to rename the video.
	    if(GeneralUtils.checkIfFileExistAndNotEmpty(demoVideoPath)){
	        
	        final InterstitialAd interstitialAd = new InterstitialAd(CommandExecution.this);
			interstitialAd.setAdUnitId(Glob.Interstitial);
			AdRequest adRequest = new AdRequest.Builder()
					  .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					  .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
					  .build();
			interstitialAd.loadAd(adRequest);
			// loadAd works asynchronously, so this check usually fails right after the request,
			// and the listener below shows the ad once it arrives.
			if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			}
			
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					}
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});
			// The trim starts straight away, whether or not an ad is shown.
			new TranscodingBackground(CommandExecution.this).execute();
		}
		else{
			Toast.makeText(getApplicationContext(), "Please Rename Your Video First...!", Toast.LENGTH_LONG).show();
		}
	
				}
			});
		
	        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

	    	@Override
			public void onPrepared(MediaPlayer mp) {
	    		// The prepared player's dimensions are stored in Glob for use outside this
	    		// activity.
	    		Glob.videoheight = mp.getVideoHeight();
		    	Glob.videowidth = mp.getVideoWidth();
			
	    		// Starts the one-second label tick as soon as the video is ready.
	    		videoSliceSeekBar.postDelayed(onEverySecond, 1000);
	            videoSliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
	                @Override
	                public void SeekBarValueChanged(int leftThumb, int rightThumb) {		
	               	   // Glob.difference is the slice length in ms: thumbs at 5000 and 20000 give
	               	   // 15000, and the labels read 00:05 and 00:20.
	               	   int diff =rightThumb-leftThumb;
	               	   Glob.difference=diff;
	                   textViewLeft.setText(getTimeForTrackFormat(leftThumb,true));
	                   textViewRight.setText(getTimeForTrackFormat(rightThumb,true));
	               }
	           });

	    	// The slice bar spans the whole video, starts fully selected, and keeps thumbs at
	    	// least a tenth apart: a 60000 ms video needs a 6000 ms slice.
	    	videoSliceSeekBar.setMaxValue(mp.getDuration());
	    	videoSliceSeekBar.setLeftProgress(0);
	    	videoSliceSeekBar.setRightProgress(mp.getDuration());
	    	videoSliceSeekBar.setProgressMinDiff(mp.getDuration()/10);
	
	            // This listener replaces the one set in onCreate once the video is prepared. It
	            // switches on whether the video plays, since the observer pauses it at the right thumb.
	            btnpauseplay1.setOnClickListener(
	                    new View.OnClickListener() 
	                    {
	                        @Override
	                        public void onClick(View v) {
	                        	if(!video_view.isPlaying()){
	                        		btnpauseplay1.setBackgroundResource(R.drawable.pause); 
	                        		playPauseState = 1;
	                        		performVideoViewClick();
	                        	}
	                        	else{
	                        		playPauseState = 0;
	                        		btnpauseplay1.setBackgroundResource(R.drawable.play);
	                        		performVideoViewClick();
	                        	}
	                        }
	                    }
	            );
			}
	        });
	        // Setting the path starts preparation, so the prepared listener has to be attached
	        // before this call.
	        video_view.setVideoPath(Glob.video_filepath);
				
			
		}
	    
	    /**
	     * Toggles slice playback. Pausing unlocks the thumbs and hides the playing marker. Playing
	     * seeks to the left thumb, restarts the tick, locks the thumbs, and starts StateObserver,
	     * which stops playback at the right thumb.
	     */
	    private void performVideoViewClick() {
	        if (video_view.isPlaying()) {
	        	video_view.pause();
	
	            videoSliceSeekBar.setSliceBlocked(false);
	            videoSliceSeekBar.removeVideoStatusThumb();
	        } else {
	        	video_view.seekTo(videoSliceSeekBar.getLeftProgress());
	        	video_view.start();
	            // one tick chain at a time: a pending tick is dropped before the new one is posted
	            videoSliceSeekBar.removeCallbacks(onEverySecond);
	            videoSliceSeekBar.postDelayed(onEverySecond, 1000);
	
	            videoSliceSeekBar.setSliceBlocked(true);
	            videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());
	            videoStateObserver.startVideoProgressObserving();
	        }
	    }
	    
	    
	    /**
	     * Formats milliseconds as m:ss, dropping fractions of a second. 125500 gives 125 s, which
	     * is 2 minutes and 5 seconds: "02:05" with the flag, "2:05" without it. Minutes are not
	     * wrapped into hours, so 3900000 gives "65:00". The same text becomes ffmpeg's -ss and -t
	     * values.
	     */
	    public static String getTimeForTrackFormat(int timeInMillis, boolean display2DigitsInMinsSection) {
	        int totalSeconds = timeInMillis / 1000;
	        int minutes = totalSeconds / 60;
	        int seconds = totalSeconds - minutes * 60;

	        String result = "";

	        if(display2DigitsInMinsSection && minutes < 10) {
	            result = "0";
	        }

	        result += minutes + ":";

	        if(seconds < 10) {
	            result += "0" + seconds;
	        } else {
	            result += seconds;
	        }
	        return result;
	    }
	    
	    @Override
		@SuppressLint("NewApi")
		public void onBackPressed() {
		
			// Before finishing, broadcasts an intent with the action ACTION_CLOSE to any receiver
			// registered for it.
			Intent local = new Intent();
					local.setAction("ACTION_CLOSE");
			sendBroadcast(local);
			finish();
		}
    
	    /**
	     * Runs on the main thread through postDelayed on the slice bar, and each run schedules the
	     * next one, one second apart.
	     */
	    private class OnEverySecond implements Runnable {
	        @Override
	        public void run() {

	            if (videoSliceSeekBar != null) {
	               
	                textViewLeft.setText(getTimeForTrackFormat(video_view.getCurrentPosition(), true));
	            }

	            // While paused, the chain ends only when Glob.stopsongstop is 1; otherwise it
	            // re-seeks to the current position and keeps ticking. During playback it always
	            // continues.
	            if (!video_view.isPlaying()) {
	            	 if(Glob.stopsongstop != 1)
			            {
	                	video_view.seekTo(video_view.getCurrentPosition());
	                    videoSliceSeekBar.postDelayed(onEverySecond, 1000);
	            	}
	            } else {
	                videoSliceSeekBar.postDelayed(onEverySecond, 1000);
	            }
	        }
	    }
	    /**
	     * Polls playback every 50 ms on the main looper: it moves the slice bar's playing marker
	     * and stops at the right thumb.
	     */
	    private class StateObserver extends Handler{

	        private boolean alreadyStarted = false;

	        private Runnable observerWork = new Runnable() {
	            @Override
	            public void run() {
	                startVideoProgressObserving();
	            }
	        };

	        private void startVideoProgressObserving(){
	            // alreadyStarted keeps a second message from being queued while one is still
	            // waiting.
	            if(!alreadyStarted){
	                alreadyStarted = true;
	                sendEmptyMessage(0);
	            }
	        }

	        @Override
	        public void handleMessage(Message msg) {
	            alreadyStarted = false;
	            videoSliceSeekBar.videoPlayingProgress(video_view.getCurrentPosition());
	            // Example: with the right thumb at 20000 and the position at 19980, it polls again
	            // in 50 ms; at 20030 it pauses, unlocks the thumbs and removes the marker.
	            if(video_view.isPlaying() && video_view.getCurrentPosition() < videoSliceSeekBar.getRightProgress()){
	                postDelayed(observerWork, 50);
	            }
	            else{
	                if(video_view.isPlaying()){
	                	video_view.pause();
	                }
	                videoSliceSeekBar.setSliceBlocked(false);
	                videoSliceSeekBar.removeVideoStatusThumb();
	            }
	        }
	    }
	    
	    /**
	     * AsyncTask that runs the ffmpeg command off the main thread; its callbacks show and close
	     * the progress dialog and report the result.
	     */
	    public class TranscodingBackground extends AsyncTask<String, Integer, Integer> {
	    	
	    	Activity _act;
		    public TranscodingBackground (Activity act) {
				_act = act;
			  }
		   
			@Override
	        protected void onPreExecute() { 
				// The dialog is indeterminate and ignores outside touches, so it stays up until
				// onPostExecute closes it.
				progressDialog = new ProgressDialog(_act);
				progressDialog.setMessage("Processing Video Wait For A Minute...");
				progressDialog.setIndeterminate(true);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
	        }
	        
			@Override   
			protected Integer doInBackground(String... paths) {
	            Log.i("ffmpeg4android", "doInBackground started...");
	    		// Deleting the previous vk.log makes sure the return code read in onPostExecute
	    		// comes from this run.
	    		GeneralUtils.deleteFileUtil(vkLogPath);
	    		// Get a wake lock to stay awake while running the command
	    		PowerManager pm = (PowerManager) _act.getSystemService(Context.POWER_SERVICE);
	    		// A partial wake lock keeps the CPU running during transcoding even if the screen
	    		// turns off; the finally block releases it.
	    		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"VK_LOCK");
	    		Log.d("ffmpeg4android", "Acquire wake lock");
	            wl.acquire();
	            
	            /***Trimming***/
	            if(Glob.position == 1){
	            	
	            	// The start time is the left thumb as mm:ss; the left label can't be used, as
	            	// the one-second tick and the pause/play handler rewrite it with the position.
	            	String trimStart= getTimeForTrackFormat(videoSliceSeekBar.getLeftProgress(),true);
					// The length comes from Glob.difference, which the slice bar listener keeps up
					// to date: left 5000 and difference 15000 give -ss 00:05 and -t 00:15.
					String diff = getTimeForTrackFormat(Glob.difference,true);
					// The current-millis prefix gives each save its own output name in the trim
					// folder.
					String outputname = "trim"+System.currentTimeMillis()+Glob.video_name;
	             	Glob.output_video_filepath = Environment.getExternalStorageDirectory().getPath()+"/trim/"+outputname;
	            		// Because -ss follows -i, ffmpeg treats it as an output option and
	            		// discards input up to that point; the copy codecs keep the audio and
	            		// video streams without re-encoding.
	            		String[] simpleCommand = { 
	            				"ffmpeg",
	            				"-i", 
	            				demoVideoPath, 
	            				"-vcodec", 
	            				"copy", 
	            				"-acodec", 
	            				"copy",
	            				"-ss", 
	            				trimStart,
	            				"-t", 
	            				diff,
								Environment.getExternalStorageDirectory().getPath()+"/trim/"+outputname};
	
	            		// the arguments go to ffmpeg as they are, so a path may hold spaces and commas
	            		complexCommand = simpleCommand;
	                }
	            
	            LoadJNI vk = new LoadJNI();
	            
	    		try{
	    			// Positions 8 to 10 run the prepared complexCommand array, and so does
	    			// position 1 with the trim command set above.
	    			if(Glob.position == 8 || Glob.position == 9 || Glob.position ==10)
	    			{
	    				// complex command
	    				vk.run(complexCommand, workFolder , getApplicationContext());
			       		// copying vk.log (internal native log) to the videokit folder
			    		GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
	    			}
	    			else{
	    				// simple command
	    				vk.run(complexCommand, workFolder, getApplicationContext());
	    				// copying vk.log (internal native log) to the videokit folder
			    		GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
	    			} 
	    		}
	    		 catch (CommandValidationException e) {
		    		// A validation failure only sets the flag; any other Throwable is just logged,
		    		// and the status is then read from the log.
		    		Log.e("ffmpeg4android", "vk run exeption.", e);
		    		commandValidationFailedFlag  = true;
		    	}
	    		catch (Throwable e) {
		    		Log.e("ffmpeg4android", "vk run exeption.", e);
		    	}
	    		finally{
		            // The lock is released only if it is still held, so the task cannot be left
		            // keeping the CPU awake.
		            if (wl.isHeld())
		            {
		            	wl.release();
		            } else {
		            	Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
		            }
	    		}
	    		Log.i("ffmpeg4android", "doInBackground finished");	
	            // The returned value is always 0; the real outcome is judged in onPostExecute from
	            // the flag or vk.log.
	            return 0;
	        }

	        @Override
	        protected void onProgressUpdate(Integer... progress) {   
	        }

	        @Override
	        protected void onCancelled() {		
				Log.i("ffmpeg4android", "onCancelled");
				progressDialog.show();
				super.onCancelled();
			}	
	        
	        @SuppressLint("NewApi")
			@Override
	        protected void onPostExecute(Integer result) {
	        	Log.i("ffmpeg4android", "onPostExecute");
	        	progressDialog.show();
	            super.onPostExecute(result);
	            String status = "Transcoding Status: Unknown";
	        	if (commandValidationFailedFlag) {
	        		status = "Command Vaidation Failed";
	        	}
	        	else {	        	
	        		// Otherwise the status text is the return-code summary that GeneralUtils reads
	        		// from this run's vk.log.
	        		status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
	        	}
	        	final String status_ = status;
	        	// onPostExecute already runs on the UI thread, so runOnUiThread runs this block
	        	// right away.
	        	CommandExecution.this.runOnUiThread(new Runnable() {
	                @Override
	                @SuppressLint("NewApi")
	                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
					public void run() {
	                	Toast.makeText(CommandExecution.this, status_, Toast.LENGTH_LONG).show();
	                	progressDialog.dismiss();
	                	Intent i = new Intent(CommandExecution.this, Album.class);
	                	// FLAG_ACTIVITY_SINGLE_TOP reuses an Album instance already at the top of
	                	// the stack instead of creating another one.
	                	i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                	startActivity(i);
	                	// The extra hint appears only when the status matches this failure text
	                	// exactly.
	                	if (status_.equals("Transcoding Status: Failed")) {
	        				Toast.makeText(CommandExecution.this, "Check: " + vkLogPath + " for more information.", Toast.LENGTH_LONG).show();	        				
	        			}
	                } 
	           });
        	}   
	    }
}
