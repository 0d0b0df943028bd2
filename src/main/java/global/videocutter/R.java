package global.videocutter;

public final class R {
    public static final class anim {
        public static final int blink=0x7f040000;
        public static final int slide_down=0x7f040001;
        public static final int slide_up=0x7f040002;
        public static final int top_slide_down=0x7f040003;
        public static final int top_slide_up=0x7f040004;
        public static final int zooming_anim=0x7f040005;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int dividerWidth=0x7f010011;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int blue=0x7f05000c;
        public static final int blue_light=0x7f05000d;
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f05000f;
        public static final int common_signin_btn_text_light=0x7f050010;
        public static final int green=0x7f05000b;
        public static final int red=0x7f05000a;
        public static final int white=0x7f05000e;
    }
    public static final class dimen {
        public static final int default_margin=0x7f080000;
    }
    public static final class drawable {
        public static final int ad_btnno=0x7f020000;
        public static final int ad_btnno1=0x7f020001;
        public static final int ad_btnyes=0x7f020002;
        public static final int ad_btnyes1=0x7f020003;
        public static final int ad_editor_no=0x7f020004;
        public static final int ad_editor_yes=0x7f020005;
        public static final int ad_exit=0x7f020006;
        public static final int ad_footer=0x7f020007;
        public static final int ad_line=0x7f020008;
        public static final int ad_line_bg=0x7f020009;
        public static final int backword_btn=0x7f02000a;
        public static final int bg1=0x7f02000b;
        public static final int border=0x7f02000c;
        public static final int brightness=0x7f02000d;
        public static final int brightness1=0x7f02000e;
        public static final int brigthness_btn=0x7f02000f;
        public static final int btn_home_click=0x7f020010;
        public static final int btn_more_click=0x7f020011;
        public static final int btn_myvideo_click=0x7f020012;
        public static final int btn_playpause_click=0x7f020013;
        public static final int btn_plusbtn_click=0x7f020014;
        public static final int btn_start_click=0x7f020015;
        public static final int common_signin_btn_icon_dark=0x7f020016;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020017;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020018;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020019;
        public static final int common_signin_btn_icon_disabled_light=0x7f02001a;
        public static final int common_signin_btn_icon_focus_dark=0x7f02001b;
        public static final int common_signin_btn_icon_focus_light=0x7f02001c;
        public static final int common_signin_btn_icon_light=0x7f02001d;
        public static final int common_signin_btn_icon_normal_dark=0x7f02001e;
        public static final int common_signin_btn_icon_normal_light=0x7f02001f;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020020;
        public static final int common_signin_btn_icon_pressed_light=0x7f020021;
        public static final int common_signin_btn_text_dark=0x7f020022;
        public static final int common_signin_btn_text_disabled_dark=0x7f020023;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020024;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020025;
        public static final int common_signin_btn_text_disabled_light=0x7f020026;
        public static final int common_signin_btn_text_focus_dark=0x7f020027;
        public static final int common_signin_btn_text_focus_light=0x7f020028;
        public static final int common_signin_btn_text_light=0x7f020029;
        public static final int common_signin_btn_text_normal_dark=0x7f02002a;
        public static final int common_signin_btn_text_normal_light=0x7f02002b;
        public static final int common_signin_btn_text_pressed_dark=0x7f02002c;
        public static final int common_signin_btn_text_pressed_light=0x7f02002d;
        public static final int cut=0x7f02002e;
        public static final int cut1=0x7f02002f;
        public static final int cut_btn=0x7f020030;
        public static final int cut_seekbar_botton=0x7f020031;
        public static final int delete=0x7f020032;
        public static final int delete1=0x7f020033;
        public static final int delete_btn=0x7f020034;
        public static final int footer=0x7f020035;
        public static final int forword_btn=0x7f020036;
        public static final int home=0x7f020037;
        public static final int home1=0x7f020038;
        public static final int ic_launcher=0x7f020039;
        public static final int ic_plusone_medium_off_client=0x7f02003a;
        public static final int ic_plusone_small_off_client=0x7f02003b;
        public static final int ic_plusone_standard_off_client=0x7f02003c;
        public static final int ic_plusone_tall_off_client=0x7f02003d;
        public static final int left_thumb=0x7f02003e;
        public static final int logo_128=0x7f02003f;
        public static final int more=0x7f020040;
        public static final int more1=0x7f020041;
        public static final int my_album=0x7f020042;
        public static final int my_album1=0x7f020043;
        public static final int next=0x7f020044;
        public static final int next1=0x7f020045;
        public static final int pause=0x7f020046;
        public static final int pause2=0x7f020047;
        public static final int play=0x7f020048;
        public static final int play1=0x7f020049;
        public static final int play_icon=0x7f02004a;
        public static final int plus_btn=0x7f02004b;
        public static final int plus_btn_1=0x7f02004c;
        public static final int pre=0x7f02004d;
        public static final int pre1=0x7f02004e;
        public static final int seek_bar_progress=0x7f02004f;
        public static final int seekbar_bg=0x7f020050;
        public static final int seekbar_bottum1=0x7f020051;
        public static final int seekbar_btn0=0x7f020052;
        public static final int seekbar_down=0x7f020053;
        public static final int seekbar_top=0x7f020054;
        public static final int small_banner=0x7f020055;
        public static final int start=0x7f020056;
        public static final int start1=0x7f020057;
        public static final int text_raw_item=0x7f020058;
        public static final int video_cover=0x7f020059;
        public static final int video_footer=0x7f02005a;
        public static final int video_frame=0x7f02005b;
        public static final int video_header=0x7f02005c;
        public static final int volume=0x7f02005d;
        public static final int volume1=0x7f02005e;
        public static final int volume_btn=0x7f02005f;
        public static final int volume_seek_bar_progress=0x7f020060;
    }
    public static final class id {
        public static final int adView=0x7f0b001c;
        public static final int adViewContainer_Banner=0x7f0b0007;
        public static final int ad_unit=0x7f0b0008;
        public static final int addgrid=0x7f0b0030;
        public static final int appicon=0x7f0b0031;
        public static final int appicon123=0x7f0b0025;
        public static final int appname=0x7f0b0032;
        public static final int bottum=0x7f0b001e;
        public static final int btnMyAlbum=0x7f0b002e;
        public static final int btnOK=0x7f0b000e;
        public static final int btnSave=0x7f0b0023;
        public static final int btnStart=0x7f0b002d;
        public static final int btnbackword=0x7f0b0020;
        public static final int btnbri=0x7f0b0038;
        public static final int btndelete=0x7f0b003c;
        public static final int btnforword=0x7f0b0022;
        public static final int btnhome=0x7f0b003a;
        public static final int btnmore=0x7f0b0017;
        public static final int btnno=0x7f0b0018;
        public static final int btnpuaseplay=0x7f0b0037;
        public static final int btnpuaseplay1=0x7f0b0021;
        public static final int btnvolume=0x7f0b001f;
        public static final int btnyes=0x7f0b0016;
        public static final int end=0x7f0b002a;
        public static final int finalvideo=0x7f0b001d;
        public static final int gridView1=0x7f0b0033;
        public static final int gv_output=0x7f0b000d;
        public static final int hybrid=0x7f0b0000;
        public static final int imageButton1=0x7f0b000f;
        public static final int imageView1=0x7f0b0014;
        public static final int iv=0x7f0b002f;
        public static final int iv_btn=0x7f0b0026;
        public static final int iv_exit=0x7f0b001a;
        public static final int iv_img=0x7f0b0024;
        public static final int iv_img_video=0x7f0b0034;
        public static final int layout_buttons=0x7f0b0015;
        public static final int lin_main=0x7f0b002b;
        public static final int list_exit=0x7f0b001b;
        public static final int ll_exit=0x7f0b0019;
        public static final int lv_video=0x7f0b0006;
        public static final int menu_settings=0x7f0b003f;
        public static final int native_ad_body=0x7f0b000b;
        public static final int native_ad_container=0x7f0b002c;
        public static final int native_ad_icon=0x7f0b0009;
        public static final int native_ad_media=0x7f0b000c;
        public static final int native_ad_title=0x7f0b000a;
        public static final int none=0x7f0b0001;
        public static final int normal=0x7f0b0002;
        public static final int satellite=0x7f0b0003;
        public static final int seekBar12=0x7f0b0010;
        public static final int seekBarvideo=0x7f0b0029;
        public static final int seek_bar=0x7f0b0012;
        public static final int start=0x7f0b0028;
        public static final int terrain=0x7f0b0004;
        public static final int textView1=0x7f0b0005;
        public static final int top=0x7f0b0039;
        public static final int tv_videoduration=0x7f0b0035;
        public static final int tv_videoname=0x7f0b0027;
        public static final int tv_videosize=0x7f0b0036;
        public static final int tvmaxduration=0x7f0b0013;
        public static final int tvminduration=0x7f0b0011;
        public static final int txtFont=0x7f0b003e;
        public static final int txtName=0x7f0b003b;
        public static final int videotrim=0x7f0b003d;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int ad_unit=0x7f030001;
        public static final int album=0x7f030002;
        public static final int brithness_xml=0x7f030003;
        public static final int custom_seek_bar=0x7f030004;
        public static final int exit_layout=0x7f030005;
        public static final int fullvideo=0x7f030006;
        public static final int gridview_item=0x7f030007;
        public static final int horizontal_listitem=0x7f030008;
        public static final int open=0x7f030009;
        public static final int seek_bar=0x7f03000a;
        public static final int splash=0x7f03000b;
        public static final int splash_adview_listitem=0x7f03000c;
        public static final int splash_gridview_layout=0x7f03000d;
        public static final int trim_video_ce=0x7f03000e;
        public static final int video_image_view=0x7f03000f;
        public static final int video_preview=0x7f030010;
        public static final int video_view=0x7f030011;
        public static final int volume_xml=0x7f030012;
    }
    public static final class menu {
        public static final int activity_main=0x7f0a0000;
    }
    public static final class string {
        public static final int app_name=0x7f06001a;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int cancel=0x7f06001f;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int hello_world=0x7f06001c;
        public static final int menu_settings=0x7f06001b;
        public static final int no_storage_card=0x7f060023;
        public static final int not_enough_space=0x7f060024;
        public static final int options_clear=0x7f06001d;
        public static final int options_exit=0x7f06001e;
        public static final int preparing_card=0x7f060022;
        public static final int save=0x7f060020;
        public static final int saving_image=0x7f060021;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] HorizontalListView={
            0x010100e0, 0x01010129, 0x010103a5, 0x7f010011
        };
        public static final int HorizontalListView_android_fadingEdgeLength=0;
        public static final int HorizontalListView_android_divider=1;
        public static final int HorizontalListView_android_requiresFadingEdge=2;
        public static final int HorizontalListView_dividerWidth=3;
        public static final int[] MapAttrs={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
    };
}
