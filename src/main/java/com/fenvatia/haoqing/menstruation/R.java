package com.fenvatia.haoqing.menstruation;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int hq_health_punch_arrow = 0x7f080381;

    public static final int hq_home_followtrain_train_completed = 0x7f080391;

    public static final int hq_home_menstruation_end_index = 0x7f080392;

    public static final int hq_home_menstruation_ovulation_state_index = 0x7f080393;

    public static final int hq_home_menstruation_report_bg = 0x7f080394;

    public static final int hq_home_menstruation_setting_bg = 0x7f080395;

    public static final int hq_home_menstruation_start = 0x7f080396;

    public static final int hq_home_menstruation_start_index = 0x7f080397;

    public static final int hq_menstruation_item_check = 0x7f0803be;

    public static final int ic_menstruation_delete_note_warning = 0x7f080549;

    public static final int ic_menstruation_edit_feeling_note_gray = 0x7f08054a;

    public static final int ic_menstruation_edit_feeling_note_white = 0x7f08054b;

    public static final int ic_menstruation_guide_calendar = 0x7f08054c;

    public static final int ic_menstruation_guide_finger = 0x7f08054d;

    public static final int ic_menstruation_ovulation_date_desc = 0x7f08054e;

    public static final int ic_menstruation_period_forecast_desc = 0x7f08054f;

    public static final int menstruation_dot_line_bg = 0x7f0807dc;

    public static final int menstruation_emoji_1 = 0x7f0807dd;

    public static final int menstruation_emoji_10 = 0x7f0807de;

    public static final int menstruation_emoji_2 = 0x7f0807df;

    public static final int menstruation_emoji_3 = 0x7f0807e0;

    public static final int menstruation_emoji_4 = 0x7f0807e1;

    public static final int menstruation_emoji_5 = 0x7f0807e2;

    public static final int menstruation_emoji_6 = 0x7f0807e3;

    public static final int menstruation_emoji_7 = 0x7f0807e4;

    public static final int menstruation_emoji_8 = 0x7f0807e5;

    public static final int menstruation_emoji_9 = 0x7f0807e6;

    public static final int menstruation_item_checkbox = 0x7f0807e7;

    public static final int menstruation_item_uncheck_bg = 0x7f0807e8;

    public static final int menstruation_more_icon = 0x7f0807e9;

    public static final int menstruation_tips_notify_bg = 0x7f0807ea;

    public static final int new_main_right_icon = 0x7f08086f;

    public static final int progressbar_menstruation_item = 0x7f08095c;

    public static final int run_shape_repeat_data_save = 0x7f080a4e;

    public static final int selector_calendar_switch_item_bg = 0x7f080b31;

    public static final int selector_menstruation_body_feeling_bg = 0x7f080b4a;

    public static final int selector_menstruation_switch_thumb = 0x7f080b4b;

    public static final int selector_menstruation_switch_track = 0x7f080b4c;

    public static final int setting_style_account = 0x7f080b88;

    public static final int shape_calendar_switch_bg = 0x7f080bcb;

    public static final int shape_menstruation_1 = 0x7f080c63;

    public static final int shape_menstruation_report_day_normal = 0x7f080c64;

    public static final int shape_menstruation_report_day_ovulation = 0x7f080c65;

    public static final int shape_menstruation_report_day_period = 0x7f080c66;

    public static final int shape_menstruation_v1 = 0x7f080c67;

    public static final int shape_menstruation_v2 = 0x7f080c68;

    public static final int shape_menstruation_v3 = 0x7f080c69;

    public static final int shape_new_theme_pink_22 = 0x7f080c83;

    public static final int shape_new_theme_pink_8 = 0x7f080c84;

    public static final int shape_oval_3_bg = 0x7f080c9e;

    public static final int switch_menstrual_thumb_bg = 0x7f080dc6;

    public static final int switch_menstrual_thumb_selector = 0x7f080dc7;

    public static final int switch_menstrual_track_bg = 0x7f080dc8;

    public static final int switch_menstrual_track_selector = 0x7f080dc9;
  }

  public static final class ViewIds {
    public static final int all_duration_layout = 0x7f090099;

    public static final int avg_cycle_day = 0x7f090156;

    public static final int avg_duration_layout = 0x7f090157;

    public static final int avg_periods_day = 0x7f090158;

    public static final int banner_menstruation_recommend_course = 0x7f090165;

    public static final int banner_menstruation_recommend_product = 0x7f090166;

    public static final int bg_view = 0x7f09019b;

    public static final int bottom_space = 0x7f090227;

    public static final int btn_back_tv = 0x7f09024b;

    public static final int btn_save_tv = 0x7f09026b;

    public static final int calendarView = 0x7f090287;

    public static final int calendarview = 0x7f090289;

    public static final int cl_menstruation_title = 0x7f09032b;

    public static final int data_layout = 0x7f09042b;

    public static final int divider_menstruation_note = 0x7f0904a7;

    public static final int endSwitch_view = 0x7f0905b8;

    public static final int et_menstruation_day_feeling = 0x7f0905d0;

    public static final int finish_btn = 0x7f09064e;

    public static final int fl_edit_menstruation_feeling_note = 0x7f090679;

    public static final int fl_last = 0x7f090682;

    public static final int fl_next = 0x7f090687;

    public static final int group_menstruation_calendar = 0x7f090727;

    public static final int group_menstruation_day = 0x7f090728;

    public static final int group_menstruation_edit_feeling_note = 0x7f090729;

    public static final int group_menstruation_end = 0x7f09072a;

    public static final int group_menstruation_recommend_article = 0x7f09072b;

    public static final int group_menstruation_recommend_course = 0x7f09072c;

    public static final int group_menstruation_recommend_product = 0x7f09072d;

    public static final int group_menstruation_sleep_meditation = 0x7f09072e;

    public static final int group_menstruation_start = 0x7f09072f;

    public static final int height_content = 0x7f0907d8;

    public static final int height_tv = 0x7f0907da;

    public static final int id_title_right_icon = 0x7f0908ca;

    public static final int index = 0x7f090947;

    public static final int item_article_img = 0x7f09097e;

    public static final int item_article_name = 0x7f09097f;

    public static final int item_checkbox = 0x7f090981;

    public static final int item_checkbox_layout = 0x7f090982;

    public static final int item_course_desc = 0x7f090984;

    public static final int item_course_img = 0x7f09098a;

    public static final int item_course_name = 0x7f09098b;

    public static final int item_product_img = 0x7f09099b;

    public static final int item_sleep_meditation_img = 0x7f09099f;

    public static final int item_sleep_meditation_name = 0x7f0909a0;

    public static final int iv_edit_menstruation_feeling_note = 0x7f090a65;

    public static final int iv_menstruation_mood_feeling = 0x7f090b23;

    public static final int iv_report = 0x7f090b87;

    public static final int iv_setting = 0x7f090bba;

    public static final int layout_menstruation_note = 0x7f090d1d;

    public static final int layout_menstruation_record = 0x7f090d1e;

    public static final int line = 0x7f090dd3;

    public static final int ll_cycle_days = 0x7f090e26;

    public static final int ll_inform_time = 0x7f090e62;

    public static final int ll_menstrual_reminder = 0x7f090e78;

    public static final int ll_period_days = 0x7f090e98;

    public static final int ll_week = 0x7f090f07;

    public static final int mWheelDay = 0x7f090f45;

    public static final int mWheelHeight = 0x7f090f46;

    public static final int mWheelMonth = 0x7f090f47;

    public static final int mWheelYear = 0x7f090f49;

    public static final int menstruation_data_from_tips_layout = 0x7f090fa4;

    public static final int menstruation_explain_layout = 0x7f090fa5;

    public static final int menstruation_report_all_history_root_layout = 0x7f090fa6;

    public static final int menstruation_report_history_root_layout = 0x7f090fa7;

    public static final int menstruation_report_item_current_cycle = 0x7f090fa8;

    public static final int menstruation_tips_from = 0x7f090fa9;

    public static final int no_data_layout = 0x7f091122;

    public static final int report_avg_duration_tv = 0x7f09128a;

    public static final int report_avg_period_tv = 0x7f09128b;

    public static final int report_history_title_tv = 0x7f09128e;

    public static final int report_item_cutoff_line = 0x7f09128f;

    public static final int report_item_cycle_current_tv = 0x7f091290;

    public static final int rl_menstruation_calendar = 0x7f0912af;

    public static final int reprot_item_cycle_allday_tv = 0x7f091291;

    public static final int rv_menstruation_body_feeling = 0x7f09144b;

    public static final int rv_menstruation_mood_feeling = 0x7f09144c;

    public static final int rv_menstruation_recommend_article = 0x7f09144d;

    public static final int rv_menstruation_report = 0x7f09144e;

    public static final int rv_menstruation_sleep_meditation = 0x7f09144f;

    public static final int scrollView = 0x7f09150f;

    public static final int scroll_content = 0x7f091510;

    public static final int startSwitch_view = 0x7f091743;

    public static final int swith_end_inform = 0x7f091795;

    public static final int switch_end_text = 0x7f091781;

    public static final int switch_start = 0x7f09178f;

    public static final int switch_start_text = 0x7f091791;

    public static final int swith_inform = 0x7f091796;

    public static final int title = 0x7f09184b;

    public static final int titleRl = 0x7f091851;

    public static final int top_view = 0x7f091893;

    public static final int tv_back_today = 0x7f091967;

    public static final int tv_complete = 0x7f091a03;

    public static final int tv_current_cycle = 0x7f091a66;

    public static final int tv_cycle_days = 0x7f091a84;

    public static final int tv_cycle_days_unit = 0x7f091a85;

    public static final int tv_left_unit = 0x7f091cc6;

    public static final int tv_menstruation_body_feeling = 0x7f091d0e;

    public static final int tv_menstruation_cycle_days_tip = 0x7f091d0f;

    public static final int tv_menstruation_cycle_days_title = 0x7f091d10;

    public static final int tv_menstruation_day_feeling = 0x7f091d11;

    public static final int tv_menstruation_day_feeling_tip = 0x7f091d12;

    public static final int tv_menstruation_end = 0x7f091d13;

    public static final int tv_menstruation_end_alarm = 0x7f091d14;

    public static final int tv_menstruation_end_alarm_tip = 0x7f091d15;

    public static final int tv_menstruation_feeling_note = 0x7f091d16;

    public static final int tv_menstruation_guide_last_value = 0x7f091d17;

    public static final int tv_menstruation_guide_last_value_date = 0x7f091d18;

    public static final int tv_menstruation_month_mode = 0x7f091d19;

    public static final int tv_menstruation_mood_feeling = 0x7f091d1a;

    public static final int tv_menstruation_note_title = 0x7f091d1b;

    public static final int tv_menstruation_period_days_tip = 0x7f091d1c;

    public static final int tv_menstruation_period_days_title = 0x7f091d1d;

    public static final int tv_menstruation_recommend_article_more = 0x7f091d1e;

    public static final int tv_menstruation_recommend_article_title = 0x7f091d1f;

    public static final int tv_menstruation_recommend_course_description = 0x7f091d20;

    public static final int tv_menstruation_recommend_course_more = 0x7f091d21;

    public static final int tv_menstruation_recommend_course_title = 0x7f091d22;

    public static final int tv_menstruation_recommend_product_title = 0x7f091d23;

    public static final int tv_menstruation_select_date = 0x7f091d24;

    public static final int tv_menstruation_select_date_description = 0x7f091d25;

    public static final int tv_menstruation_select_date_record_not_allowed = 0x7f091d26;

    public static final int tv_menstruation_sleep_meditation_description = 0x7f091d27;

    public static final int tv_menstruation_sleep_meditation_title = 0x7f091d28;

    public static final int tv_menstruation_start = 0x7f091d29;

    public static final int tv_menstruation_start_alarm = 0x7f091d2a;

    public static final int tv_menstruation_start_alarm_tip = 0x7f091d2b;

    public static final int tv_menstruation_year_mode = 0x7f091d2c;

    public static final int tv_month = 0x7f091d41;

    public static final int tv_period_days = 0x7f091dd4;

    public static final int tv_period_days_unit = 0x7f091dd5;

    public static final int tv_save_action = 0x7f091efd;

    public static final int tv_tips = 0x7f091fea;

    public static final int tv_values = 0x7f092075;

    public static final int wheel_input_cycle_days = 0x7f0922b9;

    public static final int wheel_input_period_days = 0x7f0922ba;

    public static final int fenvatia_item_rootlayout = 0x7f09231d;
  }

  public static final class string {
    public static final int app_name = 0x7f120161;

    public static final int bind_sure = 0x7f120206;

    public static final int btnComplete = 0x7f1202aa;

    public static final int btnConfirmYes = 0x7f1202ac;

    public static final int guideBodyAgeTitle = 0x7f12068f;

    public static final int guideBodyCm = 0x7f120690;

    public static final int hotgroup_punch_card_sun = 0x7f1208c1;

    public static final int menstrual_alertTitle = 0x7f120a38;

    public static final int menstrual_alert_tips = 0x7f120a39;

    public static final int menstrual_forecase_state = 0x7f120a3a;

    public static final int menstruation = 0x7f120a3b;

    public static final int menstruation_alarm_end_tip = 0x7f120a3c;

    public static final int menstruation_alarm_start_tip = 0x7f120a3d;

    public static final int menstruation_alert = 0x7f120a3e;

    public static final int menstruation_alert_title = 0x7f120a3f;

    public static final int menstruation_avg_cycle_day_str = 0x7f120a40;

    public static final int menstruation_avg_periods_day_str = 0x7f120a41;

    public static final int menstruation_body_feeling = 0x7f120a42;

    public static final int menstruation_calendar_desc_1 = 0x7f120a43;

    public static final int menstruation_calendar_desc_2 = 0x7f120a44;

    public static final int menstruation_calendar_desc_3 = 0x7f120a45;

    public static final int menstruation_calendar_desc_4 = 0x7f120a46;

    public static final int menstruation_calendar_desc_5 = 0x7f120a47;

    public static final int menstruation_calendar_desc_6 = 0x7f120a48;

    public static final int menstruation_calendar_desc_7 = 0x7f120a49;

    public static final int menstruation_calendar_desc_8 = 0x7f120a4a;

    public static final int menstruation_calendar_desc_today = 0x7f120a4b;

    public static final int menstruation_calendar_month_day_text = 0x7f120a4c;

    public static final int menstruation_calendar_today = 0x7f120a4d;

    public static final int menstruation_calendar_year_month_day_text = 0x7f120a4e;

    public static final int menstruation_calendar_year_month_text = 0x7f120a4f;

    public static final int menstruation_calendar_year_text = 0x7f120a50;

    public static final int menstruation_change_end_time_tip = 0x7f120a51;

    public static final int menstruation_current_period_str = 0x7f120a52;

    public static final int menstruation_data_from = 0x7f120a53;

    public static final int menstruation_data_from_other = 0x7f120a54;

    public static final int menstruation_day_feeling_hint = 0x7f120a55;

    public static final int menstruation_day_feeling_title = 0x7f120a56;

    public static final int menstruation_dialog_title = 0x7f120a57;

    public static final int menstruation_donot_record = 0x7f120a58;

    public static final int menstruation_edit_feeling_note_record = 0x7f120a59;

    public static final int menstruation_edit_feeling_note_title = 0x7f120a5a;

    public static final int menstruation_end = 0x7f120a5b;

    public static final int menstruation_feeling_body_1 = 0x7f120a5c;

    public static final int menstruation_feeling_body_10 = 0x7f120a5d;

    public static final int menstruation_feeling_body_11 = 0x7f120a5e;

    public static final int menstruation_feeling_body_12 = 0x7f120a5f;

    public static final int menstruation_feeling_body_13 = 0x7f120a60;

    public static final int menstruation_feeling_body_14 = 0x7f120a61;

    public static final int menstruation_feeling_body_15 = 0x7f120a62;

    public static final int menstruation_feeling_body_16 = 0x7f120a63;

    public static final int menstruation_feeling_body_17 = 0x7f120a64;

    public static final int menstruation_feeling_body_18 = 0x7f120a65;

    public static final int menstruation_feeling_body_19 = 0x7f120a66;

    public static final int menstruation_feeling_body_2 = 0x7f120a67;

    public static final int menstruation_feeling_body_20 = 0x7f120a68;

    public static final int menstruation_feeling_body_3 = 0x7f120a69;

    public static final int menstruation_feeling_body_4 = 0x7f120a6a;

    public static final int menstruation_feeling_body_5 = 0x7f120a6b;

    public static final int menstruation_feeling_body_6 = 0x7f120a6c;

    public static final int menstruation_feeling_body_7 = 0x7f120a6d;

    public static final int menstruation_feeling_body_8 = 0x7f120a6e;

    public static final int menstruation_feeling_body_9 = 0x7f120a6f;

    public static final int menstruation_feeling_emoji_1 = 0x7f120a70;

    public static final int menstruation_feeling_emoji_10 = 0x7f120a71;

    public static final int menstruation_feeling_emoji_2 = 0x7f120a72;

    public static final int menstruation_feeling_emoji_3 = 0x7f120a73;

    public static final int menstruation_feeling_emoji_4 = 0x7f120a74;

    public static final int menstruation_feeling_emoji_5 = 0x7f120a75;

    public static final int menstruation_feeling_emoji_6 = 0x7f120a76;

    public static final int menstruation_feeling_emoji_7 = 0x7f120a77;

    public static final int menstruation_feeling_emoji_8 = 0x7f120a78;

    public static final int menstruation_feeling_emoji_9 = 0x7f120a79;

    public static final int menstruation_forecase = 0x7f120a7a;

    public static final int menstruation_guide_cycle_days = 0x7f120a7b;

    public static final int menstruation_guide_day_unit = 0x7f120a7c;

    public static final int menstruation_guide_last_jump = 0x7f120a7d;

    public static final int menstruation_guide_last_time = 0x7f120a7e;

    public static final int menstruation_guide_last_value = 0x7f120a7f;

    public static final int menstruation_guide_next = 0x7f120a80;

    public static final int menstruation_guide_period_days = 0x7f120a81;

    public static final int menstruation_guide_period_days_partner = 0x7f120a82;

    public static final int menstruation_iknow = 0x7f120a83;

    public static final int menstruation_ing = 0x7f120a84;

    public static final int menstruation_mood_feeling = 0x7f120a85;

    public static final int menstruation_mood_title = 0x7f120a86;

    public static final int menstruation_note_delete_tip = 0x7f120a87;

    public static final int menstruation_note_title = 0x7f120a88;

    public static final int menstruation_ovulate_day = 0x7f120a89;

    public static final int menstruation_ovulation_date = 0x7f120a8a;

    public static final int menstruation_pregnancy_down = 0x7f120a8b;

    public static final int menstruation_pregnancy_up = 0x7f120a8c;

    public static final int menstruation_recommend_article_title = 0x7f120a8d;

    public static final int menstruation_recommend_course_description = 0x7f120a8e;

    public static final int menstruation_recommend_course_title = 0x7f120a8f;

    public static final int menstruation_recommend_more = 0x7f120a90;

    public static final int menstruation_recommend_product_title = 0x7f120a91;

    public static final int menstruation_report_avg_duration_title = 0x7f120a92;

    public static final int menstruation_report_avg_period_title = 0x7f120a93;

    public static final int menstruation_report_choice_tip = 0x7f120a94;

    public static final int menstruation_report_current_title = 0x7f120a95;

    public static final int menstruation_report_dialog_title = 0x7f120a96;

    public static final int menstruation_report_history_title = 0x7f120a97;

    public static final int menstruation_report_recent_history_title = 0x7f120a98;

    public static final int menstruation_safe = 0x7f120a99;

    public static final int menstruation_save_success = 0x7f120a9a;

    public static final int menstruation_setting = 0x7f120a9b;

    public static final int menstruation_setting_cycledays = 0x7f120a9c;

    public static final int menstruation_setting_days = 0x7f120a9d;

    public static final int menstruation_setting_end = 0x7f120a9e;

    public static final int menstruation_setting_save = 0x7f120a9f;

    public static final int menstruation_setting_start = 0x7f120aa0;

    public static final int menstruation_setting_tips = 0x7f120aa1;

    public static final int menstruation_sleep_meditation_description = 0x7f120aa2;

    public static final int menstruation_sleep_meditation_title = 0x7f120aa3;

    public static final int menstruation_start = 0x7f120aa4;

    public static final int menstruation_title = 0x7f120aa6;

    public static final int menstruation_today = 0x7f120aa7;

    public static final int run_repeat_data = 0x7f120f6e;

    public static final int run_repeat_data_not_edit = 0x7f120f6f;

    public static final int run_repeat_data_save = 0x7f120f70;

    public static final int statistics = 0x7f1212bf;

    public static final int statistics_heat_month_nodata_title = 0x7f1212d8;
  }

  public static final class style {
    public static final int activity_mensettting_guide_item_complete = 0x7f13067a;

    public static final int activity_mensettting_guide_item_dot = 0x7f13067b;

    public static final int activity_mensettting_settting_item = 0x7f13067c;

    public static final int activity_mensettting_settting_item_arrow = 0x7f13067d;

    public static final int activity_mensettting_settting_item_select = 0x7f13067e;

    public static final int activity_mensettting_settting_item_text = 0x7f13067f;

    public static final int new_menstruation_custom_switch = 0x7f1306eb;
  }

  public static final class color {
    public static final int black_deep = 0x7f06005f;

    public static final int color_B89AFF = 0x7f06010c;

    public static final int color_D7F5F6 = 0x7f060126;

    public static final int color_D7F5F6_80 = 0x7f060127;

    public static final int color_F8599B = 0x7f060184;

    public static final int color_FF6BA8 = 0x7f0601aa;

    public static final int color_FF6BA8_20 = 0x7f0601ab;

    public static final int color_FF6BA8_50 = 0x7f0601ac;

    public static final int color_FF85B2 = 0x7f0601af;

    public static final int run_black_100 = 0x7f060701;

    public static final int run_black_70 = 0x7f060703;

    public static final int selector_calendar_switch_item_text = 0x7f060730;

    public static final int selector_menstruation_body_feeling_text = 0x7f06073c;
  }

  public static final class layout {
    public static final int activity_menstruation_guide = 0x7f0c008d;

    public static final int activity_menstruation_new = 0x7f0c008e;

    public static final int activity_menstruation_note = 0x7f0c008f;

    public static final int activity_menstruation_report = 0x7f0c0090;

    public static final int activity_menstruation_report_choice = 0x7f0c0091;

    public static final int activity_menstruation_setting_new = 0x7f0c0092;

    public static final int input_guide_menstrul_last_time = 0x7f0c034a;

    public static final int input_mens_period_days = 0x7f0c0350;

    public static final int item_menstruation_body_feeling = 0x7f0c0420;

    public static final int item_menstruation_calender_new = 0x7f0c0421;

    public static final int item_menstruation_mood_feeling = 0x7f0c0422;

    public static final int item_menstruation_recommend_article = 0x7f0c0423;

    public static final int item_menstruation_recommend_course = 0x7f0c0424;

    public static final int item_menstruation_recommend_product = 0x7f0c0425;

    public static final int item_menstruation_record_body_feeling = 0x7f0c0426;

    public static final int item_menstruation_record_mood_feeling = 0x7f0c0427;

    public static final int item_menstruation_reprot = 0x7f0c0428;

    public static final int item_menstruation_reprot_day = 0x7f0c0429;

    public static final int item_menstruation_sleep_meditation = 0x7f0c042a;

    public static final int menstruation_switch_view = 0x7f0c0591;

    public static final int menstruation_week_bar = 0x7f0c0592;
  }
}
