package com.fenvatia.haoqing.ucrop;

public final class R {

    public static final class anim {
        public static final int ucrop_anim_fade_in = 2130772148;
        public static final int ucrop_close = 2130772149;
        public static final int ucrop_item_animation_fall_down = 2130772150;
        public static final int ucrop_layout_animation_fall_down = 2130772151;
        public static final int ucrop_loader_circle_path = 2130772152;
        public static final int ucrop_loader_circle_scale = 2130772153;
    }

    public static final class attr {
        public static final int ucrop_artv_ratio_title = 2130971047;
        public static final int ucrop_artv_ratio_x = 2130971048;
        public static final int ucrop_artv_ratio_y = 2130971049;
        public static final int ucrop_aspect_ratio_x = 2130971050;
        public static final int ucrop_aspect_ratio_y = 2130971051;
        public static final int ucrop_circle_dimmed_layer = 2130971052;
        public static final int ucrop_dimmed_color = 2130971053;
        public static final int ucrop_frame_color = 2130971054;
        public static final int ucrop_frame_stroke_size = 2130971055;
        public static final int ucrop_grid_color = 2130971056;
        public static final int ucrop_grid_column_count = 2130971057;
        public static final int ucrop_grid_row_count = 2130971058;
        public static final int ucrop_grid_stroke_size = 2130971059;
        public static final int ucrop_show_frame = 2130971060;
        public static final int ucrop_show_grid = 2130971061;
        public static final int ucrop_show_oval_crop_frame = 2130971062;
    }

    public static final class color {
        public static final int ucrop_color_active_aspect_ratio = 2131101606;
        public static final int ucrop_color_active_controls_color = 2131101607;
        public static final int ucrop_color_ba3 = 2131101608;
        public static final int ucrop_color_black = 2131101609;
        public static final int ucrop_color_blaze_orange = 2131101610;
        public static final int ucrop_color_crop_background = 2131101611;
        public static final int ucrop_color_default_crop_frame = 2131101612;
        public static final int ucrop_color_default_crop_grid = 2131101613;
        public static final int ucrop_color_default_dimmed = 2131101614;
        public static final int ucrop_color_default_logo = 2131101615;
        public static final int ucrop_color_ebony_clay = 2131101616;
        public static final int ucrop_color_ec = 2131101617;
        public static final int ucrop_color_heather = 2131101618;
        public static final int ucrop_color_inactive_aspect_ratio = 2131101619;
        public static final int ucrop_color_inactive_controls_color = 2131101620;
        public static final int ucrop_color_progress_wheel_line = 2131101621;
        public static final int ucrop_color_statusbar = 2131101622;
        public static final int ucrop_color_toolbar = 2131101623;
        public static final int ucrop_color_toolbar_widget = 2131101624;
        public static final int ucrop_color_white = 2131101625;
        public static final int ucrop_color_widget = 2131101626;
        public static final int ucrop_color_widget_active = 2131101627;
        public static final int ucrop_color_widget_background = 2131101628;
        public static final int ucrop_color_widget_rotate_angle = 2131101629;
        public static final int ucrop_color_widget_rotate_mid_line = 2131101630;
        public static final int ucrop_color_widget_text = 2131101631;
        public static final int ucrop_scale_text_view_selector = 2131101632;
    }

    public static final class dimen {
        public static final int ucrop_default_crop_frame_stoke_width = 2131167415;
        public static final int ucrop_default_crop_grid_stoke_width = 2131167416;
        public static final int ucrop_default_crop_logo_size = 2131167417;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131167418;
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131167419;
        public static final int ucrop_default_crop_rect_min_size = 2131167420;
        public static final int ucrop_height_crop_aspect_ratio_text = 2131167421;
        public static final int ucrop_height_divider_shadow = 2131167422;
        public static final int ucrop_height_horizontal_wheel_progress_line = 2131167423;
        public static final int ucrop_height_wrapper_controls = 2131167424;
        public static final int ucrop_height_wrapper_states = 2131167425;
        public static final int ucrop_margin_horizontal_wheel_progress_line = 2131167426;
        public static final int ucrop_margin_top_controls_text = 2131167427;
        public static final int ucrop_margin_top_widget_text = 2131167428;
        public static final int ucrop_padding_crop_frame = 2131167429;
        public static final int ucrop_progress_size = 2131167430;
        public static final int ucrop_size_dot_scale_text_view = 2131167431;
        public static final int ucrop_size_wrapper_rotate_button = 2131167432;
        public static final int ucrop_text_size_controls_text = 2131167433;
        public static final int ucrop_text_size_widget_text = 2131167434;
        public static final int ucrop_width_horizontal_wheel_progress_line = 2131167435;
        public static final int ucrop_width_middle_wheel_progress_line = 2131167436;
    }

