package com.fenvatia.haoqing.imageselector;

public final class R {
    private R() {}

    public static final class anim {
        public static final int picture_anim_album_dismiss = 2130772092;
        public static final int picture_anim_album_show = 2130772093;
        public static final int picture_anim_anticipate_interpolator = 2130772094;
        public static final int picture_anim_down_out = 2130772095;
        public static final int picture_anim_enter = 2130772096;
        public static final int picture_anim_exit = 2130772097;
        public static final int picture_anim_fade_in = 2130772098;
        public static final int picture_anim_fade_out = 2130772099;
        public static final int picture_anim_modal_in = 2130772100;
        public static final int picture_anim_modal_out = 2130772101;
        public static final int picture_anim_overshoot_interpolator = 2130772102;
        public static final int picture_anim_up_in = 2130772103;
    }

    public static final class attr {
        public static final int assetName = 2130968690;
        public static final int panEnabled = 2130970202;
        public static final int picture_ac_preview_bottom_bg = 2130970219;
        public static final int picture_ac_preview_complete_textColor = 2130970220;
        public static final int picture_ac_preview_title_bg = 2130970221;
        public static final int picture_ac_preview_title_textColor = 2130970222;
        public static final int picture_arrow_down_icon = 2130970223;
        public static final int picture_arrow_up_icon = 2130970224;
        public static final int picture_bottom_bg = 2130970225;
        public static final int picture_checked_style = 2130970226;
        public static final int picture_complete_textColor = 2130970227;
        public static final int picture_crop_status_color = 2130970228;
        public static final int picture_crop_title_color = 2130970229;
        public static final int picture_crop_toolbar_bg = 2130970230;
        public static final int picture_folder_checked_dot = 2130970231;
        public static final int picture_leftBack_icon = 2130970232;
        public static final int picture_num_style = 2130970233;
        public static final int picture_preview_leftBack_icon = 2130970234;
        public static final int picture_preview_textColor = 2130970235;
        public static final int picture_right_textColor = 2130970236;
        public static final int picture_statusFontColor = 2130970238;
        public static final int picture_status_color = 2130970237;
        public static final int picture_style_checkNumMode = 2130970239;
        public static final int picture_style_numComplete = 2130970240;
        public static final int picture_title_textColor = 2130970241;
        public static final int quickScaleEnabled = 2130970386;
        public static final int src = 2130970658;
        public static final int tileBackgroundColor = 2130970960;
        public static final int zoomEnabled = 2130971279;
    }

    public static final class color {
        public static final int picture_botttom_bar_color = 2131101359;
        public static final int picture_color_20 = 2131101360;
        public static final int picture_color_20c064 = 2131101361;
        public static final int picture_color_394a3e = 2131101362;
        public static final int picture_color_4d = 2131101363;
        public static final int picture_color_4e4d4e = 2131101364;
        public static final int picture_color_529BeA = 2131101365;
        public static final int picture_color_53575e = 2131101366;
        public static final int picture_color_70 = 2131101367;
        public static final int picture_color_80 = 2131101368;
        public static final int picture_color_9b = 2131101369;
        public static final int picture_color_a83 = 2131101370;
        public static final int picture_color_aab2bd = 2131101371;
        public static final int picture_color_ba3 = 2131101372;
        public static final int picture_color_bfe85d = 2131101373;
        public static final int picture_color_black = 2131101374;
        public static final int picture_color_blue = 2131101375;
        public static final int picture_color_e = 2131101376;
        public static final int picture_color_e0ff6100 = 2131101377;
        public static final int picture_color_eb = 2131101378;
        public static final int picture_color_ec = 2131101379;
        public static final int picture_color_f0 = 2131101380;
        public static final int picture_color_f2 = 2131101381;
        public static final int picture_color_fa = 2131101382;
        public static final int picture_color_fa632d = 2131101383;
        public static final int picture_color_ff572e = 2131101384;
        public static final int picture_color_ffd042 = 2131101385;
        public static final int picture_color_ffe85d = 2131101386;
        public static final int picture_color_grey = 2131101387;
        public static final int picture_color_grey_3e = 2131101388;
        public static final int picture_color_half_grey = 2131101389;
        public static final int picture_color_half_white = 2131101390;
        public static final int picture_color_light_grey = 2131101391;
        public static final int picture_color_transparent = 2131101392;
        public static final int picture_color_transparent_e0db = 2131101393;
        public static final int picture_color_transparent_white = 2131101394;
        public static final int picture_color_white = 2131101395;
        public static final int picture_color_white_20 = 2131101396;
        public static final int picture_color_white_50 = 2131101397;
        public static final int picture_navbar_bg = 2131101398;
        public static final int picutre_navbar_title = 2131101399;
        public static final int picutre_select_enabled_mask_color = 2131101400;
        public static final int picutre_theme_color = 2131101401;
    }

