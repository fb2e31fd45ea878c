package com.fenvatia.haoqing.course;

public final class R {
  private R() {}

  public static final class anim {
    public static final int hide_anim_one_second = 2130772054;
  }

  public static final class array {
    public static final int recommend_course_tab = 2130903149;
  }

  public static final class attr {
    public static final int cc_auto_hide_attached = 2130968938;

    public static final int cc_layout_id = 2130968939;

    public static final int cc_show_timeout = 2130968940;

    public static final int fc_auto_hide_attached = 2130969400;

    public static final int fc_layout_id = 2130969401;

    public static final int fc_show_timeout = 2130969402;

    public static final int line_width = 2130969785;

    public static final int rail_color = 2130970388;

    public static final int rail_count = 2130970389;
  }

  public static final class color {
    public static final int bar_bottom_color = 2131099709;

    public static final int color_181A20 = 2131099794;

    public static final int color_181A20_80 = 2131099795;

    public static final int color_1B1E24_30 = 2131099797;

    public static final int color_222222 = 2131099800;

    public static final int color_222222_10 = 2131099801;

    public static final int color_222222_20 = 2131099802;

    public static final int color_222222_80 = 2131099803;

    public static final int color_222426 = 2131099804;

    public static final int color_EEF0F7 = 2131100000;

    public static final int color_c6c6d6_20 = 2131100139;

    public static final int color_d8d8d8_20 = 2131100144;

    public static final int color_fefefe = 2131100174;

    public static final int new_btn_bg_f3 = 2131101309;

    public static final int week_report_days_blue = 2131101640;
  }

  public static final class drawable {
    public static final int bbs_default_avator = 2131230926;

    public static final int bg_rec_theme_text_stroke = 2131230989;

    public static final int common_alert_close = 2131231109;

    public static final int common_nav_save_normal = 2131231138;

    public static final int common_nav_save_sellected = 2131231139;

    public static final int common_nav_search_1 = 2131231140;

    public static final int common_searchbar_delete = 2131231162;

    public static final int course_addtime_btn_bg_new = 2131231176;

    public static final int course_download_complete = 2131231178;

    public static final int course_download_normal = 2131231179;

    public static final int course_equipment = 2131231181;

    public static final int course_fascia_play_start = 2131231182;

    public static final int course_fascia_play_suspend = 2131231183;

    public static final int course_home_selecter = 2131231184;

    public static final int course_home_tag_selected = 2131231185;

    public static final int course_home_tag_unselected = 2131231186;

    public static final int course_home_top_recent_bg = 2131231187;

    public static final int course_home_top_search_bg = 2131231188;

    public static final int course_item_dot_selected = 2131231189;

    public static final int course_item_dot_unselected = 2131231190;

    public static final int course_jointly = 2131231191;

    public static final int course_lesmills_join = 2131231192;

    public static final int course_lesmills_join_large = 2131231193;

    public static final int course_long_play_start = 2131231194;

    public static final int course_long_play_suspend = 2131231195;

    public static final int course_long_rope_pause = 2131231196;

    public static final int course_long_rope_play = 2131231197;

    public static final int course_purchased = 2131231198;

    public static final int course_quit_feedback_uncheck = 2131231199;

    public static final int course_record_medal_progress = 2131231202;

    public static final int course_search_clean = 2131231203;

    public static final int course_shape_search_action_bg = 2131231204;

    public static final int course_special_topics_item_bg_dark = 2131231205;

    public static final int course_special_topics_item_bg_shallow = 2131231206;

    public static final int course_tag_img_device = 2131231207;

    public static final int course_train_share_icon = 2131231208;

    public static final int course_video_action = 2131231209;

    public static final int course_video_back = 2131231210;

    public static final int course_video_forward = 2131231211;

    public static final int course_video_gray_back = 2131231212;

    public static final int course_video_gray_forward = 2131231213;

    public static final int course_video_link_screen = 2131231214;

    public static final int course_video_link_screen_white = 2131231215;

    public static final int course_video_pause = 2131231216;

    public static final int course_video_play = 2131231217;

    public static final int course_video_rotator = 2131231218;

    public static final int course_video_set = 2131231219;

    public static final int course_video_set_white = 2131231220;

    public static final int exercise_seekbar_normal_drawable = 2131231372;

    public static final int exercise_seekbar_progress_drawable = 2131231373;

    public static final int exercise_seekbar_select_drawable = 2131231374;

    public static final int fascia_connect_status_dot = 2131231407;

    public static final int fascia_course_detail_download_pb = 2131231409;

    public static final int hq_common_followtrain_more = 2131231579;

    public static final int ic_course_bgm_before = 2131231838;

    public static final int ic_course_bgm_list_logo = 2131231839;

    public static final int ic_course_bgm_next = 2131231840;

    public static final int ic_course_choose_arrow = 2131231841;

    public static final int ic_course_complete_bonus = 2131231842;

    public static final int ic_course_long_action_list = 2131231843;

    public static final int ic_course_long_back = 2131231844;

    public static final int ic_course_long_next = 2131231845;

    public static final int ic_course_long_previous = 2131231846;

    public static final int ic_course_rank_top1 = 2131231847;

    public static final int ic_course_rank_top2 = 2131231848;

    public static final int ic_course_rank_top3 = 2131231849;

    public static final int ic_course_tag_hot = 2131231850;

    public static final int ic_course_tag_hot_large = 2131231851;

    public static final int ic_course_tag_new = 2131231852;

    public static final int ic_course_tag_new_large = 2131231853;

    public static final int ic_fascia_course_right_icon = 2131231880;

    public static final int ic_fascia_course_setting_ai = 2131231881;

    public static final int ic_fold_course_play_controller_play = 2131231966;

    public static final int ic_fold_course_play_controller_progress = 2131231967;

    public static final int ic_recommend_course_top_bg = 2131232137;

    public static final int ic_round_gray_back = 2131232189;

    public static final int nav_common_download_black = 2131232865;

    public static final int nav_common_gray_close = 2131232866;

    public static final int new_main_right_icon = 2131232879;

    public static final int normal_hot_tag_bg = 2131232995;

    public static final int normal_new_tag_bg = 2131232996;

    public static final int player_video = 2131233097;

    public static final int selector_course_action_fold_preview_current_item = 2131233588;

    public static final int selector_gray_round_bg = 2131233598;

    public static final int shape_black_15_corner_24 = 2131233711;

    public static final int shape_black_20_corner_bottom_10 = 2131233713;

