package com.fenvatia.haoqing.biz.common;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int body_size;

    static {
      body_size = 2130903054;
    }
  }

  public static final class drawable {
    public static final int fascia_course_card_confirm_tip_bg = 2131231408;

    public static final int ic_fascia_course_confirm_logo;

    public static final int ic_fascia_course_confirm_logo_2s;

    static {
      ic_fascia_course_confirm_logo = 2131231872;
      ic_fascia_course_confirm_logo_2s = 2131231873;
    }
  }

  public static final class string {
    public static final int body_size_Arm = 2131886696;

    public static final int body_size_Calf = 2131886698;

    public static final int body_size_Chest = 2131886700;

    public static final int body_size_Hip = 2131886702;

    public static final int body_size_Thigh = 2131886705;

    public static final int body_size_Waist = 2131886708;

    public static final int body_size_WaistHipRatio = 2131886709;

    public static final int click_enter_my_qr_code = 2131886854;

    public static final int click_scan_qr_code = 2131886856;

    public static final int fascia_course_play_card_confirm;

    public static final int fascia_course_play_continue_confirm;

    public static final int gallery = 2131887736;

    public static final int physical_heart_rate_unit;

    public static final int scan_qr_code_flashlight_close_tip;

    public static final int scan_qr_code_flashlight_open_tip;

    public static final int scan_qr_code_invalid;

    public static final int scan_qr_code_no_result;

    public static final int scan_qr_code_tip;

    public static final int setting_my_qr_code = 2131890568;

    public static final int setting_my_qr_code_create_error;

    public static final int setting_my_qr_code_save = 2131890570;

    public static final int setting_my_qr_code_scan = 2131890571;

    public static final int setting_my_qr_code_slogan = 2131890572;

    static {
      fascia_course_play_card_confirm = 2131887387;
      fascia_course_play_continue_confirm = 2131887388;
      physical_heart_rate_unit = 2131889437;
      scan_qr_code_flashlight_close_tip = 2131890212;
      scan_qr_code_flashlight_open_tip = 2131890213;
      scan_qr_code_invalid = 2131890214;
      scan_qr_code_no_result = 2131890215;
      scan_qr_code_tip = 2131890216;
      setting_my_qr_code_create_error = 2131890569;
    }
  }
}
