package com.fenvatia.haoqing.scale.export;

/**
 * Convenience class that offers access to the resource IDs used in this library.
 */
public final class R {
  private R() {}

  /** String resources. */
  public static final class string {
    public static final int newly = 2131889154;
    public static final int weight_compare_no_data = 2131891517;
    public static final int yesterday = 2131891787;
    public static final int before_yesterday = 2131886549;
    public static final int main_weight_compare_desc1 = 2131888622;
    public static final int datys_ago = 2131887044;
    public static final int one_day_time_noon = 2131889248;
    public static final int one_day_time_dawn = 2131889245;
    public static final int one_day_time_evening = 2131889246;
    public static final int one_day_time_morning = 2131889247;
    public static final int same_segment = 2131890115;
    public static final int one_day_time_am = 2131889244;
    public static final int one_day_time_pm = 2131889249;
    public static final int minuteAgo = 2131888876;
    public static final int hourAgo = 2131888324;
  }
}