    public static final int shape_bottom_5dp_black30_bg = 2131233729;

    public static final int shape_c6c6d6_corner_10_alpha20 = 2131233737;

    public static final int shape_corner_4_stroke_e9edf2 = 2131233752;

    public static final int shape_course_action_fold_preview_current_tag = 2131233757;

    public static final int shape_course_action_fold_preview_scrollbar_thumb = 2131233758;

    public static final int shape_course_action_fold_preview_scrollbar_track = 2131233759;

    public static final int shape_course_detail_cover_foreground_normal = 2131233760;

    public static final int shape_course_long_section_list_bg = 2131233761;

    public static final int shape_course_record_share_bg = 2131233762;

    public static final int shape_health_search_item_bg = 2131233864;

    public static final int shape_long_course_play_fold_help = 2131233885;

    public static final int shape_plan_calendar_dialog_bg = 2131233953;

    public static final int shape_search_guys_course_rank_bg = 2131233987;

    public static final int shape_stroke_e9edf2_corner_10 = 2131234017;

    public static final int shape_theme_blue_1dp = 2131234026;

    public static final int shape_theme_blue_btn_4_no_gradient_alpha10 = 2131234030;

    public static final int sport_equipment_jumprope = 2131234224;

    public static final int sport_equipment_massageguns = 2131234225;
  }

  public static final class id {
    public static final int action_preview_controller = 2131296359;

    public static final int action_progress_view = 2131296360;

    public static final int back_layout = 2131296605;

    public static final int bgView = 2131296653;

    public static final int block_layout = 2131296699;

    public static final int block_submit = 2131296702;

    public static final int bottom_bg = 2131296791;

    public static final int bottom_layout = 2131296802;

    public static final int bottom_line = 2131296804;

    public static final int burn_layout = 2131296896;

    public static final int cbl_backlayout = 2131296957;

    public static final int checkbox = 2131297005;

    public static final int cl_content = 2131297033;

    public static final int cl_device = 2131297045;

    public static final int cl_estimated_consumption = 2131297050;

    public static final int cl_item_layout = 2131297065;

    public static final int cl_title_bar = 2131297100;

    public static final int close_button = 2131297128;

    public static final int content = 2131297213;

    public static final int content_layout = 2131297220;

    public static final int countTv = 2131297243;

    public static final int courseDescTv = 2131297251;

    public static final int courseImg = 2131297252;

    public static final int courseNameTv = 2131297254;

    public static final int courseRv = 2131297255;

    public static final int course_action_progress_view = 2131297257;

    public static final int course_complete_info_preview = 2131297258;

    public static final int course_exclusive_category_rv = 2131297259;

    public static final int course_exclusive_category_sv = 2131297260;

    public static final int course_exclusive_list_rv = 2131297261;

    public static final int course_exclusive_list_sv = 2131297262;

    public static final int course_exclusive_outer_rv_item = 2131297263;

    public static final int course_goods_dialog_close = 2131297264;

    public static final int course_goods_dialog_name = 2131297265;

    public static final int course_goods_dialog_rv = 2131297266;

    public static final int course_goods_dialog_tips = 2131297267;

    public static final int course_goods_iv = 2131297268;

    public static final int course_goods_memo_tv = 2131297269;

    public static final int course_goods_name_tv = 2131297270;

    public static final int course_goods_same_tv = 2131297271;

    public static final int course_play_control = 2131297272;

    public static final int course_play_pause_root_view = 2131297273;

    public static final int course_play_progress = 2131297274;

    public static final int course_play_rest_root_view = 2131297275;

    public static final int course_recommend_rv = 2131297276;

    public static final int course_share_train_layout = 2131297277;

    public static final int course_topics_more_close = 2131297279;

    public static final int course_topics_more_webView = 2131297280;

    public static final int course_video_player = 2131297282;

    public static final int cover_layout = 2131297284;

    public static final int deviceImg = 2131297369;

    public static final int dialog_instructions = 2131297422;

    public static final int downloadLayout = 2131297483;

    public static final int download_progress = 2131297485;

    public static final int ed_input = 2131297524;

    public static final int end_guide_line = 2131297723;

    public static final int equipment_course_rv = 2131297729;

    public static final int equipment_ll = 2131297730;

    public static final int et_exercise_diet_search_input = 2131297736;

    public static final int exo_pause = 2131297789;

    public static final int exo_play = 2131297790;

    public static final int fascia_course_retry_connect = 2131297810;

    public static final int fc_course_control_view = 2131297845;

    public static final int feedback_view = 2131297855;

    public static final int filterBtn = 2131297862;

    public static final int filterTitleTv = 2131297865;

    public static final int fl_content = 2131297911;

    public static final int fl_lately = 2131297923;

    public static final int fl_search_layout = 2131297932;

    public static final int fl_start_exercise = 2131297937;

    public static final int flower_bg = 2131297962;

    public static final int flower_layout = 2131297963;

    public static final int fold = 2131297968;

    public static final int group_action_info = 2131298021;

    public static final int group_course_action = 2131298043;

    public static final int group_fascia_course_card_confirm = 2131298054;

    public static final int group_fascia_course_card_header = 2131298055;

    public static final int group_fascia_course_card_muscle = 2131298056;

    public static final int group_fold_help = 2131298065;

    public static final int group_fold_touch = 2131298066;

    public static final int group_recommend_course = 2131298105;

    public static final int guide_line_bottom = 2131298173;

    public static final int guide_line_end = 2131298174;

    public static final int guide_line_start = 2131298176;

    public static final int guide_line_top = 2131298177;

    public static final int guys_training_item_desc_tv = 2131298194;

    public static final int guys_training_item_img = 2131298195;

    public static final int guys_training_item_name_tv = 2131298196;

    public static final int guys_training_item_rank_img = 2131298197;

    public static final int guys_training_item_rank_tv = 2131298198;

    public static final int guys_training_layout = 2131298199;

    public static final int guys_training_num_tv = 2131298200;

    public static final int guys_training_user_1_img = 2131298201;

    public static final int guys_training_user_2_img = 2131298202;

    public static final int heartRateBurnLayout = 2131298250;

    public static final int heartRateBurnSwitch = 2131298251;

    public static final int heartRateWarnLayout = 2131298253;

    public static final int heartRateWarnSwitch = 2131298254;

    public static final int heart_burn_img = 2131298255;

    public static final int heart_burn_layout = 2131298256;

