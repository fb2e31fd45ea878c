package com.fenvatia.haoqing.app.mall;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black_gray = 0x7f060061;

    public static final int guide_bottom_line_color = 0x7f06028c;

    public static final int guide_error_red = 0x7f06028d;

    public static final int mall_colorPrimary = 0x7f06058e;

    public static final int mall_colorPrimaryDark = 0x7f06058f;

    public static final int mall_new_user_failure_color = 0x7f060590;

    public static final int mall_new_user_welfare_color = 0x7f060591;

    public static final int mall_title_bar_bg = 0x7f060592;

    public static final int rope_web_tab = 0x7f0606ed;

    public static final int rope_web_tab1 = 0x7f0606ee;

    public static final int rope_web_tab2 = 0x7f0606ef;

    public static final int rope_web_tab3 = 0x7f0606f0;

    public static final int search_hint_gray = 0x7f060729;
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070051;

    public static final int activity_vertical_margin = 0x7f070052;

    public static final int app_title_height = 0x7f070091;
  }

  public static final class drawable {
    public static final int btn_close = 0x7f080159;

    public static final int ic_mall_search = 0x7f08053e;

    public static final int ic_mall_welfare_action_btn = 0x7f08053f;

    public static final int ic_mall_welfare_bg = 0x7f080540;

    public static final int ic_mall_welfare_gift = 0x7f080541;

    public static final int ic_mall_welfare_intro = 0x7f080542;

    public static final int ic_mall_welfare_result = 0x7f080543;

    public static final int ic_mall_welfare_star = 0x7f080544;

    public static final int mall_btn_back = 0x7f0807a2;

    public static final int paymethod_alipay = 0x7f0808f9;

    public static final int paymethod_wx = 0x7f0808fa;

    public static final int shape_shop_search_bg = 0x7f080cca;
  }

  public static final class id {
      public static final int back_iv = 0x7f09015b;

      public static final int back_ll = 0x7f09015e;

      public static final int btnDivider = 0x7f09023a;

      public static final int btn_share = 0x7f09026e;

      public static final int center_title_tv = 0x7f0902c8;

      public static final int cl_shop_home = 0x7f090342;

      public static final int close_iv = 0x7f09036a;

      public static final int container = 0x7f0903ad;

      public static final int evaluate_no = 0x7f0905ec;

      public static final int evaluate_yes = 0x7f0905ed;

      public static final int group_mall_welfare_result_success = 0x7f090724;

      public static final int iv_coupons = 0x7f090a31;

      public static final int iv_mall_search = 0x7f090b0c;

      public static final int iv_mall_welfare_result = 0x7f090b0d;

      public static final int iv_mall_welfare_result_bg = 0x7f090b0e;

      public static final int ll_search = 0x7f090eb6;

      public static final int mall_root = 0x7f090f65;

      public static final int mall_welfare = 0x7f090f66;

      public static final int pag_mall_welfare = 0x7f09118f;

      public static final int right_title_tv = 0x7f0912a7;

      public static final int rv_mall_welfare_coupon_list = 0x7f091448;

      public static final int tb_toolbar = 0x7f09180e;

      public static final int title_below_line = 0x7f091854;

      public static final int tv_mall_home_sub_title = 0x7f091cde;

      public static final int tv_mall_home_title = 0x7f091cdf;

      public static final int tv_mall_welfare_receive = 0x7f091ce0;

      public static final int tv_mall_welfare_receive_failure = 0x7f091ce1;

      public static final int tv_mall_welfare_result = 0x7f091ce2;

      public static final int tv_mall_welfare_title = 0x7f091ce3;

      public static final int tv_mall_welfare_use = 0x7f091ce4;

      public static final int tv_search_value = 0x7f091f12;

      public static final int youzan_webview = 0x7f09231c;
  }

  public static final class layout {
    public static final int activity_youzan_mall = 0x7f0c0128;

    public static final int dialog_evaluate_confirm = 0x7f0c01fa;

    public static final int dialog_mall_coupon_list = 0x7f0c0221;

    public static final int dialog_mall_welfare = 0x7f0c0222;

    public static final int fragment_youzan_mall = 0x7f0c02e9;

    public static final int item_mall_coupons = 0x7f0c041c;
  }

  public static final class string {
    public static final int commit_evaluation = 0x7f12031f;

    public static final int evaluation_close = 0x7f1204a3;

    public static final int evaluation_continue = 0x7f1204a4;

    public static final int evaluation_desc = 0x7f1204a5;

    public static final int history_order = 0x7f120889;

    public static final int mall_app_name = 0x7f1209f1;

    public static final int mall_home_sub_title = 0x7f1209f2;

    public static final int mall_home_title = 0x7f1209f3;

    public static final int mall_new_user_receive = 0x7f1209f4;

    public static final int mall_new_user_receive_failure = 0x7f1209f5;

    public static final int mall_new_user_use = 0x7f1209f6;

    public static final int mall_new_user_welfare_result = 0x7f1209f7;

    public static final int mall_new_user_welfare_title = 0x7f1209f8;
  }

  public static final class style {
    public static final int MallAppTheme = 0x7f130185;

    public static final int welfare_coupons_result_anim = 0x7f130768;
  }
}
