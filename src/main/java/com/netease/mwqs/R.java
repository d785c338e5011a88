package com.netease.mwqs;

public final class R {
    public static final class anim {
        public static final int netease_mpay__loading_rotate=0x7f040000;
        public static final int netease_mpay__login_fade_in_normal=0x7f040001;
        public static final int netease_mpay__login_fade_out_normal=0x7f040002;
        public static final int netease_mpay__login_slide_in_from_top=0x7f040003;
        public static final int netease_mpay__login_slip_in_from_right=0x7f040004;
        public static final int netease_mpay__login_slip_out_to_left=0x7f040005;
        public static final int netease_mpay__share_activity_enter=0x7f040006;
        public static final int netease_mpay__share_activity_exit=0x7f040007;
    }
    public static final class attr {
        public static final int cropImageStyle=0x7f010000;
        public static final int highlightColor=0x7f010001;
        public static final int showHandles=0x7f010003;
        public static final int showThirds=0x7f010002;
    }
    public static final class bool {
        public static final int unisdk_common_isTablet=0x7f0a0000;
    }
    public static final class color {
        public static final int crop__button_bar=0x7f050000;
        public static final int crop__button_text=0x7f050001;
        public static final int crop__selector_focused=0x7f050002;
        public static final int crop__selector_pressed=0x7f050003;
        public static final int unisdk_protocol_color_dark_green=0x7f050006;
        public static final int unisdk_protocol_color_dark_red=0x7f050008;
        public static final int unisdk_protocol_color_light_green=0x7f050005;
        public static final int unisdk_protocol_color_light_red=0x7f050007;
        public static final int unisdk_protocol_color_white=0x7f050004;
    }
    public static final class dimen {
        public static final int crop__bar_height=0x7f070000;
        public static final int unisdk_protocol_view_bottom_height=0x7f070002;
        public static final int unisdk_protocol_view_btn_width=0x7f070003;
        public static final int unisdk_protocol_view_top_height=0x7f070001;
    }
    public static final class drawable {
        public static final int black=0x7f020000;
        public static final int crop__divider=0x7f020001;
        public static final int crop__ic_cancel=0x7f020002;
        public static final int crop__ic_done=0x7f020003;
        public static final int crop__selectable_background=0x7f020004;
        public static final int crop__texture=0x7f020005;
        public static final int crop__tile=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int init=0x7f020008;
        public static final int init_engine=0x7f020009;
        public static final int notification=0x7f02000a;
        public static final int unisdk_protocol_green_btn_selector=0x7f02000b;
        public static final int unisdk_protocol_left=0x7f02000c;
        public static final int unisdk_protocol_left_white=0x7f02000d;
        public static final int unisdk_protocol_line=0x7f02000e;
        public static final int unisdk_protocol_logo=0x7f02000f;
        public static final int unisdk_protocol_red_btn_selector=0x7f020010;
        public static final int unisdk_protocol_right=0x7f020011;
        public static final int unisdk_protocol_right_white=0x7f020012;
        public static final int unisdk_webview_close=0x7f020013;
    }
    public static final class id {
        public static final int ButtonCancel=0x7f060009;
        public static final int ButtonComfirm=0x7f060008;
        public static final int ButtonRsyncAll=0x7f060020;
        public static final int always=0x7f060001;
        public static final int btn_cancel=0x7f060005;
        public static final int btn_done=0x7f060006;
        public static final int buttonRsyncScript=0x7f060021;
        public static final int buttonStartEngine=0x7f06001f;
        public static final int cancel_button=0x7f06000c;
        public static final int changing=0x7f060000;
        public static final int crop_image=0x7f060004;
        public static final int done_cancel_bar=0x7f060003;
        public static final int edit_text=0x7f06000a;
        public static final int labelConnectServer=0x7f060022;
        public static final int labelDumpText=0x7f060007;
        public static final int labelUpdateStatus=0x7f060023;
        public static final int never=0x7f060002;
        public static final int ok_button=0x7f06000b;
        public static final int progressBar1=0x7f06001d;
        public static final int protocol_agree_tv=0x7f060018;
        public static final int protocol_center_layout=0x7f060019;
        public static final int surfaceView1=0x7f06001e;
        public static final int unisdk_protocol_accept_btn=0x7f060017;
        public static final int unisdk_protocol_accept_ll=0x7f060016;
        public static final int unisdk_protocol_botttom_layout=0x7f060011;
        public static final int unisdk_protocol_confirm_btn=0x7f060013;
        public static final int unisdk_protocol_confirm_ll=0x7f060012;
        public static final int unisdk_protocol_left_btn=0x7f06001a;
        public static final int unisdk_protocol_logo_iv=0x7f06000e;
        public static final int unisdk_protocol_page_tv=0x7f060010;
        public static final int unisdk_protocol_reject_btn=0x7f060015;
        public static final int unisdk_protocol_reject_ll=0x7f060014;
        public static final int unisdk_protocol_right_btn=0x7f06001b;
        public static final int unisdk_protocol_title_tv=0x7f06000f;
        public static final int unisdk_protocol_top_layout=0x7f06000d;
        public static final int unisdk_protocol_tv=0x7f06001c;
    }
    public static final class integer {
        public static final int netease_mpay__welcome__message_vertical_position=0x7f0c0000;
    }
    public static final class layout {
        public static final int crop__activity_crop=0x7f030000;
        public static final int crop__layout_done_cancel=0x7f030001;
        public static final int dumpview=0x7f030002;
        public static final int inputview=0x7f030003;
        public static final int inputview2=0x7f030004;
        public static final int main=0x7f030005;
        public static final int unisdk_protocol_view=0x7f030006;
        public static final int unisdk_webview_progressdialog=0x7f030007;
        public static final int videoview=0x7f030008;
        public static final int welcomeview=0x7f030009;
    }
    public static final class raw {
        public static final int pushconfig=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f080006;
        public static final int crop__cancel=0x7f080000;
        public static final int crop__done=0x7f080001;
        public static final int crop__pick_error=0x7f080002;
        public static final int crop__saving=0x7f080003;
        public static final int crop__wait=0x7f080004;
        public static final int neox_abort=0x7f08000e;
        public static final int neox_available=0x7f080011;
        public static final int neox_back=0x7f080010;
        public static final int neox_cancel=0x7f08000a;
        public static final int neox_confirm=0x7f080009;
        public static final int neox_dumpview_cancel=0x7f080019;
        public static final int neox_dumpview_confirm=0x7f080018;
        public static final int neox_dumpview_label=0x7f08001a;
        public static final int neox_hello=0x7f080005;
        public static final int neox_ignore=0x7f08000f;
        public static final int neox_launcher_adjust_res=0x7f080020;
        public static final int neox_launcher_asset_size_to_copy=0x7f080027;
        public static final int neox_launcher_auto_res=0x7f08001f;
        public static final int neox_launcher_check_update=0x7f080031;
        public static final int neox_launcher_continue=0x7f08002a;
        public static final int neox_launcher_copy_data=0x7f08001d;
        public static final int neox_launcher_copying=0x7f08001e;
        public static final int neox_launcher_data_dir=0x7f08001c;
        public static final int neox_launcher_data_sd=0x7f080025;
        public static final int neox_launcher_device_test=0x7f080026;
        public static final int neox_launcher_external_sd=0x7f080024;
        public static final int neox_launcher_failure=0x7f08002e;
        public static final int neox_launcher_failure_checkupdate=0x7f080030;
        public static final int neox_launcher_failure_engine=0x7f08002f;
        public static final int neox_launcher_internal_sd=0x7f080023;
        public static final int neox_launcher_multithread_gpures=0x7f080022;
        public static final int neox_launcher_multithread_render=0x7f080021;
        public static final int neox_launcher_no_enough_space=0x7f080028;
        public static final int neox_launcher_not_wifi=0x7f08002c;
        public static final int neox_launcher_start_game=0x7f08001b;
        public static final int neox_launcher_stop=0x7f080029;
        public static final int neox_launcher_updating=0x7f08002d;
        public static final int neox_launcher_warn=0x7f08002b;
        public static final int neox_no=0x7f08000c;
        public static final int neox_pick_from_camera=0x7f080033;
        public static final int neox_pick_from_library=0x7f080034;
        public static final int neox_pick_image=0x7f080032;
        public static final int neox_retry=0x7f08000d;
        public static final int neox_root=0x7f080007;
        public static final int neox_unavailable=0x7f080012;
        public static final int neox_version_name=0x7f080008;
        public static final int neox_welcomeview_rsync_all=0x7f080014;
        public static final int neox_welcomeview_rsync_script=0x7f080015;
        public static final int neox_welcomeview_start_engine=0x7f080013;
        public static final int neox_welcomeview_total_update_file_num=0x7f080017;
        public static final int neox_welcomeview_updated_file_num=0x7f080016;
        public static final int neox_yes=0x7f08000b;
        public static final int unisdk_protocol_accept=0x7f080037;
        public static final int unisdk_protocol_confirm=0x7f080036;
        public static final int unisdk_protocol_reject=0x7f080038;
        public static final int unisdk_protocol_title=0x7f080035;
    }
    public static final class style {
        public static final int Crop=0x7f090000;
        public static final int Crop_ActionButton=0x7f090001;
        public static final int Crop_ActionButtonText=0x7f090002;
        public static final int Crop_ActionButtonText_Cancel=0x7f090003;
        public static final int Crop_ActionButtonText_Done=0x7f090004;
        public static final int Crop_DoneCancelBar=0x7f090005;
        public static final int unisdk_protocol_dialog=0x7f090006;
        public static final int unisdk_webview_dialog=0x7f090007;
    }
    public static final class styleable {
        public static final int[] CropImageView={
            0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int CropImageView_highlightColor=0;
        public static final int CropImageView_showHandles=2;
        public static final int CropImageView_showThirds=1;
    }
}