    public static final int high_quality_course_more = 2131298362;

    public static final int holder_view = 2131298368;

    public static final int hot_course_more = 2131298377;

    public static final int hot_course_rv = 2131298378;

    public static final int id_black_view = 2131298418;

    public static final int id_center_center_v_iv = 2131298420;

    public static final int id_center_left_h_iv = 2131298422;

    public static final int id_center_left_v_iv = 2131298424;

    public static final int id_center_right_h_iv = 2131298425;

    public static final int id_center_right_v_iv = 2131298427;

    public static final int id_cout_tv1 = 2131298438;

    public static final int id_cout_tv2 = 2131298439;

    public static final int id_link_screen_iv = 2131298465;

    public static final int id_normal_progress_view = 2131298474;

    public static final int id_number_view = 2131298475;

    public static final int id_orientation_tv = 2131298478;

    public static final int id_paragraph_progress_view = 2131298479;

    public static final int id_setting_layout = 2131298497;

    public static final int id_setting_tv = 2131298498;

    public static final int id_time_tv = 2131298499;

    public static final int id_title_layout = 2131298504;

    public static final int id_video_action_name_tv = 2131298526;

    public static final int id_video_action_num_tv = 2131298527;

    public static final int id_video_action_round_progress_view = 2131298528;

    public static final int id_video_desc_tv = 2131298529;

    public static final int id_video_frame_layout = 2131298530;

    public static final int id_video_layout = 2131298531;

    public static final int id_video_parent_layout = 2131298532;

    public static final int id_video_v_control_layout = 2131298534;

    public static final int imgBg = 2131298565;

    public static final int imgDownload = 2131298569;

    public static final int img_close = 2131298583;

    public static final int img_layout_bkg = 2131298587;

    public static final int include_layout = 2131298613;

    public static final int item_course_exclusive_list_blank = 2131298693;

    public static final int item_course_exclusive_list_desc = 2131298694;

    public static final int item_course_exclusive_list_img = 2131298695;

    public static final int item_course_exclusive_list_name = 2131298696;

    public static final int item_course_exclusive_list_tag_tv = 2131298697;

    public static final int iv_back = 2131298782;

    public static final int iv_clear_history = 2131298844;

    public static final int iv_clear_input = 2131298845;

    public static final int iv_clear_screen = 2131298848;

    public static final int iv_close = 2131298851;

    public static final int iv_collect = 2131298857;

    public static final int iv_course_action_link_screen = 2131298866;

    public static final int iv_course_action_list = 2131298867;

    public static final int iv_course_action_setting = 2131298868;

    public static final int iv_course_cover = 2131298869;

    public static final int iv_course_cover_foreground = 2131298870;

    public static final int iv_course_logo = 2131298872;

    public static final int iv_course_rank = 2131298873;

    public static final int iv_course_tag = 2131298874;

    public static final int iv_course_type_logo = 2131298875;

    public static final int iv_cover = 2131298876;

    public static final int iv_cur_fascia_gun_header = 2131298877;

    public static final int iv_download_status = 2131298905;

    public static final int iv_fascia_course_card_confirm = 2131298929;

    public static final int iv_fascia_course_card_header = 2131298930;

    public static final int iv_fascia_course_card_muscle = 2131298931;

    public static final int iv_fascia_course_continue_confirm = 2131298932;

    public static final int iv_fascia_cover = 2131298933;

    public static final int iv_fascia_gear = 2131298934;

    public static final int iv_fascia_gun_header = 2131298940;

    public static final int iv_fascia_strength = 2131298946;

    public static final int iv_fascia_strength_warning = 2131298947;

    public static final int iv_finish = 2131298975;

    public static final int iv_heart_logo = 2131299037;

    public static final int iv_jointly = 2131299061;

    public static final int iv_max_volume_bgm = 2131299087;

    public static final int iv_max_volume_num = 2131299088;

    public static final int iv_max_volume_tip = 2131299089;

    public static final int iv_medal_cover = 2131299100;

    public static final int iv_min_volume_bgm = 2131299113;

    public static final int iv_min_volume_num = 2131299114;

    public static final int iv_min_volume_tip = 2131299115;

    public static final int iv_more_benefits = 2131299126;

    public static final int iv_owner_avatar = 2131299144;

    public static final int iv_pause_status = 2131299161;

    public static final int iv_play_status = 2131299169;

    public static final int iv_preview = 2131299174;

    public static final int iv_purchased = 2131299182;

    public static final int iv_recommend_course_top_bg = 2131299194;

    public static final int iv_right_more = 2131299212;

    public static final int iv_search = 2131299240;

    public static final int iv_setting_ai_status = 2131299260;

    public static final int iv_share = 2131299269;

    public static final int iv_sleep_bg = 2131299274;

    public static final int iv_user_cover = 2131299356;

    public static final int iv_vertical_line = 2131299359;

    public static final int layout_action = 2131299462;

    public static final int layout_action_title = 2131299463;

    public static final int layout_bgm_volume = 2131299487;

    public static final int layout_continue_course = 2131299505;

    public static final int layout_course_action_preview_dialog_root = 2131299506;

    public static final int layout_course_action_preview_root = 2131299507;

    public static final int layout_course_detail = 2131299508;

    public static final int layout_course_play_controller = 2131299509;

    public static final int layout_course_play_progress_desc = 2131299510;

    public static final int layout_fascia_course_card_info = 2131299530;

    public static final int layout_fascia_course_card_info_root = 2131299531;

    public static final int layout_fascia_course_play_pause_root = 2131299532;

    public static final int layout_fascia_setting_ai = 2131299538;

    public static final int layout_fascia_setting_ai_group = 2131299539;

    public static final int layout_finish_course = 2131299559;

    public static final int layout_heart_rate = 2131299585;

    public static final int layout_next_action = 2131299631;

    public static final int layout_preview_action = 2131299653;

    public static final int layout_publish = 2131299655;

    public static final int layout_rope_skip_count = 2131299679;

    public static final int layout_share = 2131299698;

    public static final int layout_sleep_meditation = 2131299711;

    public static final int line = 2131299795;

    public static final int line_owner_tag = 2131299807;

    public static final int list_item_desc_tv = 2131299819;

    public static final int list_item_img = 2131299820;

    public static final int list_item_name_tv = 2131299821;

    public static final int ll_action = 2131299827;

    public static final int ll_action_name = 2131299828;

    public static final int ll_action_num_volume_title = 2131299829;

    public static final int ll_action_progress = 2131299830;

