package com.fenvatia.maiwidget;

public final class R {

    private R() {}

    public static final class attr {
        /** 锚点动画 发射开始颜色 */
        public static final int anchor_zoom_color = 0x7f04005c;
        /** 锚点动画 duration */
        public static final int anchor_zoom_duration = 0x7f04005d;
        /** 锚点动画 发射半径的最大值 */
        public static final int anchor_zoom_end_radius = 0x7f04005e;
        /** 锚点动画 发射开始半径 */
        public static final int anchor_zoom_start_radius = 0x7f04005f;
        /** 多尺寸大小*/
        public static final int auto_multi_text_size = 0x7f04007e;
        /** 单尺寸大小*/
        public static final int auto_normal_text_size = 0x7f04007f;
        /** 电池工具 电池框颜色 */
        public static final int battery_box_color = 0x7f0400c8;
        /** 电池头部颜色 */
        public static final int battery_header_color = 0x7f0400c9;
        /** 低电量颜色 */
        public static final int battery_low_color = 0x7f0400ca;
        /** 低电量比例 */
        public static final int battery_low_limit_percent = 0x7f0400cb;
        /** 普通颜色 */
        public static final int battery_normal_color = 0x7f0400cc;
        public static final int bindwaveview_color = 0x7f0400dd;
        /** 区块背景色 */
        public static final int block_bg = 0x7f0400df;
        /** 虚线间隔 */
        public static final int block_dash_gap = 0x7f0400e0;
        /** 虚线宽度 */
        public static final int block_dash_width = 0x7f0400e1;
        /** 区块按下时的透明度 */
        public static final int block_press_alpha = 0x7f0400e2;
        /** 区块圆角半径 */
        public static final int block_radius = 0x7f0400e3;
        /** 区块边框颜色 */
        public static final int block_stroke_color = 0x7f0400e4;
        /** 区块边框宽度 */
        public static final int block_stroke_width = 0x7f0400e5;
        /** 圆角数值 */
        public static final int corner_radius = 0x7f040257;
        /** 名称 */
        public static final int itemName = 0x7f040428;
        /** 进度 背景色 */
        public static final int mpv_background_color = 0x7f0405c3;
        /** 进度 进度最大值 */
        public static final int mpv_max = 0x7f0405c4;
        /** 进度 进度数值 */
        public static final int mpv_progress = 0x7f0405c5;
        /** 进度 进度颜色 */
        public static final int mpv_progress_color = 0x7f0405c6;
        /** 是否开启进度渐变色 */
        public static final int mpv_progress_gradient_enable = 0x7f0405c7;
        /** 进度渐变-结束颜色 */
        public static final int mpv_progress_gradient_end_color = 0x7f0405c8;
        /** 进度渐变-开始颜色 */
        public static final int mpv_progress_gradient_start_color = 0x7f0405c9;
        /** 进度 进度高度 */
        public static final int mpv_progress_height = 0x7f0405ca;
        /** 是否开启强制最小宽度 */
        public static final int mpv_progress_minimum_progress_enable = 0x7f0405cb;
        /** 强制最小宽度是否从原点开始 */
        public static final int mpv_progress_minimum_progress_from_zero_enable = 0x7f0405cc;
        /** 强制最小宽度值 */
        public static final int mpv_progress_minimum_progress_width = 0x7f0405cd;
        /** 图片 */
        public static final int setImage = 0x7f0407a9;
        /** 大气特效 */
        public static final int wheel_atmospheric = 0x7f040a0e;
        public static final int wheel_curtain = 0x7f040a10;
        public static final int wheel_curtain_color = 0x7f040a15;
        /** 中间选中文字曲率效果*/
        public static final int wheel_curved = 0x7f040a16;
        /** 循环滚动*/
        public static final int wheel_cyclic = 0x7f040a1a;
        /**滚轮实例数据列表*/
        public static final int wheel_data = 0x7f040a1c;
        /** 显示与选中文字上下方的指示器*/
        public static final int wheel_indicator = 0x7f040a22;
        /** 设置指示器颜色*/
        public static final int wheel_indicator_color = 0x7f040a26;
        /** 设置指示器 marginLeft*/
        public static final int wheel_indicator_marginLeft = 0x7f040a27;
        /** 设置指示器 marginRight*/
        public static final int wheel_indicator_marginRight = 0x7f040a28;
        /** 设置指示器尺寸大小*/
        public static final int wheel_indicator_size = 0x7f040a29;
        /** item选项左右对齐*/
        public static final int wheel_item_align = 0x7f040a32;
        /** item选项间距*/
        public static final int wheel_item_space = 0x7f040a33;
        /** item选项文字的颜色*/
        public static final int wheel_item_text_color = 0x7f040a34;
        /** item选项文字的尺寸大小*/
        public static final int wheel_item_text_size = 0x7f040a35;
        /** 上下线的颜色*/
        public static final int wheel_line_color = 0x7f040a37;
        /** 上下线的间距*/
        public static final int wheel_line_height = 0x7f040a38;
        /** 设置文字最大宽度*/
        public static final int wheel_maximum_width_text = 0x7f040a3b;
        /** 设置最大宽度文字的位置*/
        public static final int wheel_maximum_width_text_position = 0x7f040a3c;
        /** item选项宽度与最大选项宽度持平*/
        public static final int wheel_same_width = 0x7f040a42;
        /** 选中项背景*/
        public static final int wheel_selected_item_background = 0x7f040a44;
        /** 选中项背景*/
        public static final int wheel_selected_item_background_color = 0x7f040a45;
        /** 选中位置*/
        public static final int wheel_selected_item_position = 0x7f040a46;
        /** 选中项文字颜色*/
        public static final int wheel_selected_item_text_color = 0x7f040a47;
        /** 可视item的项数*/
        public static final int wheel_visible_item_count = 0x7f040a4d;
    }
    public static final class color {
        /** 透明度 */
        public static final int widget_alpha = 0x7f0607ee;
        public static final int widget_black_50 = 0x7f0607f0;
        public static final int widget_black_60 = 0x7f0607f1;
        public static final int widget_black_70 = 0x7f0607f2;
        public static final int widget_black_dark = 0x7f0607f3;
        public static final int widget_center_toast_background_color = 0x7f0607f4;
        public static final int widget_center_toast_text_color = 0x7f0607f5;
        public static final int widget_color_90939A = 0x7f0607f6;
        public static final int widget_color_EFF0F1 = 0x7f0607f7;
        public static final int widget_color_F4F4F4 = 0x7f0607f8;
        public static final int widget_custom_dialog_text_blue = 0x7f0607f9;
        public static final int widget_gray33 = 0x7f0607fa;
        public static final int widget_gray66 = 0x7f0607fb;
        public static final int widget_hotgroup_edit_fans_divider_bg = 0x7f0607fc;
        public static final int widget_main_body_data_no_data_grey = 0x7f0607fd;
        public static final int widget_main_body_data_normal = 0x7f0607fe;
        public static final int widget_new_line_color = 0x7f0607ff;
        public static final int widget_red_FE3D2F = 0x7f060805;
        public static final int widget_selector_new_theme_gray_text = 0x7f060806;
        public static final int widget_setting_line = 0x7f060807;
        public static final int widget_skin_new_theme_blue = 0x7f060808;
        public static final int widget_skin_new_theme_blue_10 = 0x7f060809;
        public static final int widget_theme_text_color = 0x7f06080a;
        public static final int widget_theme_text_color_30 = 0x7f06080b;
        public static final int widget_theme_text_color_50 = 0x7f06080c;
        public static final int widget_theme_text_color_70 = 0x7f06080d;
        public static final int widget_transparent = 0x7f06080e;
        public static final int widget_vis_yellow = 0x7f06080f;
        public static final int widget_white = 0x7f060810;
        public static final int widget_white42 = 0x7f060811;
        public static final int widget_white50 = 0x7f060812;
        public static final int widget_white_F8F9FB = 0x7f060813;
    }
    public static final class drawable {
        public static final int widget_click_dark_selector = 0x7f080eb4;
        public static final int widget_common_error_white = 0x7f080eb5;
        public static final int widget_common_time_picker_bg = 0x7f080eb6;
        public static final int widget_ic_shadow_bg = 0x7f080ec1;
        /** 通用选中效果 */
        public static final int widget_item_dot_selected = 0x7f080ece;
        /** 通用未选中效果 */
        public static final int widget_item_dot_unselected = 0x7f080ecf;
        public static final int widget_loading = 0x7f080ed0;
        public static final int widget_main_body_no_data_bg = 0x7f080ed1;
        public static final int widget_progressbarbg = 0x7f080ed2;
        /** 筛选弹出窗点击效果 */
        public static final int widget_selector_filter_bg = 0x7f080ed8;
        /** 圆角背景 */
        public static final int widget_shape_black60_8dp_bg = 0x7f080ed9;
        public static final int widget_shape_food_detail_block_bg = 0x7f080eda;
        public static final int widget_shape_white_10_bg = 0x7f080edb;
        public static final int widget_skin_shape_new_theme_blue_25 = 0x7f080edc;
        public static final int widget_ymdialog_yesorno_no_btn_bg_25 = 0x7f080edd;
    }
    public static final class id {
        public static final int bottom_line = 0x7f090224;
        public static final int btnDivider = 0x7f09023a;
        public static final int center = 0x7f0902bf;
        public static final int center_divider_line = 0x7f0902c3;
        public static final int dotLayout = 0x7f0904c7;
        public static final int item_image = 0x7f09098f;
        public static final int ll_content = 0x7f090e20;
        public static final int name_text = 0x7f0910f3;
        public static final int rope_common_time_picker_bg_view = 0x7f0912c0;
        /** 取消按钮 */
        public static final int rope_common_time_picker_btn_back_tv = 0x7f0912c1;
        /** 确定按钮 */
        public static final int rope_common_time_picker_btn_save_tv = 0x7f0912c2;
        /** 本体根布局 */
        public static final int rope_common_time_picker_content = 0x7f0912c3;
        public static final int rope_common_time_picker_titleRl = 0x7f0912c4;
        /** [widget_common_time_picker_layout]title */
        public static final int rope_common_time_picker_title_tv = 0x7f0912c5;
        public static final int rope_common_time_picker_top_view = 0x7f0912c6;
        public static final int rope_common_time_picker_tv_second = 0x7f0912c7;
        public static final int rope_common_time_picker_wheel_hour = 0x7f0912c8;
        public static final int rope_common_time_picker_wheel_hour_layout = 0x7f0912c9;
        public static final int rope_common_time_picker_wheel_minute = 0x7f0912ca;
        public static final int rope_common_time_picker_wheel_minute_layout = 0x7f0912cb;
        public static final int rope_common_time_picker_wheel_second = 0x7f0912cc;
        public static final int rope_common_time_picker_wheel_second_layout = 0x7f0912cd;
        public static final int rope_common_time_picker_wheel_tv_hour = 0x7f0912ce;
        public static final int rope_common_time_picker_wheel_tv_minute = 0x7f0912cf;
        public static final int status_bg = 0x7f091754;
        public static final int status_null = 0x7f091755;
        public static final int status_text = 0x7f091756;
        public static final int three_wheel_picker_view = 0x7f091834;
        public static final int tv_cancel = 0x7f0919ca;
        public static final int tv_confirm = 0x7f091a26;
        public static final int tv_desc = 0x7f091aa2;
        /** 筛选弹窗条目 */
        public static final int tv_filter_1 = 0x7f091b6f;
        public static final int tv_filter_2 = 0x7f091b70;
        public static final int tv_title = 0x7f091fed;
        public static final int viewPager = 0x7f0921b5;
        /** dialog yesorno title */
        public static final int txtDlgTitle = 0x7f092160;
        //message
        public static final int txtDlgShowMsg = 0x7f09215f;
        //ok
        public static final int txtDlgBtnYes = 0x7f09215e;
        //cancel
        public static final int txtDlgBtnNo = 0x7f09215d;
        public static final int left = 0x7f090dc8;
        public static final int right = 0x7f09129d;
        public static final int tab_item_indicator = 0x7f0917b1;
        public static final int tab_item_text = 0x7f0917b2;
        public static final int enhance_tab_view = 0x7f0905bd;

