package com.fenvatia.haoqing.base.common;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int bbs_notwork_fatman=2131230938;
    public static final int common_done_white=2131231118;
    public static final int common_error_white=2131231120;
    public static final int ic_visitor_default_avatar=2131232407;
    public static final int ic_visitor_default_tip=2131232408;
    public static final int loading=2131232617;
    public static final int progressbarbg=2131233134;
    public static final int shape_black60_8dp_bg=2131233709;
    public static final int ym_web_loading_progessbar_bg=2131234556;
  }

  public static final class Ids {
    public static final int back_iv=2131296603;
    public static final int back_ll=2131296606;
    public static final int base_loading_dialog_progress=2131296622;
    public static final int base_loading_dialog_result_img=2131296623;
    public static final int base_loading_dialog_text=2131296624;
    public static final int center_title_tv=2131296968;
    public static final int close_iv=2131297130;
    public static final int content=2131297213;
    public static final int imageView=2131298549;
    public static final int ll_content=2131299872;
    public static final int loading_progress=2131300119;
    public static final int nonVideoLayout=2131300658;
    public static final int notNetworkTv=2131300663;
    public static final int notworkView=2131300672;
    public static final int tb_toolbar=2131302414;
    public static final int webView=2131305017;
  }

  public static final class layout {
    public static final int base_activity_loading_dialog=2131493225;
    public static final int ym_activity_base_web=2131494751;
    public static final int ym_fragment_native_webview=2131494752;
    public static final int ym_web_layout_not_network=2131494765;
  }

  public static final class string {
    public static final int not_network=2131889183;
    public static final int visitor_cancel_login=2131891391;
    public static final int visitor_def_name=2131891392;
    public static final int visitor_delay_login=2131891393;
    public static final int visitor_to_login=2131891397;
    public static final int visitor_login_tip=2131891395;
    public static final int visitor_login_title=2131891396;
    public static final int visitor_warning_tip=2131891398;
    public static final int webLoding=2131891406;
    public static final int web_notwork_tip=2131891409;
    public static final int web_notwork_title=2131891410;
  }

  public static final class style {
    public static final int AnimationActivity=2131951634;
    public static final int LoadingTheme=2131952004;
    public static final int ThemeActivity=2131952592;
    public static final int dialog=2131953322;
    public static final int main_share_theme=2131953376;
    public static final int new_line=2131953386;
  }
}