    public static final int ll_bottom = 2131299846;

    public static final int ll_bottom_num = 2131299847;

    public static final int ll_choice_feeling = 2131299860;

    public static final int ll_close = 2131299862;

    public static final int ll_close_button = 2131299863;

    public static final int ll_content = 2131299872;

    public static final int ll_course_list = 2131299876;

    public static final int ll_exercise_diet_recommend = 2131299905;

    public static final int ll_input = 2131299939;

    public static final int ll_knowledge_list = 2131299942;

    public static final int ll_medal_all = 2131299955;

    public static final int ll_medal_list = 2131299957;

    public static final int ll_more_benefits = 2131299965;

    public static final int ll_owner = 2131299991;

    public static final int ll_recommend = 2131300003;

    public static final int ll_recommend_course = 2131300004;

    public static final int ll_recommend_knowledge = 2131300007;

    public static final int ll_search = 2131300022;

    public static final int ll_search_result = 2131300024;

    public static final int ll_share_record_info = 2131300038;

    public static final int ll_sport_medal = 2131300048;

    public static final int ll_start_exercise = 2131300052;

    public static final int ll_train_info = 2131300085;

    public static final int ll_training_guys = 2131300086;

    public static final int long_course_action_space = 2131300145;

    public static final int lt_course_complete = 2131300148;

    public static final int maxHeartRatLayout = 2131300235;

    public static final int maxHeartRateTv = 2131300236;

    public static final int member_vip_buy = 2131300254;

    public static final int moreTv = 2131300303;

    public static final int more_layout = 2131300304;

    public static final int new_course_rv = 2131300623;

    public static final int new_ll = 2131300624;

    public static final int next_action = 2131300632;

    public static final int no_btn = 2131300641;

    public static final int nodata_layout = 2131300657;

    public static final int pag_pet_exercising = 2131300752;

    public static final int pag_dralerex_train_heart_rate_warning = 2131300754;

    public static final int pause = 2131300774;

    public static final int pb_exercise_diet_search = 2131300775;

    public static final int pb_medal_progress = 2131300779;

    public static final int pb_start_exercise = 2131300788;

    public static final int place_space = 2131300830;

    public static final int play = 2131300850;

    public static final int play_pause_control_layout = 2131300851;

    public static final int player_preview_action = 2131300854;

    public static final int preview_btn_tv = 2131300867;

    public static final int previous_action = 2131300870;

    public static final int progressView = 2131300877;

    public static final int progress_bar = 2131300878;

    public static final int rank_tv = 2131300942;

    public static final int readyLayout = 2131300961;

    public static final int recipe_title = 2131300969;

    public static final int recycleview = 2131300986;

    public static final int recycleview_action = 2131300987;

    public static final int recycleview_course = 2131300988;

    public static final int recycleview_select = 2131300989;

    public static final int rest_progress_view = 2131301010;

    public static final int rl_column = 2131301036;

    public static final int ropeLayout = 2131301052;

    public static final int rope_v2_setting_layout = 2131301118;

    public static final int dralerex_course_heart_rate_burn_icon = 2131301165;

    public static final int rv_baseline = 2131301393;

    public static final int rv_bgm_list = 2131301394;

    public static final int rv_buy_platform = 2131301401;

    public static final int rv_course_action_list = 2131301407;

    public static final int rv_course_action_preview = 2131301408;

    public static final int rv_course_device = 2131301410;

    public static final int rv_exercise_diet_search_history_list = 2131301417;

    public static final int rv_recommend_course_list = 2131301473;

    public static final int rv_search_guys_training = 2131301487;

    public static final int rv_search_history_list = 2131301488;

    public static final int rv_search_hot_list = 2131301489;

    public static final int rv_search_list = 2131301490;

    public static final int rv_search_tip = 2131301493;

    public static final int scroll = 2131301644;

    public static final int scrollView = 2131301647;

    public static final int search_icon = 2131301956;

    public static final int section_list_bg = 2131301965;

    public static final int seekbar_bgm = 2131301966;

    public static final int seekbar_num = 2131301967;

    public static final int seekbar_tip = 2131301969;

    public static final int setting_ai_progress = 2131302018;

    public static final int setting_layout = 2131302032;

    public static final int share_layout_root = 2131302074;

    public static final int special_course_more = 2131302169;

    public static final int special_course_rv = 2131302170;

    public static final int start_guide_line = 2131302216;

    public static final int statusTv = 2131302225;

    public static final int switch_bgm = 2131302269;

    public static final int tabLayout = 2131302299;

    public static final int tag_next_action_name_title = 2131302366;

    public static final int title = 2131302475;

    public static final int title_layout = 2131302488;

    public static final int title_line = 2131302489;

    public static final int title_view = 2131302493;

    public static final int titleview_tv = 2131302495;

    public static final int today_train_desc_tv = 2131302499;

    public static final int today_train_img = 2131302500;

    public static final int today_train_name_tv = 2131302501;

    public static final int today_train_num_tv = 2131302502;

    public static final int today_train_trained_num_tv = 2131302503;

    public static final int today_train_user_1_img = 2131302504;

    public static final int today_train_user_2_img = 2131302505;

    public static final int today_train_users_layout = 2131302506;

    public static final int today_training_rv = 2131302507;

    public static final int today_training_user_tv = 2131302508;

    public static final int top_line = 2131302541;

    public static final int topic_course_back_img = 2131302554;

    public static final int topic_course_img = 2131302555;

    public static final int topic_course_info_desc_tv = 2131302556;

    public static final int topic_course_info_layout = 2131302557;

    public static final int topic_course_info_more = 2131302558;

    public static final int topic_course_info_name_tv = 2131302559;

    public static final int topic_course_item_desc_tv = 2131302560;

    public static final int topic_course_item_img = 2131302561;

    public static final int topic_course_item_name_tv = 2131302562;

    public static final int topic_course_play_btn = 2131302563;

    public static final int topic_course_scrollView = 2131302564;

    public static final int topic_course_video_play = 2131302565;

    public static final int topics_item_view = 2131302569;

    public static final int topics_list_item_desc_tv = 2131302570;

    public static final int topics_list_item_img = 2131302571;

    public static final int topics_list_item_name_tv = 2131302572;

    public static final int topics_list_rv = 2131302573;

    public static final int touch_controller = 2131302582;

    public static final int trained_user_count_tv = 2131302603;

    public static final int training_guy_item_img = 2131302604;

