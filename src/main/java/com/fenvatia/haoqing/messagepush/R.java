package com.fenvatia.haoqing.messagepush;

public final class R {

  private R() {
  }

  public static final class string {

    public static final int affirm = 0x7f120046;

    public static final int app_name = 0x7f120161;

    public static final int bind_account_already_bind_dialog_message = 0x7f1201d7;

    public static final int bind_account_already_bind_dialog_title = 0x7f1201d8;

    public static final int bind_account_already_register_dialog_message = 0x7f1201d9;

    public static final int bind_account_already_register_dialog_title = 0x7f1201da;

    public static final int content_target_recipe_alert_receiver_afternoon = 0x7f120330;

    public static final int content_target_recipe_alert_receiver_morning_man = 0x7f120331;

    public static final int content_target_recipe_alert_receiver_morning_woman = 0x7f120332;

    public static final int content_target_recipe_alert_receiver_noon = 0x7f120333;

    public static final int do_not_miss_likes_comments_attention = 0x7f12040d;

    public static final int drink_open_now = 0x7f120435;

    public static final int find_more_wonderful_knowledge_articles = 0x7f12063a;

    public static final int health_notification_success_tip = 0x7f12078a;

    public static final int health_push_local_close_tip = 0x7f1207b5;

    public static final int health_push_local_menu_title = 0x7f1207b6;

    public static final int health_push_local_open_tip = 0x7f1207b7;

    public static final int health_push_setting_first = 0x7f1207b8;

    public static final int health_push_setting_title = 0x7f1207b9;

    public static final int health_push_wechat_close_tip = 0x7f1207ba;

    public static final int health_push_wechat_menu_title = 0x7f1207bb;

    public static final int health_push_wechat_open_tip = 0x7f1207bc;

    public static final int health_system_notification_tip = 0x7f1207d3;

    public static final int i_know = 0x7f1208e2;

    public static final int logout_cancel = 0x7f120970;

    public static final int message_push_activity_participation_reminder = 0x7f120abc;

    public static final int message_push_activity_reminder = 0x7f120abd;

    public static final int message_push_be_concerned_by_TA = 0x7f120abe;

    public static final int message_push_create_sport_reminder = 0x7f120abf;

    public static final int message_push_edit_sport_reminder = 0x7f120ac0;

    public static final int message_push_end_of_menstrual_reminder = 0x7f120ac1;

    public static final int message_push_interactive_reminder = 0x7f120ac2;

    public static final int message_push_menstrual_reminder = 0x7f120ac3;

    public static final int message_push_menstrual_reminder_hint = 0x7f120ac4;

    public static final int message_push_new_comments_received = 0x7f120ac5;

    public static final int message_push_new_likes_received = 0x7f120ac6;

    public static final int message_push_no_sport_reminder = 0x7f120ac7;

    public static final int message_push_notification_close_tips = 0x7f120ac8;

    public static final int message_push_notification_close_tips_message_center = 0x7f120ac9;

    public static final int message_push_notification_open_tips = 0x7f120acb;

    public static final int message_push_other_sport_reminder = 0x7f120acc;

    public static final int message_push_participation_reminder_hint = 0x7f120acd;

    public static final int message_push_remind_only_once = 0x7f120ace;

    public static final int message_push_reminder_date_is_workout = 0x7f120acf;

    public static final int message_push_save = 0x7f120ad0;

    public static final int message_push_select_time = 0x7f120ad1;

    public static final int message_push_select_weekly_recurring_reminder_date = 0x7f120ad2;

    public static final int message_push_setting = 0x7f120ad3;

    public static final int message_push_smart_reminder = 0x7f120ad4;

    public static final int message_push_smart_reminder_tips = 0x7f120ad5;

    public static final int message_push_sport_plan_reminder = 0x7f120ad6;

    public static final int message_push_sport_reminder = 0x7f120ad7;

    public static final int message_push_sport_reminder_tips = 0x7f120ad8;

    public static final int message_push_start_menstrual_reminder = 0x7f120ad9;

    public static final int message_push_time_for_your_sport = 0x7f120ada;

    public static final int message_push_to_use = 0x7f120adb;

    public static final int message_push_up_to_20_can_be_set = 0x7f120adc;

    public static final int message_push_write_menstrual = 0x7f120add;

    public static final int mymessage_center = 0x7f120b60;

    public static final int net_request_error_delay_retry = 0x7f120b69;

    public static final int no_yet = 0x7f120c15;

    public static final int reminder_close_wechat_subscribe_tips = 0x7f120e47;

    public static final int reminder_close_wechat_subscribe_tips_confirm = 0x7f120e48;

    public static final int reminder_close_wechat_subscribe_tips_content = 0x7f120e49;

    public static final int reminder_close_wechat_subscribe_tips_title = 0x7f120e4a;

    public static final int sport_plan_notify = 0x7f121259;

    public static final int statistics_sport_delete_record = 0x7f1212ee;

    public static final int step_notification_open_tip = 0x7f121314;

    public static final int target_recipe_remind_morning_tip = 0x7f12134f;

    public static final int target_recipe_remind_night_tip = 0x7f121350;