    public static final class dimen {
        public static final int navbar_height = 2131166553;
    }

    public static final class drawable {
        public static final int picture_album_bg = 2131233022;
        public static final int picture_album_sign_dot = 2131233023;
        public static final int picture_anim_progress = 2131233024;
        public static final int picture_audio_placeholder = 2131233025;
        public static final int picture_btn_bottom_selector = 2131233026;
        public static final int picture_btn_left_bottom_selector = 2131233027;
        public static final int picture_btn_left_false = 2131233028;
        public static final int picture_btn_left_true = 2131233029;
        public static final int picture_btn_music_shape = 2131233030;
        public static final int picture_btn_right_bottom_selector = 2131233031;
        public static final int picture_btn_right_false = 2131233032;
        public static final int picture_btn_right_true = 2131233033;
        public static final int picture_check_green = 2131233034;
        public static final int picture_checkbox_selector = 2131233035;
        public static final int picture_dialog_custom_bg = 2131233036;
        public static final int picture_dialog_shadow = 2131233037;
        public static final int picture_gif_tag = 2131233038;
        public static final int picture_ic_camera = 2131233039;
        public static final int picture_ic_flash_auto = 2131233040;
        public static final int picture_ic_flash_off = 2131233041;
        public static final int picture_ic_flash_on = 2131233042;
        public static final int picture_icon_arrow_down = 2131233043;
        public static final int picture_icon_arrow_up = 2131233044;
        public static final int picture_icon_audio = 2131233045;
        public static final int picture_icon_audio_bg = 2131233046;
        public static final int picture_icon_back = 2131233047;
        public static final int picture_icon_black_delete = 2131233048;
        public static final int picture_icon_blue_org_normal = 2131233049;
        public static final int picture_icon_camera = 2131233050;
        public static final int picture_icon_check = 2131233051;
        public static final int picture_icon_checked = 2131233052;
        public static final int picture_icon_close = 2131233053;
        public static final int picture_icon_data_error = 2131233054;
        public static final int picture_icon_def = 2131233055;
        public static final int picture_icon_def_qq = 2131233056;
        public static final int picture_icon_delete = 2131233057;
        public static final int picture_icon_delete_photo = 2131233058;
        public static final int picture_icon_grey_org_normal = 2131233059;
        public static final int picture_icon_more = 2131233060;
        public static final int picture_icon_no_data = 2131233061;
        public static final int picture_icon_org_normal = 2131233062;
        public static final int picture_icon_org_selected = 2131233063;
        public static final int picture_icon_placeholder = 2131233064;
        public static final int picture_icon_progress = 2131233065;
        public static final int picture_icon_sel = 2131233066;
        public static final int picture_icon_sel_qq = 2131233067;
        public static final int picture_icon_shadow_bg = 2131233068;
        public static final int picture_icon_video = 2131233069;
        public static final int picture_icon_video_play = 2131233070;
        public static final int picture_icon_warning = 2131233071;
        public static final int picture_icon_wechat_check = 2131233072;
        public static final int picture_icon_wechat_down = 2131233073;
        public static final int picture_icon_wechat_up = 2131233074;
        public static final int picture_image_placeholder = 2131233075;
        public static final int picture_item_select_bg = 2131233076;
        public static final int picture_layer_progress = 2131233077;
        public static final int picture_num_oval = 2131233078;
        public static final int picture_original_blue_checkbox = 2131233079;
        public static final int picture_original_checkbox = 2131233080;
        public static final int picture_original_wechat_checkbox = 2131233081;
        public static final int picture_original_wechat_normal = 2131233082;
        public static final int picture_original_wechat_selected = 2131233083;
        public static final int picture_picker_num_selector = 2131233084;
        public static final int picture_picker_num_seletced = 2131233085;
        public static final int picture_preview_gallery_border_bg = 2131233086;
        public static final int picture_sb_thumb = 2131233087;
        public static final int picture_seek_bar_thumb_normal = 2131233088;
        public static final int picture_seek_bar_thumb_pressed = 2131233089;
        public static final int picture_send_button_bg = 2131233090;
        public static final int picture_send_button_default_bg = 2131233091;
        public static final int picture_shape_duration_bg = 2131233092;
        public static final int picture_view_normal = 2131233093;
        public static final int picture_view_press = 2131233094;
    }