    public static final int training_guy_item_tv = 2131302605;

    public static final int training_user_dialog_data_layout = 2131302606;

    public static final int training_user_dialog_max_tv = 2131302607;

    public static final int training_user_dialog_num_tv = 2131302608;

    public static final int training_user_dialog_rv = 2131302609;

    public static final int tvName = 2131302656;

    public static final int tv_action_duration = 2131302684;

    public static final int tv_action_name = 2131302685;

    public static final int tv_action_num = 2131302686;

    public static final int tv_action_num_title = 2131302687;

    public static final int tv_action_num_volume_title = 2131302688;

    public static final int tv_action_tip_volume_title = 2131302689;

    public static final int tv_add_rest_time = 2131302706;

    public static final int tv_agree_sport_risk = 2131302715;

    public static final int tv_ai_course_info = 2131302716;

    public static final int tv_ai_course_name = 2131302717;

    public static final int tv_attention = 2131302750;

    public static final int tv_attention_title = 2131302751;

    public static final int tv_bgm = 2131302766;

    public static final int tv_bgm_name = 2131302767;

    public static final int tv_burn = 2131302836;

    public static final int tv_burn_unit = 2131302842;

    public static final int tv_calorie = 2131302844;

    public static final int tv_cancel = 2131302858;

    public static final int tv_choose = 2131302889;

    public static final int tv_close = 2131302891;

    public static final int tv_column = 2131302902;

    public static final int tv_complete_desc = 2131302920;

    public static final int tv_complete_num = 2131302922;

    public static final int tv_complete_time = 2131302924;

    public static final int tv_consumption_unit = 2131302957;

    public static final int tv_consumption_value = 2131302958;

    public static final int tv_course_action_current_tag = 2131302972;

    public static final int tv_course_action_name = 2131302973;

    public static final int tv_course_action_preview_title = 2131302975;

    public static final int tv_course_action_size = 2131302976;

    public static final int tv_course_action_title = 2131302977;

    public static final int tv_course_desc = 2131302982;

    public static final int tv_course_download_title = 2131302983;

    public static final int tv_course_duration = 2131302984;

    public static final int tv_course_duration_unit = 2131302986;

    public static final int tv_course_info = 2131302987;

    public static final int tv_course_level = 2131302988;

    public static final int tv_course_name = 2131302990;

    public static final int tv_course_play_preview = 2131302991;

    public static final int tv_course_play_progress_desc = 2131302992;

    public static final int tv_course_section_title = 2131302997;

    public static final int tv_course_size = 2131302998;

    public static final int tv_course_step_name = 2131303001;

    public static final int tv_course_time_title = 2131303003;

    public static final int tv_course_train_count = 2131303004;

    public static final int tv_creattime = 2131303008;

    public static final int tv_cur_action_name = 2131303009;

    public static final int tv_cur_action_name_title = 2131303010;

    public static final int tv_device_desc = 2131303076;

    public static final int tv_device_type = 2131303077;

    public static final int tv_dot_left = 2131303097;

    public static final int tv_dot_right = 2131303100;

    public static final int tv_duration = 2131303122;

    public static final int tv_duration_title = 2131303124;

    public static final int tv_estimated_consumption = 2131303143;

    public static final int tv_fascia_course_card_confirm = 2131303160;

    public static final int tv_fascia_course_card_header = 2131303161;

    public static final int tv_fascia_course_card_jump = 2131303162;

    public static final int tv_fascia_course_card_muscle = 2131303163;

    public static final int tv_fascia_course_card_title = 2131303164;

    public static final int tv_fascia_course_connect_exit = 2131303165;

    public static final int tv_fascia_course_connect_status = 2131303166;

    public static final int tv_fascia_course_connect_status_desc = 2131303167;

    public static final int tv_fascia_course_continue_confirm = 2131303168;

    public static final int tv_fascia_course_play_exit = 2131303173;

    public static final int tv_fascia_course_setting_ai = 2131303174;

    public static final int tv_fascia_course_setting_ai_title = 2131303175;

    public static final int tv_fascia_gun_connect_status = 2131303188;

    public static final int tv_fit_people = 2131303296;

    public static final int tv_fold_help = 2131303321;

    public static final int tv_fold_help_tip = 2131303322;

    public static final int tv_fold_ok = 2131303323;

    public static final int tv_fold_play_tip = 2131303324;

    public static final int tv_fold_progress_tip = 2131303325;

    public static final int tv_food_name = 2131303342;

    public static final int tv_foot_dot_left = 2131303411;

    public static final int tv_foot_dot_right = 2131303412;

    public static final int tv_footer = 2131303413;

    public static final int tv_frequency = 2131303418;

    public static final int tv_heart_rate_unit = 2131303473;

    public static final int tv_history = 2131303500;

    public static final int tv_hot = 2131303512;

    public static final int tv_is_finish = 2131303552;

    public static final int tv_last_time = 2131303617;

    public static final int tv_lesmills_special_discount = 2131303624;

    public static final int tv_medal_level = 2131303684;

    public static final int tv_medal_name = 2131303685;

    public static final int tv_medal_progress = 2131303686;

    public static final int tv_more_benefits = 2131303750;

    public static final int tv_name = 2131303769;

    public static final int tv_next_action_name = 2131303778;

    public static final int tv_next_action_name_title = 2131303779;

    public static final int tv_no_more_content = 2131303789;

    public static final int tv_nodata = 2131303793;

    public static final int tv_number = 2131303807;

    public static final int tv_owner_name = 2131303835;

    public static final int tv_owner_tag = 2131303836;

    public static final int tv_preview_title = 2131303959;

    public static final int tv_publish = 2131303971;

    public static final int tv_real_heart_rate = 2131303989;

    public static final int tv_real_skip_count = 2131303990;

    public static final int tv_recommend_course_title = 2131304023;

    public static final int tv_recommend_knowledge_title = 2131304032;

    public static final int tv_rest = 2131304069;

    public static final int tv_rest_time = 2131304071;

    public static final int tv_same_course = 2131304187;

    public static final int tv_search_tip = 2131304209;

    public static final int tv_seek_progress = 2131304213;

    public static final int tv_skip_rest = 2131304264;

    public static final int tv_sleep_title = 2131304268;

    public static final int tv_sport_risk_countdown = 2131304293;

    public static final int tv_start = 2131304298;

    public static final int tv_start_exercise = 2131304300;

    public static final int tv_submit = 2131304348;

    public static final int tv_time_title = 2131304416;

