/*
 * Holds app-wide static values that one screen sets and another reads, such as selected file paths
 * and names, editing options, layout measurements and ad placement IDs. They are plain statics
 * with no synchronization; they last as long as the process does and start again from these
 * initial values when the process is recreated.
 */
package global.videocutter;

import android.graphics.Bitmap;

public class Glob {
	
	public static String Interstitial = "YOUR_ADMOB_INTERSTITIAL_ID"; 
	
	public static String package_name = "https://play.google.com/store/apps/details?id=global.videocutter";
	
	public static String P_Name="global.videocutter";
	
	public static String app_name="Total Video Cutter";
	

	public static int slideshow = 1;
	
	
	protected static String packge_name = "";
	/**
	 * Set by Album to the tapped row's label just before Video_preview is started.
	 */
	public static String video_name= "";
	
    public static String video_filepath= ""; 
    
    public static String output_trim_video_filepath= "";
    	
    public static int position=1;
    
    
    public static String output_video_filepath= ""; 
    public static String output_audio_filepath= "";
    public static String output_audio_filename= ""; 
    public static String video_format= "";
    public static String video_seconds= "";
    public static String video_rotate_by_angle= "";
    public static String video_size= "";
    public static String watermark_imagepath= "";
    public static String video_parts= "";
    
    /**
     * This static reference keeps its Bitmap in memory until the field is replaced or cleared.
     */
    public static Bitmap bitmap;
    public static int leftMargin;
    public static int rightMargin;
    public static int topMargin;
    public static int videoheight;
    public static int videowidth;
    public static String video_resize;
    public static int difference;
    public static int unhidealllayout;
    public static int stopsongstop;
    public static String slowvideo_speed;
    public static String fastvideo_speed;
    
    /**
     * Path of the file tapped in Album, set just before Video_preview is started.
     */
    public static String output_filepreview_name="";
    
    public static String fb_Intestitial = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String fb_Native = "YOUR_FB_NATIVE_PLACEMENT_ID";
	public static String fb_Banner = "YOUR_FB_BANNER_PLACEMENT_ID";
	/**
	 * Address of the promoted apps feed that Splash loads for the exit screen: a JSON array of
	 * objects with the keys Splash.TAG_NAME, TAG_IMAGES, TAG_LINK and TAG_ACCOUNT_LINK.
	 */
	public static String exit_feed = "YOUR_EXIT_APPS_FEED_URL";
	
}