        public static final int value_text = 0x7f0921a3;//body param item layout value_text

    }
    public static final class layout {
        /** 日期-时间 */
        public static final int widget_common_time_picker_layout = 0x7f0c0750;
        public static final int widget_dialog_bottom = 0x7f0c0751;
        /** 对话框 */
        public static final int widget_dialog_new_theme_blue_tip = 0x7f0c0752;
        /** 增强型标签Item item*/
        public static final int widget_enhance_tab_item_layout = 0x7f0c0753;
        public static final int widget_enhance_tab_layout = 0x7f0c0754;
        public static final int widget_layout_time_selection_control = 0x7f0c0756;
        public static final int widget_main_base_layout_slideshow = 0x7f0c0757;
        public static final int widget_main_flow_body_param_item_layout = 0x7f0c0758;
        public static final int widget_popu_filter = 0x7f0c0759;
        public static final int widget_ymdialog_yesorno = 0x7f0c075a;
    }
    public static final class string {
        // 取消
        public static final int widget_btnCancel = 0x7f121625;
        // 确定
        public static final int widget_btnYes = 0x7f121626;
    }
    public static final class style {
        public static final int widget_dialog = 0x7f13076a;
    }
    public static final class styleable {
        /** 锚点动画 */
        public static final int[] AnchorZoomView = { 0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f04005f };
        public static final int AnchorZoomView_anchor_zoom_color = 0;
        public static final int AnchorZoomView_anchor_zoom_duration = 1;
        public static final int AnchorZoomView_anchor_zoom_end_radius = 2;
        public static final int AnchorZoomView_anchor_zoom_start_radius = 3;
        /** 自适应TextView */
        public static final int[] AutoSizeTextView = { 0x7f04007e, 0x7f04007f };
        /** 多尺寸大小 */
        public static final int AutoSizeTextView_auto_multi_text_size = 0;
        /** 单尺寸大小 */
        public static final int AutoSizeTextView_auto_normal_text_size = 1;
        /** 电池工具 */
        public static final int[] BatteryView = { 0x7f0400c8, 0x7f0400c9, 0x7f0400ca,
                0x7f0400cb, 0x7f0400cc };
        // 电池工具 电池框颜色
        public static final int BatteryView_battery_box_color = 0;
        // 电池头部颜色
        public static final int BatteryView_battery_header_color = 1;
        // 低电量颜色
        public static final int BatteryView_battery_low_color = 2;
        // 低电量比例
        public static final int BatteryView_battery_low_limit_percent = 3;
        // 普通颜色
        public static final int BatteryView_battery_normal_color = 4;
        /** 数据管理的项目 */
        public static final int[] BodyComponentItemView = { 0x7f040428, 0x7f0407a9 };
        // 名称
        public static final int BodyComponentItemView_itemName = 0;
        // 图片
        public static final int BodyComponentItemView_setImage = 1;
        public static final int[] CustomBlockLaout = { 0x7f0400df, 0x7f0400e0,
                0x7f0400e1, 0x7f0400e2, 0x7f0400e3, 0x7f0400e4, 0x7f0400e5 };
        public static final int CustomBlockLaout_block_bg = 0;
        public static final int CustomBlockLaout_block_dash_gap = 1;
        public static final int CustomBlockLaout_block_dash_width = 2;
        public static final int CustomBlockLaout_block_press_alpha = 3;
        public static final int CustomBlockLaout_block_radius = 4;
        public static final int CustomBlockLaout_block_stroke_color = 5;
        public static final int CustomBlockLaout_block_stroke_width = 6;
        /** 通用圆角布局 */
        public static final int[] GeneralRoundConstraintLayout = { 0x7f040257 };
        public static final int[] GeneralRoundFrameLayout = { 0x7f040257 };
        public static final int[] GeneralRoundLinearLayout = { 0x7f040257 };
        public static final int[] GeneralRoundRelativeLayout = { 0x7f040257 };
        // 圆角数值
        public static final int GeneralRoundConstraintLayout_corner_radius = 0;
        public static final int GeneralRoundFrameLayout_corner_radius = 0;
        public static final int GeneralRoundLinearLayout_corner_radius = 0;
        public static final int GeneralRoundRelativeLayout_corner_radius = 0;
        /** Theme's custom minimum progress view. */
        public static final int[] MinimumProgressView = { 0x7f0405c3, 0x7f0405c4,
                0x7f0405c5, 0x7f0405c6, 0x7f0405c7, 0x7f0405c8, 0x7f0405c9,
                0x7f0405ca, 0x7f0405cb, 0x7f0405cc, 0x7f0405cd };
        // 进度 背景色
        public static final int MinimumProgressView_mpv_background_color = 0;
        // 进度 最大值
        public static final int MinimumProgressView_mpv_max = 1;
        // 进度 进度
        public static final int MinimumProgressView_mpv_progress = 2;
        // 进度 进度颜色
        public static final int MinimumProgressView_mpv_progress_color = 3;
        // 进度 是否开启渐变
        public static final int MinimumProgressView_mpv_progress_gradient_enable = 4;
        // 进度 渐变色-结束颜色
        public static final int MinimumProgressView_mpv_progress_gradient_end_color = 5;
        // 进度 渐变色-开始颜色
        public static final int MinimumProgressView_mpv_progress_gradient_start_color = 6;
        // 进度 高度
        public static final int MinimumProgressView_mpv_progress_height = 7;
        // 进度 是否开启强制最小宽度
        public static final int MinimumProgressView_mpv_progress_minimum_progress_enable = 8;
        // 进度 进度是否从原点开始
        public static final int MinimumProgressView_mpv_progress_minimum_progress_from_zero_enable = 9;
        // 进度 强制最小宽度值
        public static final int MinimumProgressView_mpv_progress_minimum_progress_width = 10;
        public static final int[] SearchWaveView = { 0x7f0400dd };
        public static final int SearchWaveView_bindwaveview_color = 0;
        /** 滚轮 */
        public static final int[] WheelPicker = { 0x7f040a0e, 0x7f040a10, 0x7f040a15,
                0x7f040a16, 0x7f040a1a, 0x7f040a1c, 0x7f040a22, 0x7f040a26,
                0x7f040a27, 0x7f040a28, 0x7f040a29, 0x7f040a32, 0x7f040a33,
                0x7f040a34, 0x7f040a35, 0x7f040a37, 0x7f040a38, 0x7f040a3b,
                0x7f040a3c, 0x7f040a42, 0x7f040a44, 0x7f040a45, 0x7f040a46,
                0x7f040a47, 0x7f040a4d };
        /** 大气特效 */
        public static final int WheelPicker_wheel_atmospheric = 0;
        public static final int WheelPicker_wheel_curtain = 1;
        public static final int WheelPicker_wheel_curtain_color = 2;
        /** 中间选中文字曲率效果 */
        public static final int WheelPicker_wheel_curved = 3;
        /** 循环滚动 */
        public static final int WheelPicker_wheel_cyclic = 4;
        /** 滚轮实例数据列表 */
        public static final int WheelPicker_wheel_data = 5;
        /** 显示与选中文字上下方的指示器 */
        public static final int WheelPicker_wheel_indicator = 6;
        /** 设置指示器颜色 */
        public static final int WheelPicker_wheel_indicator_color = 7;
        /** 设置指示器 marginLeft */
        public static final int WheelPicker_wheel_indicator_marginLeft = 8;
        /** 设置指示器 marginRight */
        public static final int WheelPicker_wheel_indicator_marginRight = 9;
        /** 设置指示器尺寸大小 */
        public static final int WheelPicker_wheel_indicator_size = 10;
        /** item选项左右对齐 */
        public static final int WheelPicker_wheel_item_align = 11;
        /** item选项间距 */
        public static final int WheelPicker_wheel_item_space = 12;
        /** item选项文字的颜色 */
        public static final int WheelPicker_wheel_item_text_color = 13;
        /** item选项文字的尺寸大小 */
        public static final int WheelPicker_wheel_item_text_size = 14;
        /** 上下线的颜色 */
        public static final int WheelPicker_wheel_line_color = 15;
        /** 上下线的间距 */
        public static final int WheelPicker_wheel_line_height = 16;
        /** 设置文字最大宽度 */
        public static final int WheelPicker_wheel_maximum_width_text = 17;
        /** 设置最大宽度文字的位置 */
        public static final int WheelPicker_wheel_maximum_width_text_position = 18;
        /** item选项宽度与最大选项宽度持平 */
        public static final int WheelPicker_wheel_same_width = 19;
        /** 选中项背景 */
        public static final int WheelPicker_wheel_selected_item_background = 20;
        /** 选中项背景 */
        public static final int WheelPicker_wheel_selected_item_background_color = 21;
        /** 选中位置 */
        public static final int WheelPicker_wheel_selected_item_position = 22;
        /** 选中项文字颜色 */
        public static final int WheelPicker_wheel_selected_item_text_color = 23;
        /** 可视item的项数 */
        public static final int WheelPicker_wheel_visible_item_count = 24;
    }
}