    public static final int tv_title = 2131304429;

    public static final int tv_total_number = 2131304448;

    public static final int tv_train_course_all_complete = 2131304479;

    public static final int tv_train_course_complete = 2131304480;

    public static final int tv_train_course_next = 2131304483;

    public static final int tv_user_name = 2131304537;

    public static final int user_info_line = 2131304850;

    public static final int video_change_position = 2131304878;

    public static final int video_change_position_fold = 2131304879;

    public static final int video_parent = 2131304880;

    public static final int video_view = 2131304882;

    public static final int view_bg_confirm = 2131304893;

    public static final int view_course_action_preview_tag = 2131304912;

    public static final int view_cur_action_tag = 2131304914;

    public static final int webView = 2131305017;

    public static final int web_course_preview = 2131305018;

    public static final int yes_btn = 2131305206;

    public static final int ym_share_footer = 2131305211;

    public static final int ym_share_header = 2131305215;
  }

  public static final class layout {
    public static final int activity_course_complete = 2131492912;

    public static final int activity_course_exclusive_category = 2131492913;

    public static final int activity_course_exclusive_list = 2131492914;

    public static final int activity_course_play_long_new = 2131492915;

    public static final int activity_course_today_training = 2131492916;

    public static final int activity_custom_recycle = 2131492917;

    public static final int activity_fascia_course_play = 2131492937;

    public static final int activity_recommend_course = 2131493050;

    public static final int activity_topic_course = 2131493126;

    public static final int activity_topics_list = 2131493130;

    public static final int course_action_activity = 2131493267;

    public static final int course_action_empty_item = 2131493268;

    public static final int course_action_fold_preview_item = 2131493269;

    public static final int course_action_grid_item = 2131493270;

    public static final int course_action_grid_rest_item = 2131493271;

    public static final int course_action_item = 2131493272;

    public static final int course_action_link_screen_dialog = 2131493273;

    public static final int course_action_preview_dialog = 2131493274;

    public static final int course_action_rest_item = 2131493275;

    public static final int course_action_title_item = 2131493276;

    public static final int course_collect_item = 2131493277;

    public static final int course_column_item = 2131493278;

    public static final int course_detail_activity = 2131493279;

    public static final int course_detail_more_dialog = 2131493281;

    public static final int course_download_dialog = 2131493282;

    public static final int course_equipment_item = 2131493283;

    public static final int course_equipment_layout = 2131493284;

    public static final int course_exclusive_outer_item = 2131493285;

    public static final int course_goods_dialog = 2131493286;

    public static final int course_goods_item = 2131493287;

    public static final int course_history_activity = 2131493288;

    public static final int course_history_item = 2131493289;

    public static final int course_home_activity = 2131493290;

    public static final int course_home_exclusive_item = 2131493291;

    public static final int course_home_filter_layout_new = 2131493292;

    public static final int course_home_item = 2131493293;

    public static final int course_home_lesmills_fragment = 2131493294;

    public static final int course_home_outer_fragmentnew = 2131493295;

    public static final int course_home_screen = 2131493296;

    public static final int course_home_screen_item = 2131493297;

    public static final int course_home_top_layout_new = 2131493298;

    public static final int course_hot_item = 2131493299;

    public static final int course_hot_layout = 2131493300;

    public static final int course_knowledge_item = 2131493301;

    public static final int course_lately_item = 2131493302;

    public static final int course_new_item = 2131493303;

    public static final int course_new_layout = 2131493304;

    public static final int course_play_activity = 2131493305;

    public static final int course_play_fascia_video_layout = 2131493306;

    public static final int course_play_video_layout = 2131493307;

    public static final int course_quit_feedback_dialog = 2131493308;

    public static final int course_quit_feedback_dialog_item = 2131493309;

    public static final int course_ready_activity = 2131493310;

    public static final int course_recommand_child_item = 2131493311;

    public static final int course_recommand_item = 2131493312;

    public static final int course_search_activity = 2131493313;

    public static final int course_search_guys_training_item = 2131493314;

    public static final int course_search_no_result = 2131493315;

    public static final int course_search_tip_item = 2131493316;

    public static final int course_setting_dialog = 2131493317;

    public static final int course_share_train_view = 2131493318;

    public static final int course_special_topics_item = 2131493319;

    public static final int course_special_topics_list_item = 2131493320;

    public static final int course_topics_more_dialog = 2131493321;

    public static final int course_topics_top_item = 2131493322;

    public static final int course_training_guys_item = 2131493323;

    public static final int course_training_user_dialog = 2131493324;

    public static final int dialog_course_lesmills_payment = 2131493365;

    public static final int dialog_course_play_pause = 2131493366;

    public static final int dialog_course_play_rest = 2131493367;

    public static final int dialog_fascia_course_play_card_tip = 2131493372;

    public static final int dialog_fascia_course_play_pause = 2131493373;

    public static final int dialog_fascia_course_retry_connect = 2131493374;

    public static final int dialog_long_course_progress = 2131493407;

    public static final int dialog_sport_risk = 2131493434;

    public static final int fascia_course_action_item = 2131493491;

    public static final int item_bgm = 2131493741;

    public static final int item_course_device = 2131493780;

    public static final int item_course_exclusive_category = 2131493782;

    public static final int item_course_exclusive_list = 2131493783;

    public static final int item_course_long_section = 2131493785;

    public static final int item_course_record_medal = 2131493786;

    public static final int item_course_rehearse = 2131493787;

    public static final int item_health_search = 2131493872;

    public static final int item_recommend_course_list = 2131493970;

    public static final int layout_sport_plan_alert_remind_dialog = 2131494229;

    public static final int lesmills_course_home_activity = 2131494246;

    public static final int long_exo_player_control_view = 2131494251;

    public static final int long_exp_player_control_view_rope_layout = 2131494252;

    public static final int today_train_item = 2131494627;

    public static final int topic_course_item = 2131494629;
  }

  public static final class string {
    public static final int app_name = 2131886433;

    public static final int bbs_like = 2131886502;

    public static final int bbs_read = 2131886537;

    public static final int body_size_history_more = 2131886715;

    public static final int cancle_collect_succ = 2131886808;

    public static final int collect_succ = 2131886860;

    public static final int course_action_num = 2131886906;

    public static final int course_action_num_volume = 2131886907;

    public static final int course_action_tip_volume = 2131886908;

    public static final int course_add_times = 2131886909;

