package com.fenvatia.haoqing.webview;

public final class R {
  
  private R() {
  }
  
  public static final class drawable {
    public static final int bbs_video_loading_progessbar_bg=2131230944;
    public static final int webview_news_share=2131234383;
  }
  
  public static final class Id {
    public static final int back_iv=2131296603;
    public static final int back_iv2=2131296604;
    public static final int back_ll=2131296606;
    public static final int bbs_share_button=2131296645;
    public static final int center_title_tv=2131296968;
    public static final int close_iv=2131297130;
    public static final int close_ll=2131297132;
    public static final int content=2131297213;
    public static final int imageView=2131298549;
    public static final int layout_not_network=2131299636;
    public static final int ll_content_bg=2131299873;
    public static final int loading_progress=2131300119;
    public static final int nonVideoLayout=2131300658;
    public static final int notNetworkTv=2131300663;
    public static final int notworkView=2131300672;
    public static final int rightText=2131301024;
    public static final int rotationLoadingView=2131301262;
    public static final int tb_toolbar=2131302414;
    public static final int webView=2131305017;
  }
  
  public static final class layout {
    public static final int fragment_native_webview=2131493538;
    public static final int layout_not_network=2131494165;
    public static final int officialewebsite=2131494401;
  }
  
  public static final class string {
    public static final int copy_words=2131886901;
    public static final int health_week_report=2131888085;
    public static final int help=2131888093;
    public static final int officalWebSite=2131889239;
    public static final int officalWeibo=2131889240;
    public static final int scale_guide_to_bind=2131890172;
    public static final int web_file_chooser_camera=2131891407;
    public static final int web_file_chooser_gallery=2131891408;
    public static final int web_save_image_failure=2131891411;
    public static final int web_save_image_success=2131891412;
    public static final int fenvaTiaCommunity=2131891892;
  }
  
}