    public static final class id_2 {
        public static final int btnCheck = 2131296824;
        public static final int cb_original = 2131296955;
        public static final int first_image = 2131297886;
        public static final int folder_list = 2131297970;
        public static final int is_check = 2131298680;
        public static final int ivArrow = 2131298740;
        public static final int ivImage = 2131298745;
        public static final int ivPicture = 2131298748;
        public static final int ivPlay = 2131298749;
        public static final int iv_back = 2131298782;
        public static final int ll_title = 2131300074;
        public static final int loading = 2131300116;
        public static final int longImg = 2131300144;
        public static final int rlAlbum = 2131301033;
        public static final int tvCamera = 2131302650;
        public static final int tvCheck = 2131302651;
        public static final int tv_duration = 2131303122;
        public static final int tv_empty = 2131303132;
        public static final int tv_folder_name = 2131303326;
        public static final int iv_play = 2131299168;
        public static final int tv_isGif = 2131303549;
        public static final int tv_sign = 2131304251;
        public static final int viewBorder = 2131304883;
        public static final int picture_recycler = 2131300826;
        public static final int rv_gallery = 2131301437;
        public static final int rootView = 2131301048;
        public static final int rootViewBg = 2131301049;
        public static final int rl_bottom = 2131301035;
        public static final int view_index_tag = 2131304927;
        public static final int view_tag = 2131304962;
        public static final int view_count_tag = 2131304911;
        public static final int tv_long_chart = 2131303638;
        public static final int select_bar_layout = 2131301971;
        public static final int picture_title = 2131300828;
        public static final int picture_id_preview = 2131300824;
        public static final int picture_next = 2131300825;
        public static final int picture_send = 2131300827;
        public static final int preview_pager = 2131300869;
        public static final int preview_image = 2131300868;
        public static final int tv_pic_num = 2131303906;
    }

    public static final class layout {
        public static final int picture_album_folder_item = 2131494402;
        public static final int picture_alert_dialog = 2131494403;
        public static final int picture_image_grid_item = 2131494404;
        public static final int picture_image_preview = 2131494405;
        public static final int picture_item_camera = 2131494406;
        public static final int picture_picker_activity = 2131494407;
        public static final int picture_preview = 2131494408;
        public static final int picture_preview_gallery = 2131494409;
        public static final int picture_video_edit = 2131494410;
        public static final int picture_window_folder = 2131494411;
    }

    public static final class mipmap {
        public static final int filter_null = 2131689476;
        public static final int fresh = 2131689477;
        public static final int lace = 2131689478;
        public static final int mace = 2131689481;
        public static final int maid = 2131689482;
        public static final int mall = 2131689483;
        public static final int pinky = 2131689485;
        public static final int sage = 2131689488;
        public static final int sap = 2131689489;
        public static final int sara = 2131689490;
        public static final int sweet = 2131689491;
    }