    public static final int course_agree_and_continue_to_use = 2131886910;

    public static final int course_already_tarin_no = 2131886911;

    public static final int course_already_tarin_num = 2131886912;

    public static final int course_bgm = 2131886913;

    public static final int course_bgm_resource_error = 2131886914;

    public static final int course_bgm_resource_loading = 2131886915;

    public static final int course_choose_and_buy = 2131886916;

    public static final int course_collect = 2131886918;

    public static final int course_collect_no_subtitle = 2131886919;

    public static final int course_collect_no_title = 2131886920;

    public static final int course_complete = 2131886921;

    public static final int course_complete_action = 2131886922;

    public static final int course_complete_jump_dynamic = 2131886923;

    public static final int course_complete_recommend = 2131886925;

    public static final int course_congratulations = 2131886926;

    public static final int course_consume = 2131886927;

    public static final int course_content = 2131886928;

    public static final int course_continue = 2131886929;

    public static final int course_current_action = 2131886930;

    public static final int course_detail_desc_more = 2131886931;

    public static final int course_detail_ready_error = 2131886932;

    public static final int course_detail_share_title = 2131886933;

    public static final int course_down_error = 2131886935;

    public static final int course_down_succ = 2131886936;

    public static final int course_download_continue = 2131886937;

    public static final int course_download_dialog_title = 2131886938;

    public static final int course_download_download = 2131886939;

    public static final int course_download_pause = 2131886940;

    public static final int course_download_start = 2131886941;

    public static final int course_download_unzip = 2131886942;

    public static final int course_downloading = 2131886943;

    public static final int course_equipment = 2131886944;

    public static final int course_equipment_no = 2131886945;

    public static final int course_estimated_consumption = 2131886946;

    public static final int course_estimated_consumption_unit = 2131886947;

    public static final int course_fit_people = 2131886949;

    public static final int course_guys_trained_num = 2131886950;

    public static final int course_guys_training_num = 2131886951;

    public static final int course_history_complete_num = 2131886953;

    public static final int course_history_duration = 2131886954;

    public static final int course_history_total_calorie = 2131886955;

    public static final int course_history_total_title = 2131886956;

    public static final int course_home_top_search_tv = 2131886957;

    public static final int course_hot = 2131886958;

    public static final int course_info_invalid = 2131886959;

    public static final int course_introduce = 2131886960;

    public static final int course_knowledge = 2131886961;

    public static final int course_last_train_time = 2131886962;

    public static final int course_lately_no_subtitle = 2131886963;

    public static final int course_lately_no_title = 2131886964;

    public static final int course_lately_train = 2131886965;

    public static final int course_lemills_title = 2131886966;

    public static final int course_lesmills_equipment = 2131886967;

    public static final int course_lesmills_more_benefits = 2131886968;

    public static final int course_lesmills_purchase_monthly_card = 2131886969;

    public static final int course_lesmills_special_discount = 2131886970;

    public static final int course_lesmills_train_card = 2131886971;

    public static final int course_lesmills_train_card_payment = 2131886972;

    public static final int course_lesmills_usage_agreement = 2131886973;

    public static final int course_link_screen_help_title = 2131886974;

    public static final int course_new = 2131886975;

    public static final int course_next_action = 2131886977;

    public static final int course_no_more_content = 2131886979;

    public static final int course_over_exercise = 2131886980;

    public static final int course_over_title = 2131886981;

    public static final int course_over_title_normal = 2131886982;

    public static final int course_over_title_toshort = 2131886983;

    public static final int course_pause = 2131886984;

    public static final int course_play_fold_action_preview_current_index = 2131886985;

    public static final int course_play_section = 2131886986;

    public static final int course_play_time = 2131886987;

    public static final int course_play_time_title = 2131886988;

    public static final int course_preview = 2131886989;

    public static final int course_provider_tag = 2131886990;

    public static final int course_quit_dialog_desc = 2131886991;

    public static final int course_quit_dialog_hint = 2131886992;

    public static final int course_quit_dialog_title = 2131886993;

    public static final int course_ready = 2131886994;

    public static final int course_ready_desc = 2131886995;

    public static final int course_recommend = 2131886996;

    public static final int course_recommend_more = 2131886997;

    public static final int course_relevant = 2131886998;

    public static final int course_rest_progress_desc1 = 2131887000;

    public static final int course_rest_progress_desc2 = 2131887001;

    public static final int course_rest_progress_desc3 = 2131887002;

    public static final int course_screen = 2131887003;

    public static final int course_search_hint = 2131887004;

    public static final int course_search_history = 2131887005;

    public static final int course_search_no_input = 2131887006;

    public static final int course_search_no_result = 2131887007;

    public static final int course_search_no_result_fb = 2131887008;

    public static final int course_search_recomment = 2131887009;

    public static final int course_search_tip = 2131887010;

    public static final int course_section_rest = 2131887011;

    public static final int course_special_topics = 2131887012;

    public static final int course_special_topics_list = 2131887013;

    public static final int course_start_download = 2131887014;

    public static final int course_start_tarin = 2131887015;

    public static final int course_sync_punch = 2131887017;

    public static final int course_title = 2131887018;

    public static final int course_today_training_num = 2131887019;

    public static final int course_topics_info1 = 2131887020;

    public static final int course_topics_info2 = 2131887021;

    public static final int course_train_attention = 2131887022;

    public static final int course_train_frequency = 2131887023;

    public static final int course_video_action_desc = 2131887024;

    public static final int course_zip_ing = 2131887025;

    public static final int courses_no_exist = 2131887027;

    public static final int courses_play_continue = 2131887028;

    public static final int courses_play_exit = 2131887029;

    public static final int courses_play_rest = 2131887030;

    public static final int courses_screen_no = 2131887031;

    public static final int datys_ago = 2131887044;

    public static final int dialog_download_flow_title = 2131887114;

    public static final int duration = 2131887176;

    public static final int exclusive_course = 2131887271;

    public static final int fascia_course_action_tip_volume = 2131887386;

    public static final int fascia_course_play_cur_action_title = 2131887389;

    public static final int fascia_course_play_disconnect_save_tip = 2131887390;

    public static final int fascia_course_play_disconnect_tip = 2131887391;

    public static final int fascia_course_play_exit = 2131887392;

    public static final int fascia_course_play_time_title = 2131887393;

    public static final int fascia_course_setting_ai = 2131887394;

    public static final int fascia_main_connected = 2131887407;

    public static final int fascia_power_low_title = 2131887458;