    public static final class drawable {
        public static final int common_photoeditor_ratio_16x9 = 2131231153;
        public static final int common_photoeditor_ratio_17x8 = 2131231154;
        public static final int common_photoeditor_ratio_1x1 = 2131231155;
        public static final int common_photoeditor_ratio_2x3 = 2131231156;
        public static final int common_photoeditor_ratio_3x2 = 2131231157;
        public static final int common_photoeditor_ratio_3x4 = 2131231158;
        public static final int common_photoeditor_ratio_4x3 = 2131231159;
        public static final int common_photoeditor_ratio_8x17 = 2131231160;
        public static final int common_photoeditor_ratio_9x16 = 2131231161;
        public static final int mosaci_choice = 2131232755;
        public static final int mosaci_normal = 2131232756;
        public static final int mosaci_small_choice = 2131232757;
        public static final int mosaci_small_normal = 2131232758;
        public static final int ucorp_return = 2131234309;
        public static final int ucorp_rotation = 2131234310;
        public static final int ucrop_crop = 2131234311;
        public static final int ucrop_gif_bg = 2131234312;
        public static final int ucrop_ic_angle = 2131234313;
        public static final int ucrop_ic_crop = 2131234314;
        public static final int ucrop_ic_crop_unselected = 2131234315;
        public static final int ucrop_ic_cross = 2131234316;
        public static final int ucrop_ic_default_video = 2131234317;
        public static final int ucrop_ic_done = 2131234318;
        public static final int ucrop_ic_next = 2131234319;
        public static final int ucrop_ic_reset = 2131234320;
        public static final int ucrop_ic_rotate = 2131234321;
        public static final int ucrop_ic_rotate_unselected = 2131234322;
        public static final int ucrop_ic_scale = 2131234323;
        public static final int ucrop_ic_scale_unselected = 2131234324;
        public static final int ucrop_oval_true = 2131234325;
        public static final int ucrop_rotate = 2131234326;
        public static final int ucrop_scale = 2131234327;
        public static final int ucrop_shadow_upside = 2131234328;
        public static final int ucrop_vector_ic_crop = 2131234329;
        public static final int ucrop_vector_loader = 2131234330;
        public static final int ucrop_vector_loader_animated = 2131234331;
        public static final int ucrop_wrapper_controls_shape = 2131234332;
    }