    public static final int target_recipe_remind_noon_tip = 0x7f121351;

    public static final int thrid_weixin = 0x7f12137d;

    public static final int wechat_subscribe_bind_wechat_cancel = 0x7f1214dd;

    public static final int wechat_subscribe_bind_wechat_confirm = 0x7f1214de;

    public static final int wechat_subscribe_bind_wechat_desc = 0x7f1214df;

    public static final int wechat_subscribe_bind_wechat_title = 0x7f1214e0;

    public static final int wechat_subscribe_follow_account_diff = 0x7f1214e1;

    public static final int wechat_subscribe_follow_desc = 0x7f1214e2;

    public static final int wechat_subscribe_follow_receive_message = 0x7f1214e3;

    public static final int wechat_subscribe_follow_success_title = 0x7f1214e4;

    public static final int wechat_subscribe_follow_title = 0x7f1214e5;

    public static final int wechat_subscribe_service_after = 0x7f1214e6;

    public static final int wechat_subscribe_service_desc = 0x7f1214e7;

    public static final int wechat_subscribe_service_title = 0x7f1214e8;

    public static final int wechat_subscribe_service_view = 0x7f1214e9;

    public static final int wechat_subscribe_stop_follow_desc = 0x7f1214ea;

    public static final int wechat_subscribe_stop_follow_tip = 0x7f1214eb;

    public static final int wechat_subscribe_stop_follow_title = 0x7f1214ec;

    public static final int week_report_subscribe_def_dict = 0x7f121531;

    public static final int week_report_wechat_bind_failure = 0x7f121533;
  }

  public static final class layout {

    public static final int activity_message_group_list = 0x7f0c0093;

    public static final int activity_message_push = 0x7f0c0094;

    public static final int activity_new_sport_reminder = 0x7f0c009e;

    public static final int activity_sport_reminder = 0x7f0c00f7;

    public static final int activity_target_recipe_remind = 0x7f0c0102;

    public static final int dialog_system_notification_tip = 0x7f0c023b;

    public static final int fragment_statistics_sport_delete = 0x7f0c02c6;

    public static final int health_system_notification_tip = 0x7f0c0305;

    public static final int item_other_sport_reminder_list = 0x7f0c0440;

    public static final int layout_week_day_select = 0x7f0c0560;
  }

  public static final class drawable {

    public static final int bg_f8f9fb_radius_10dp = 0x7f0800f5;

    public static final int ic_alert_placeholder_remind = 0x7f0803f0;

    public static final int ic_health_push_local_menu_normal = 0x7f080506;

    public static final int ic_health_push_local_menu_select = 0x7f080507;

    public static final int ic_health_push_suscribe_compleate = 0x7f080508;

    public static final int ic_health_push_wechat_menu_normal = 0x7f08050a;

    public static final int ic_health_push_wechat_menu_select = 0x7f08050b;

    public static final int icon_nav_add = 0x7f08070a;

    public static final int icon_placeholder_remind = 0x7f08070d;

    public static final int selector_correction_add_custom_bg = 0x7f080b33;

    public static final int selector_health_push_local_menu = 0x7f080b41;

    public static final int selector_health_push_wechat_menu = 0x7f080b42;

    public static final int selector_sport_reminder_weekday = 0x7f080b57;

    public static final int selector_statistics_sport_delete_btn = 0x7f080b59;

    public static final int shape_correction_add_custom = 0x7f080bda;

    public static final int shape_correction_add_custom_success = 0x7f080bdb;

    public static final int shape_sport_reminder_weekday_normal = 0x7f080cd7;

    public static final int shape_sport_reminder_weekday_select = 0x7f080cd8;
  }

  public static final class color {

    public static final int color_438EF8 = 0x7f0600b8;

    public static final int color_444E5D = 0x7f0600b9;

    public static final int color_9B9EA4 = 0x7f060103;

    public static final int color_CC3B4453 = 0x7f06011c;

    public static final int color_fe3d2f = 0x7f06020d;

    public static final int new_theme_text_red = 0x7f060694;

    public static final int selector_white_black_text = 0x7f06074c;
  }

  public static final class ViewIds {

    public static final int cl_sport_plan_reminder = 0x7f090345;

    public static final int cl_system_notification_tip = 0x7f090347;

    public static final int end_guide_line = 0x7f0905bb;

    public static final int fl_system_notification_tip = 0x7f090694;

    public static final int group_push_menu = 0x7f090737;

    public static final int include_layout = 0x7f090935;

    public static final int iv_local_menu = 0x7f090b03;

    public static final int iv_local_menu_status = 0x7f090b04;

    public static final int iv_open_tip_top = 0x7f090b44;

    public static final int iv_system_notification_close = 0x7f090be6;

    public static final int iv_wechat_menu = 0x7f090c3d;

    public static final int iv_wechat_menu_status = 0x7f090c3e;

    public static final int layoutMorning = 0x7f090c7f;

    public static final int layoutNight = 0x7f090c80;

    public static final int layoutNoon = 0x7f090c81;

    public static final int layout_activity_participation_reminder = 0x7f090c88;

