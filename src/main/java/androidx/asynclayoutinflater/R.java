package androidx.asynclayoutinflater;

public final class R {
  private R() {}

  public static final class attr {
    public static final int alpha = 2130968660;

    public static final int font = 2130969467;

    public static final int fontProviderAuthority = 2130969469;

    public static final int fontProviderCerts = 2130969470;

    public static final int fontProviderFetchStrategy = 2130969472;

    public static final int fontProviderFetchTimeout = 2130969473;

    public static final int fontProviderPackage = 2130969474;

    public static final int fontProviderQuery = 2130969475;

    public static final int fontStyle = 2130969477;

    public static final int fontVariationSettings = 2130969478;

    public static final int fontWeight = 2130969479;

    public static final int ttcIndex = 2130971046;
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131101338;

    public static final int notification_icon_bg_color = 2131101339;

    public static final int ripple_material_light = 2131101417;

    public static final int secondary_text_default_material_light = 2131101483;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165338;

    public static final int compat_button_inset_vertical_material = 2131165339;

    public static final int compat_button_padding_horizontal_material = 2131165340;

    public static final int compat_button_padding_vertical_material = 2131165341;

    public static final int compat_control_corner_material = 2131165342;

    public static final int compat_notification_large_icon_max_height = 2131165343;

    public static final int compat_notification_large_icon_max_width = 2131165344;

    public static final int notification_action_icon_size = 2131166554;

    public static final int notification_action_text_size = 2131166555;

    public static final int notification_big_circle_margin = 2131166556;

    public static final int notification_content_margin_start = 2131166557;

    public static final int notification_large_icon_height = 2131166558;

    public static final int notification_large_icon_width = 2131166559;

    public static final int notification_main_column_padding_top = 2131166560;

    public static final int notification_media_narrow_margin = 2131166561;

    public static final int notification_right_icon_size = 2131166562;

    public static final int notification_right_side_padding_top = 2131166563;

    public static final int notification_small_icon_background_padding = 2131166564;

    public static final int notification_small_icon_size_as_large = 2131166565;

    public static final int notification_subtext_size = 2131166566;

    public static final int notification_top_pad = 2131166567;

    public static final int notification_top_pad_large_text = 2131166568;
  }

  public static final class drawable {
    public static final int notification_action_background = 2131232999;

    public static final int notification_bg = 2131233000;

    public static final int notification_bg_low = 2131233001;

    public static final int notification_bg_low_normal = 2131233002;

    public static final int notification_bg_low_pressed = 2131233003;

    public static final int notification_bg_normal = 2131233004;

    public static final int notification_bg_normal_pressed = 2131233005;

    public static final int notification_icon_background = 2131233006;

    public static final int notification_template_icon_bg = 2131233008;

    public static final int notification_template_icon_low_bg = 2131233009;

    public static final int notification_tile_bg = 2131233010;

    public static final int notify_panel_notification_icon_bg = 2131233011;
  }

  public static final class id {
    public static final int action_container = 2131296349;

    public static final int action_divider = 2131296351;

    public static final int action_image = 2131296352;

    public static final int action_text = 2131296361;

    public static final int actions = 2131296363;

    public static final int async = 2131296569;

    public static final int blocking = 2131296703;

    public static final int chronometer = 2131297010;

    public static final int forever = 2131297980;

    public static final int icon = 2131298399;

    public static final int icon_group = 2131298401;

    public static final int info = 2131298655;

    public static final int italic = 2131298684;

    public static final int line1 = 2131299796;

    public static final int line3 = 2131299797;

    public static final int normal = 2131300661;

    public static final int notification_background = 2131300669;

    public static final int notification_main_column = 2131300670;

    public static final int notification_main_column_container = 2131300671;

    public static final int right_icon = 2131301029;

    public static final int right_side = 2131301030;

    public static final int tag_transition_group = 2131302373;

    public static final int tag_unhandled_key_event_manager = 2131302374;

    public static final int tag_unhandled_key_listeners = 2131302375;

    public static final int text = 2131302415;

    public static final int text2 = 2131302417;

    public static final int time = 2131302453;

    public static final int title = 2131302475;
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131361873;
  }

  public static final class layout {
    public static final int notification_action = 2131494384;

    public static final int notification_action_tombstone = 2131494385;

    public static final int notification_template_custom_big = 2131494392;

    public static final int notification_template_icon_group = 2131494393;

    public static final int notification_template_part_chronometer = 2131494397;

    public static final int notification_template_part_time = 2131494398;
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131890960;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131952293;

    public static final int TextAppearance_Compat_Notification_Info = 2131952294;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131952296;

    public static final int TextAppearance_Compat_Notification_Time = 2131952299;

    public static final int TextAppearance_Compat_Notification_Title = 2131952301;

    public static final int Widget_Compat_NotificationActionContainer = 2131952838;

    public static final int Widget_Compat_NotificationActionText = 2131952839;
  }

  public static final class styleable {
    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int ColorStateListItem_lStar = 4;

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;

    public static final int[] ColorStateListItem = new int[] {
      16843173, 16843551, 16844359, 2130968660, 2130969666
    };

    public static final int[] FontFamily = new int[] {
      2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476
    };

    public static final int[] FontFamilyFont = new int[] {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969467, 2130969477, 2130969478, 
      2130969479, 2130971046
    };

    public static final int[] GradientColor = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 
      16844048, 16844049, 16844050, 16844051
    };

    public static final int[] GradientColorItem = new int[] {
      16843173, 16844052
    };
  }
}