    public static final int feedback_report = 2131887660;

    public static final int feedback_return_course = 2131887661;

    public static final int firstaction = 2131887685;

    public static final int health_search_hot = 2131888062;

    public static final int health_sign_in_success_send_dynamic = 2131888071;

    public static final int help_tab_feedback_history = 2131888095;

    public static final int hotgroup_no_newest_cards = 2131888320;

    public static final int hq_save_img = 2131888325;

    public static final int lastaction = 2131888448;

    public static final int lesmills = 2131888453;

    public static final int lesmills_course_permission_tip = 2131888454;

    public static final int long_course_play_fold_help = 2131888499;

    public static final int long_course_play_fold_help_play = 2131888500;

    public static final int long_course_play_fold_help_progress = 2131888501;

    public static final int long_course_play_fold_help_tip = 2131888502;

    public static final int medal_level_name = 2131888678;

    public static final int my_plan_download_success = 2131888991;

    public static final int play_music_finishtrain = 2131889520;

    public static final int play_music_firstaction = 2131889521;

    public static final int play_music_go = 2131889522;

    public static final int play_music_group = 2131889523;

    public static final int play_music_keepbreathe = 2131889524;

    public static final int play_music_last15 = 2131889525;

    public static final int play_music_last3 = 2131889526;

    public static final int play_music_last30 = 2131889527;

    public static final int play_music_last5 = 2131889528;

    public static final int play_music_lastaction = 2131889529;

    public static final int play_music_nextaction = 2131889530;

    public static final int play_music_num1 = 2131889531;

    public static final int play_music_num10 = 2131889532;

    public static final int play_music_num11 = 2131889533;

    public static final int play_music_num12 = 2131889534;

    public static final int play_music_num13 = 2131889535;

    public static final int play_music_num14 = 2131889536;

    public static final int play_music_num15 = 2131889537;

    public static final int play_music_num16 = 2131889538;

    public static final int play_music_num17 = 2131889539;

    public static final int play_music_num18 = 2131889540;

    public static final int play_music_num19 = 2131889541;

    public static final int play_music_num2 = 2131889542;

    public static final int play_music_num20 = 2131889543;

    public static final int play_music_num21 = 2131889544;

    public static final int play_music_num22 = 2131889545;

    public static final int play_music_num23 = 2131889546;

    public static final int play_music_num24 = 2131889547;

    public static final int play_music_num25 = 2131889548;

    public static final int play_music_num26 = 2131889549;

    public static final int play_music_num27 = 2131889550;

    public static final int play_music_num28 = 2131889551;

    public static final int play_music_num29 = 2131889552;

    public static final int play_music_num3 = 2131889553;

    public static final int play_music_num30 = 2131889554;

    public static final int play_music_num31 = 2131889555;

    public static final int play_music_num32 = 2131889556;

    public static final int play_music_num33 = 2131889557;

    public static final int play_music_num34 = 2131889558;

    public static final int play_music_num35 = 2131889559;

    public static final int play_music_num36 = 2131889560;

    public static final int play_music_num37 = 2131889561;

    public static final int play_music_num38 = 2131889562;

    public static final int play_music_num39 = 2131889563;

    public static final int play_music_num4 = 2131889564;

    public static final int play_music_num40 = 2131889565;

    public static final int play_music_num41 = 2131889566;

    public static final int play_music_num42 = 2131889567;

    public static final int play_music_num43 = 2131889568;

    public static final int play_music_num44 = 2131889569;

    public static final int play_music_num45 = 2131889570;

    public static final int play_music_num5 = 2131889571;

    public static final int play_music_num6 = 2131889572;

    public static final int play_music_num60 = 2131889573;

    public static final int play_music_num7 = 2131889574;

    public static final int play_music_num8 = 2131889575;

    public static final int play_music_num9 = 2131889576;

    public static final int play_music_one = 2131889577;

    public static final int play_music_rest = 2131889578;

    public static final int play_music_restover = 2131889579;

    public static final int play_music_seconds = 2131889580;

    public static final int play_music_start = 2131889581;

    public static final int play_music_stretch = 2131889582;

    public static final int play_music_timerdi = 2131889583;

    public static final int play_music_torest = 2131889584;

    public static final int reset_target = 2131889770;

    public static final int same_course_device = 2131890114;

    public static final int share = 2131890599;

    public static final int share_punch_card = 2131890614;

    public static final int sport_medal_obtain_title = 2131890718;

    public static final int sport_medal_sub_title = 2131890719;

    public static final int sport_medal_title = 2131890720;

    public static final int sport_plan_choice_feeling = 2131890734;

    public static final int sport_plan_common = 2131890736;

    public static final int sport_plan_hard = 2131890769;

    public static final int sport_plan_simple = 2131890813;

    public static final int sport_plan_thank_feedback = 2131890820;

    public static final int sport_risk_btn = 2131890842;

    public static final int sport_risk_countdown = 2131890843;

    public static final int text_bind_device = 2131891033;

    public static final int track_course_link_screen_help = 2131891109;

    public static final int train_course_complete = 2131891114;

    public static final int which_they_are_training = 2131891748;

    public static final int ym_course_last_train_yesterday = 2131891850;
  }

  public static final class style {
    public static final int common_arrows_new = 2131953308;

    public static final int common_arrows_new_50 = 2131953309;

    public static final int video_popup_toast_anim = 2131953506;

    public static final int video_style_dialog_progress = 2131953507;
  }

  public static final class styleable {
    public static final int CoursePlayControlView_cc_auto_hide_attached = 0;

    public static final int CoursePlayControlView_cc_layout_id = 1;

    public static final int CoursePlayControlView_cc_show_timeout = 2;

    public static final int[] CoursePlayControlView = new int[] {
      2130968938,
      2130968939,
      2130968940
    };

    public static final int FasciaCoursePlayControlView_fc_auto_hide_attached = 0;

    public static final int FasciaCoursePlayControlView_fc_layout_id = 1;

    public static final int FasciaCoursePlayControlView_fc_show_timeout = 2;

    public static final int[] FasciaCoursePlayControlView = new int[] {
      2130969400,
      2130969401,
      2130969402
    };

    public static final int MusicLoadingView_line_width = 0;

    public static final int MusicLoadingView_rail_color = 1;

    public static final int MusicLoadingView_rail_count = 2;

    public static final int[] MusicLoadingView = new int[] {
      2130969785,
      2130970388,
      2130970389
    };
  }
}