    public static final class id {
        public static final int controls_shadow = 2131297233;
        public static final int controls_wrapper = 2131297234;
        public static final int id_recycler = 2131298488;
        public static final int image_view_crop = 2131298557;
        public static final int image_view_logo = 2131298558;
        public static final int image_view_state_aspect_ratio = 2131298559;
        public static final int image_view_state_rotate = 2131298560;
        public static final int image_view_state_scale = 2131298561;
        public static final int iv_dot = 2131298901;
        public static final int iv_icon = 2131299047;
        public static final int iv_photo = 2131299166;
        public static final int iv_video = 2131299360;
        public static final int layout_aspect_ratio = 2131299476;
        public static final int layout_rotate_wheel = 2131299683;
        public static final int layout_scale_wheel = 2131299691;
        public static final int ll_bottom = 2131299846;
        public static final int ll_mosaci = 2131299969;
        public static final int ll_mosaci_0 = 2131299970;
        public static final int ll_return = 2131300016;
        public static final int ll_rotate_90 = 2131300017;
        public static final int ll_title = 2131300074;
        public static final int menu_crop = 2131300267;
        public static final int menu_loader = 2131300268;
        public static final int recycle_aspect_ratio = 2131300980;
        public static final int rotate_scroll_wheel = 2131301261;
        public static final int scale_scroll_wheel = 2131301594;
        public static final int simple_controls = 2131302118;
        public static final int state_aspect_ratio = 2131302218;
        public static final int state_rotate = 2131302219;
        public static final int state_scale = 2131302220;
        public static final int text_view_crop = 2131302436;
        public static final int text_view_rotate = 2131302437;
        public static final int text_view_scale = 2131302438;
        public static final int toolbar = 2131302510;
        public static final int toolbar_title = 2131302512;
        public static final int tv_gif = 2131303425;
        public static final int tv_name = 2131303769;
        public static final int ucrop = 2131304809;
        public static final int ucrop_frame = 2131304810;
        public static final int ucrop_photobox = 2131304811;
        public static final int view_overlay = 2131304936;
        public static final int wrapper_controls = 2131305191;
        public static final int wrapper_reset_rotate = 2131305192;
        public static final int wrapper_rotate_by_angle = 2131305193;
        public static final int wrapper_states = 2131305194;
    }

    public static final class integer {
        public static final int ucrop_progress_loading_anim_time = 2131361874;
    }

    public static final class layout {
        public static final int ucrop_activity_photobox = 2131494636;
        public static final int ucrop_aspect_ratio = 2131494637;
        public static final int ucrop_aspect_ratio_item = 2131494638;
        public static final int ucrop_controls = 2131494639;
        public static final int ucrop_layout_rotate_wheel = 2131494640;
        public static final int ucrop_layout_scale_wheel = 2131494641;
        public static final int ucrop_mosaic_activity_photobox = 2131494642;
        public static final int ucrop_picture_gf_adapter_edit_list = 2131494643;
        public static final int ucrop_view = 2131494644;
    }

    public static final class menu {
        public static final int ucrop_menu_activity = 2131623936;
    }

    public static final class string {
        public static final int app_name = 2131886433;
        public static final int ucrop_crop = 2131891203;
        public static final int ucrop_error_input_data_is_absent = 2131891204;
        public static final int ucrop_gif_tag = 2131891205;
        public static final int ucrop_label_edit_photo = 2131891206;
        public static final int ucrop_label_mosaic_photo = 2131891207;
        public static final int ucrop_label_original = 2131891208;
        public static final int ucrop_menu_crop = 2131891209;
        public static final int ucrop_mosaci0 = 2131891210;
        public static final int ucrop_mosaci1 = 2131891211;
        public static final int ucrop_mutate_exception_hint = 2131891212;
        public static final int ucrop_return = 2131891213;
        public static final int ucrop_rotate = 2131891214;
        public static final int ucrop_scale = 2131891215;
    }

    public static final class style {
        public static final int Base_Theme_NoActionBar = 2131951753;
        public static final int ucrop_ImageViewWidgetIcon = 2131953499;
        public static final int ucrop_TextViewCropAspectRatio = 2131953500;
        public static final int ucrop_TextViewWidget = 2131953501;
        public static final int ucrop_TextViewWidgetText = 2131953502;
        public static final int ucrop_WrapperIconState = 2131953503;
        public static final int ucrop_WrapperRotateButton = 2131953504;
    }

    private R() {
    }

    public static final class styleable {
        public static final int[] ucrop_AspectRatioTextView = {2130971047, 2130971048, 2130971049};
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
        public static final int[] ucrop_UCropView = {2130971050, 2130971051, 2130971052, 2130971053, 2130971054, 2130971055, 2130971056, 2130971057, 2130971058, 2130971059, 2130971060, 2130971061, 2130971062};
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 2;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 3;
        public static final int ucrop_UCropView_ucrop_frame_color = 4;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 5;
        public static final int ucrop_UCropView_ucrop_grid_color = 6;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 7;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 8;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 9;
        public static final int ucrop_UCropView_ucrop_show_frame = 10;
        public static final int ucrop_UCropView_ucrop_show_grid = 11;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;
    }
}
