package com.fenvatia.haoqing.integral;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int bottom_percent = 2130968818;

    public static final int end_color = 2130969323;

    public static final int left_corner_radius = 2130969771;

    public static final int number_size = 2130970171;

    public static final int primary_number = 2130970271;

    public static final int start_color = 2130970743;

    public static final int target_number = 2130970832;
  }

  public static final class drawable {
    public static final int icon_share_invite_friend = 2131232548;

    public static final int shape_integral_hubble_bg_1 = 2131233875;

    public static final int shape_integral_hubble_bg_2 = 2131233876;

    public static final int shape_integral_hubble_bg_3 = 2131233877;

    public static final int shape_integral_hubble_bg_4 = 2131233878;

    public static final int shape_integral_hubble_bg_5 = 2131233879;

    public static final int shape_integral_hubble_bg_6 = 2131233880;
  }

  public static final class Id {
    public static final int btn_ad_close = 2131296837;

    public static final int fl_collect = 2131297909;

    public static final int fl_hubble = 2131297918;

    public static final int fl_integral = 2131297920;

    public static final int fl_integral_hubble = 2131297921;

    public static final int id_integral_hubble_isUp = 2131298455;

    public static final int id_integral_hubble_original_y = 2131298456;

    public static final int id_integral_hubble_step = 2131298457;

    public static final int iv_ball = 2131298783;

    public static final int ll_integral_num = 2131299941;

    public static final int sdv_ad = 2131301942;

    public static final int title_bar = 2131302483;

    public static final int tv_can_use = 2131302857;

    public static final int tv_integral_num = 2131303539;

    public static final int tv_integral_tip = 2131303540;

    public static final int tv_type = 2131304521;

    public static final int tv_value = 2131304543;

    public static final int webView = 2131305017;

    public static final int ym_share_action_region = 2131305207;
  }

  public static final class layout {
    public static final int activity_invite_friend = 2131492991;

    public static final int layout_integral_image_ad = 2131494157;

    public static final int view_integral_ball = 2131494670;

    public static final int view_integral_hubble = 2131494671;
  }

  public static final class string {
    public static final int app_name = 2131886433;

    public static final int notification_open = 2131889190;

    public static final int share_invite_friend_description = 2131890608;

    public static final int share_invite_friend_description_sina = 2131890609;

    public static final int share_invite_friend_title = 2131890610;
  }

  public static final class styleable {
    public static final int MultiScrollNumber_number_size = 0;

    public static final int MultiScrollNumber_primary_number = 1;

    public static final int MultiScrollNumber_target_number = 2;

    public static final int NewUserSeckillButtonView_bottom_percent = 0;

    public static final int NewUserSeckillButtonView_end_color = 1;

    public static final int NewUserSeckillButtonView_left_corner_radius = 2;

    public static final int NewUserSeckillButtonView_start_color = 3;

    public static final int[] MultiScrollNumber = {2130970171, 2130970271, 2130970832};

    public static final int[] NewUserSeckillButtonView = {2130968818, 2130969323, 2130969771, 2130970743};
  }
}
