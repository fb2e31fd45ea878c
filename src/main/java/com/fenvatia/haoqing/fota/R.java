package com.fenvatia.haoqing.fota;

public final class R {
  private R() {
  }

  public static final class id {

    public static final int firmware_device_product_name = 2131297871;

    public static final int firmware_update_already_newest = 2131297872;

    public static final int firmware_update_already_newest_layout = 2131297873;

    public static final int firmware_update_content_layout = 2131297874;

    public static final int firmware_update_has_new_layout = 2131297875;

    public static final int firmware_update_image = 2131297876;

    public static final int firmware_update_info_layout = 2131297877;

    public static final int firmware_update_newest_version_tv = 2131297878;

    public static final int firmware_update_progress_view = 2131297880;

    public static final int firmware_update_text = 2131297881;

    public static final int firmware_update_text_addlayout = 2131297882;

    public static final int firmware_update_text_layout = 2131297883;

    public static final int firmware_updating_layout = 2131297884;

    public static final int title_layout = 2131302488;

    public static final int version = 2131304870;
  }

  public static final class array {

    public static final int firmware_update_failure_content = 2130903123;
  }

  public static final class drawable {

    public static final int ic_fota_update_failure = 2131231981;

    public static final int ic_fota_update_success = 2131231982;
  }

  public static final class layout {

    public static final int activity_fota = 2131492964;
  }

  public static final class string {

    public static final int app_name = 2131886433;

    public static final int firmware_check_updating_desc = 2131887676;

    public static final int firmware_exit_updating = 2131887677;

    public static final int firmware_update_disconnect = 2131887678;

    public static final int firmware_update_failure = 2131887679;

    public static final int firmware_update_success = 2131887680;

    public static final int firmware_updating_desc = 2131887681;

    public static final int firmware_updating_text = 2131887682;

    public static final int firmware_updating_warning_text = 2131887683;

    public static final int firmware_upgrade_low_power = 2131887684;
  }
}