    public static final class string {
        public static final int app_name = 2131886433;
        public static final int picture_all_audio = 2131889449;
        public static final int picture_audio = 2131889450;
        public static final int picture_audio_empty = 2131889451;
        public static final int picture_audio_error = 2131889452;
        public static final int picture_camera = 2131889453;
        public static final int picture_camera_roll = 2131889454;
        public static final int picture_camera_roll_num = 2131889455;
        public static final int picture_cancel = 2131889456;
        public static final int picture_choose_limit_seconds = 2131889457;
        public static final int picture_choose_max_seconds = 2131889458;
        public static final int picture_choose_min_seconds = 2131889459;
        public static final int picture_completed = 2131889460;
        public static final int picture_confirm = 2131889461;
        public static final int picture_data_exception = 2131889462;
        public static final int picture_data_null = 2131889463;
        public static final int picture_done = 2131889464;
        public static final int picture_done_front_num = 2131889465;
        public static final int picture_empty = 2131889466;
        public static final int picture_empty_audio_title = 2131889467;
        public static final int picture_empty_title = 2131889468;
        public static final int picture_error = 2131889469;
        public static final int picture_gif_tag = 2131889470;
        public static final int picture_go_setting = 2131889471;
        public static final int picture_jurisdiction = 2131889472;
        public static final int picture_know = 2131889473;
        public static final int picture_long_chart = 2131889474;
        public static final int picture_message_audio_max_num = 2131889475;
        public static final int picture_message_max_num = 2131889476;
        public static final int picture_message_video_max_num = 2131889477;
        public static final int picture_min_img_num = 2131889478;
        public static final int picture_min_video_num = 2131889479;
        public static final int picture_next = 2131889480;
        public static final int picture_not_crop_data = 2131889481;
        public static final int picture_original_image = 2131889482;
        public static final int picture_pause_audio = 2131889483;
        public static final int picture_photo_camera = 2131889484;
        public static final int picture_photo_pictures = 2131889485;
        public static final int picture_photo_recording = 2131889486;
        public static final int picture_photograph = 2131889487;
        public static final int picture_play_audio = 2131889488;
        public static final int picture_please = 2131889489;
        public static final int picture_please_select = 2131889490;
        public static final int picture_preview = 2131889491;
        public static final int picture_preview_image_num = 2131889492;
        public static final int picture_preview_num = 2131889493;
        public static final int picture_prompt = 2131889494;
        public static final int picture_prompt_content = 2131889495;
        public static final int picture_quit_audio = 2131889496;
        public static final int picture_record_video = 2131889497;
        public static final int picture_recording_time_is_short = 2131889498;
        public static final int picture_rule = 2131889499;
        public static final int picture_save_error = 2131889500;
        public static final int picture_save_success = 2131889501;
        public static final int picture_select = 2131889502;
        public static final int picture_send = 2131889503;
        public static final int picture_send_num = 2131889504;
        public static final int picture_stop_audio = 2131889505;
        public static final int picture_take_picture = 2131889506;
        public static final int picture_tape = 2131889507;
        public static final int picture_video_error = 2131889508;
        public static final int picture_video_toast = 2131889509;
        public static final int picture_warning = 2131889510;
    }

    public static final class style {
        public static final int Base_Theme_NoActionBar = 2131951753;
        public static final int PictureThemeDialogFragmentAnim = 2131952063;
        public static final int PictureThemeDialogWindowStyle = 2131952064;
        public static final int PictureThemeWindowStyle = 2131952065;
        public static final int Picture_Theme_AlertDialog = 2131952059;
        public static final int Picture_Theme_Dialog = 2131952060;
        public static final int Picture_Theme_Dialog_AudioStyle = 2131952061;
        public static final int Picture_Theme_Translucent = 2131952062;
        public static final int picture_WeChat_style = 2131953433;
        public static final int picture_default_style = 2131953434;
    }

    public static final class styleable {
        public static final int PictureLongScaleImageView_assetName = 0;
        public static final int PictureLongScaleImageView_panEnabled = 1;
        public static final int PictureLongScaleImageView_quickScaleEnabled = 2;
        public static final int PictureLongScaleImageView_src = 3;
        public static final int PictureLongScaleImageView_tileBackgroundColor = 4;
        public static final int PictureLongScaleImageView_zoomEnabled = 5;
        public static final int[] PictureLongScaleImageView = {2130968690, 2130970202, 2130970386, 2130970658,
                2130970960, 2130971279};
    }
}
