package com.fenvatia.haoqing.biz.analysis;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_sensor_popup_place_holder;

    static {
      ic_sensor_popup_place_holder = 2131232204;
    }
  }

  public static final class string {
    public static final int app_name = 2131886433;
  }
}