    public static final int layout_be_concerned_by_TA = 0x7f090c9c;

    public static final int layout_end_of_menstrual_reminder = 0x7f090cc5;

    public static final int layout_morning = 0x7f090d21;

    public static final int layout_new_comments_received = 0x7f090d2c;

    public static final int layout_new_likes_received = 0x7f090d2d;

    public static final int layout_night = 0x7f090d30;

    public static final int layout_noon = 0x7f090d33;

    public static final int layout_smart_reminder = 0x7f090d81;

    public static final int layout_sport_reminder = 0x7f090d8b;

    public static final int layout_start_menstrual_reminder = 0x7f090d8d;

    public static final int line = 0x7f090dd3;

    public static final int ll_no_sport_reminder = 0x7f090e8c;

    public static final int ll_sport_reminder = 0x7f090ed2;

    public static final int ll_system_notification_tip = 0x7f090edb;

    public static final int recycleview = 0x7f09127a;

    public static final int rl_other_sport_reminder = 0x7f0912b0;

    public static final int ssss = 0x7f09173b;

    public static final int start_guide_line = 0x7f091748;

    public static final int switchMorning = 0x7f091778;

    public static final int switchNight = 0x7f091779;

    public static final int switchNoon = 0x7f09177a;

    public static final int switch_activity_participation_reminder = 0x7f09177b;

    public static final int switch_be_concerned_by_TA = 0x7f09177c;

    public static final int switch_end_of_menstrual_reminder = 0x7f091780;

    public static final int switch_new_comments_received = 0x7f091789;

    public static final int switch_new_likes_received = 0x7f09178a;

    public static final int switch_sport_plan_reminder = 0x7f09178d;

    public static final int switch_sport_reminder = 0x7f09178e;

    public static final int switch_start_menstrual_reminder = 0x7f091790;

    public static final int target_home_scrollview = 0x7f0917f5;

    public static final int target_recipe_reminder_scrollview = 0x7f091800;

    public static final int three_wheel_picker_view = 0x7f091834;

    public static final int time1 = 0x7f091836;

    public static final int tipsLayout = 0x7f091844;

    public static final int title = 0x7f09184b;

    public static final int title_layout = 0x7f091858;

    public static final int train_week_day_layout = 0x7f0918ca;

    public static final int tvMorning = 0x7f0918ff;

    public static final int tvNight = 0x7f091901;

    public static final int tvNoon = 0x7f091902;

    public static final int tvTime2 = 0x7f09190e;

    public static final int tvTime3 = 0x7f09190f;

    public static final int tvTimeMorning = 0x7f091910;

    public static final int tvTimeNight = 0x7f091911;

    public static final int tvTimeNoon = 0x7f091912;

    public static final int tv_activity_participation_reminder = 0x7f091922;

    public static final int tv_activity_participation_reminder_desc = 0x7f091923;

    public static final int tv_activity_reminder = 0x7f091924;

    public static final int tv_be_concerned_by_TA = 0x7f091969;

    public static final int tv_cancel = 0x7f0919ca;

    public static final int tv_confirm = 0x7f091a26;

    public static final int tv_delete = 0x7f091a9b;

    public static final int tv_des = 0x7f091a9f;

    public static final int tv_end_of_menstrual_reminder = 0x7f091adf;

    public static final int tv_interactive_reminder = 0x7f091c75;

    public static final int tv_local_menu = 0x7f091cce;

    public static final int tv_menstrual_reminder = 0x7f091d0c;

    public static final int tv_menstrual_reminder_desc = 0x7f091d0d;

    public static final int tv_new_comments_received = 0x7f091d5d;

    public static final int tv_nnew_likes_received = 0x7f091d6a;

    public static final int tv_open = 0x7f091d8b;

    public static final int tv_open_tip = 0x7f091d8f;

    public static final int tv_other_sport_reminder = 0x7f091d97;

    public static final int tv_reminder_day = 0x7f091e79;

    public static final int tv_reminder_time = 0x7f091e7a;

    public static final int tv_select_weekly_recurring_reminder_date = 0x7f091f21;

    public static final int tv_sport_plan_reminder = 0x7f091f63;

    public static final int tv_step_record = 0x7f091f95;

    public static final int tv_system_notification_open = 0x7f091fae;

    public static final int tv_system_notification_title = 0x7f091faf;

    public static final int tv_time = 0x7f091fde;

    public static final int tv_tip_des = 0x7f091fe7;

    public static final int tv_wechat_menu = 0x7f0920bb;

    public static final int tv_wechat_subscribe_tips = 0x7f0920bc;

    public static final int tv_week_friday = 0x7f0920c2;

    public static final int tv_week_monday = 0x7f0920c4;

    public static final int tv_week_saturday = 0x7f0920cb;

    public static final int tv_week_sunday = 0x7f0920ce;

    public static final int tv_week_thursday = 0x7f0920d2;

    public static final int tv_week_tuesday = 0x7f0920d6;

    public static final int tv_week_wednesday = 0x7f0920d7;

    public static final int view_local_menu = 0x7f0921e3;

    public static final int view_wechat_menu = 0x7f092215;
  }
}
