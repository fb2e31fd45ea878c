package com.fenvatia.maiutils;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int center = 2131296959;

    public static final int left = 2131299784;
    public static final int right = 2131301021;
  }


  public static final class string {

    public static final int app_name = 2131886433;

    public static final int word_total = 2131891783;

    public static final int one = 2131889243;

    public static final int two = 2131891202;

    public static final int three = 2131891062;

    public static final int four = 2131887731;

    public static final int five = 2131887686;

    public static final int six = 2131890648;

    public static final int yesterday = 2131891787;

    public static final int today = 2131891086;

    public static final int fri1 = 2131887734;

    public static final int mon1 = 2131888880;

    public static final int tue1 = 2131891200;

    public static final int wed1 = 2131891438;

    public static final int thu1 = 2131891071;

    public static final int sat1 = 2131890117;

    public static final int sun1 = 2131890985;

    public static final int setting_kg = 2131890552;

    public static final int setting_jin = 2131890551;
    public static final int setting_lb = 2131890553;

    public static final int num = 2131889195;

    public static final int month = 2131888887;

    public static final int day = 2131887045;

    public static final int week = 2131891440;

    public static final int year = 2131891784;

    public static final int day_of_month = 2131887046;

    public static final int now_day = 2131889193;

    public static final int one_day_time_am = 2131889244;
    public static final int one_day_time_dawn = 2131889245;
    public static final int one_day_time_noon = 2131889248;
    public static final int one_day_time_morning = 2131889247;
    public static final int one_day_time_evening = 2131889246;
    public static final int one_day_time_pm = 2131889249;


    public static final int btnCancel = 2131886761;

    public static final int btnYes = 2131886765;


  }


  public static final class styleable {
    public static final int WheelPicker_wheel_atmospheric = 0;
    public static final int WheelPicker_wheel_curtain = 1;
    public static final int WheelPicker_wheel_curtain_color = 2;
    public static final int WheelPicker_wheel_curved = 3;
    public static final int WheelPicker_wheel_cyclic = 4;
    public static final int WheelPicker_wheel_data = 5;
    public static final int WheelPicker_wheel_indicator = 6;
    public static final int WheelPicker_wheel_indicator_color = 7;
    public static final int WheelPicker_wheel_indicator_marginLeft = 8;
    public static final int WheelPicker_wheel_indicator_marginRight = 9;
    public static final int WheelPicker_wheel_indicator_size = 10;
    public static final int WheelPicker_wheel_item_align = 11;
    public static final int WheelPicker_wheel_item_space = 12;
    public static final int WheelPicker_wheel_item_text_color = 13;
    public static final int WheelPicker_wheel_item_text_size = 14;
    public static final int WheelPicker_wheel_line_color = 15;
    public static final int WheelPicker_wheel_line_height = 16;
    public static final int WheelPicker_wheel_maximum_width_text = 17;
    public static final int WheelPicker_wheel_maximum_width_text_position = 18;
    public static final int WheelPicker_wheel_same_width = 19;
    public static final int WheelPicker_wheel_selected_item_background = 20;
    public static final int WheelPicker_wheel_selected_item_background_color = 21;
    public static final int WheelPicker_wheel_selected_item_position = 22;
    public static final int WheelPicker_wheel_selected_item_text_color = 23;
    public static final int WheelPicker_wheel_visible_item_count = 24;
    public static final int[] WheelPicker = new int[]{2130971150, 2130971152, 2130971157, 2130971158, 2130971162, 2130971164, 2130971170, 2130971174, 2130971175, 2130971176, 2130971177, 2130971186, 2130971187, 2130971188, 2130971189, 2130971191, 2130971192, 2130971195, 2130971196, 2130971202, 2130971204, 2130971205, 2130971206, 2130971207, 2130971213};
  }

  public static final class attr {
    public static final int wheel_atmospheric = 2130971150;

    public static final int wheel_curtain = 2130971152;

    public static final int wheel_curtain_color = 2130971157;

    public static final int wheel_curved = 2130971158;

    public static final int wheel_cyclic = 2130971162;

    public static final int wheel_data = 2130971164;

    public static final int wheel_indicator = 2130971170;

    public static final int wheel_indicator_color = 2130971174;

    public static final int wheel_indicator_marginLeft = 2130971175;

    public static final int wheel_indicator_marginRight = 2130971176;

    public static final int wheel_indicator_size = 2130971177;

    public static final int wheel_item_align = 2130971186;

    public static final int wheel_item_space = 2130971187;

    public static final int wheel_item_text_color = 2130971188;

    public static final int wheel_item_text_size = 2130971189;

    public static final int wheel_line_color = 2130971191;

    public static final int wheel_line_height = 2130971192;

    public static final int wheel_maximum_width_text = 2130971195;

    public static final int wheel_maximum_width_text_position = 2130971196;

    public static final int wheel_same_width = 2130971202;

    public static final int wheel_selected_item_background = 2130971204;

    public static final int wheel_selected_item_background_color = 2130971205;

    public static final int wheel_selected_item_position = 2130971206;

    public static final int wheel_selected_item_text_color = 2130971207;

    public static final int wheel_visible_item_count = 2130971213;
  }
}
