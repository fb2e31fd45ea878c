package com.fenvatia.haoqing.health;

/**
 * Resource index constants.
 * Holds the styleable attribute indices and their integer arrays for several custom views.
 */
public final class R {

    public static final class styleable {

        public static final int[] BubbleWaveLoadingView = { 2130971125, 2130971126, 2130971127, 2130971128, 2130971129,
                2130971130, 2130971131, 2130971132, 2130971133, 2130971134, 2130971135, 2130971136 };
        public static final int BubbleWaveLoadingView_wb_amplitude = 0;
        public static final int BubbleWaveLoadingView_wb_bg_color = 1;
        public static final int BubbleWaveLoadingView_wb_boder_width = 2;
        public static final int BubbleWaveLoadingView_wb_border_color = 3;
        public static final int BubbleWaveLoadingView_wb_bubble_color = 4;
        public static final int BubbleWaveLoadingView_wb_bubble_max_radius = 5;
        public static final int BubbleWaveLoadingView_wb_bubble_max_size = 6;
        public static final int BubbleWaveLoadingView_wb_bubble_max_speed_y = 7;
        public static final int BubbleWaveLoadingView_wb_bubble_min_radius = 8;
        public static final int BubbleWaveLoadingView_wb_first_wave_color = 9;
        public static final int BubbleWaveLoadingView_wb_progress = 10;
        public static final int BubbleWaveLoadingView_wb_second_wave_color = 11;

        public static final int[] FolderCardLayout = { 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
                2130969408, 2130969409, 2130969410 };
        public static final int FolderCardLayout_fcl_cornerRadius = 0;
        public static final int FolderCardLayout_fcl_endColor = 1;
        public static final int FolderCardLayout_fcl_slopeWidth = 2;
        public static final int FolderCardLayout_fcl_startColor = 3;
        public static final int FolderCardLayout_fcl_strokeColor = 4;
        public static final int FolderCardLayout_fcl_strokeWidth = 5;
        public static final int FolderCardLayout_fcl_tabHeight = 6;
        public static final int FolderCardLayout_fcl_tabWidth = 7;

        public static final int[] MacronutrientSlider = { 2130970064, 2130970070, 2130970076, 2130970077, 2130970078,
                2130970079 };
        public static final int MacronutrientSlider_ms_carbsColor = 0;
        public static final int MacronutrientSlider_ms_fatColor = 1;
        public static final int MacronutrientSlider_ms_proteinColor = 2;
        public static final int MacronutrientSlider_ms_thumbDrawable = 3;
        public static final int MacronutrientSlider_ms_thumbRadius = 4;
        public static final int MacronutrientSlider_ms_trackHeight = 5;

        public static final int[] NutrientTextView = { 2130970926, 2130970927, 2130970928 };
        public static final int NutrientTextView_text_nutrient_name = 0;
        public static final int NutrientTextView_text_nutrient_tag_drawable = 1;
        public static final int NutrientTextView_text_nutrient_unit = 2;

        public static final int[] RoundedTriangleView = { 2130970450, 2130970451, 2130970452, 2130970453, 2130970454 };
        public static final int RoundedTriangleView_rtv_background_color = 0;
        public static final int RoundedTriangleView_rtv_corner_radius = 1;
        public static final int RoundedTriangleView_rtv_triangle_direction = 2;
        public static final int RoundedTriangleView_rtv_triangle_height = 3;
        public static final int RoundedTriangleView_rtv_triangle_width = 4;

        public static final int[] ScanBoxView = { 2130970459, 2130970460, 2130970461, 2130970462, 2130970463,
                2130970464, 2130970465, 2130970466, 2130970467, 2130970468, 2130970469, 2130970470, 2130970471 };
        public static final int ScanBoxView_scan_box_isShowTipText = 0;
        public static final int ScanBoxView_scan_box_isTransparentScanBoxArea = 1;
        public static final int ScanBoxView_scan_box_maskColor = 2;
        public static final int ScanBoxView_scan_box_rectRatio = 3;
        public static final int ScanBoxView_scan_box_rectWidth = 4;
        public static final int ScanBoxView_scan_box_tipBackgroundColor = 5;
        public static final int ScanBoxView_scan_box_tipText = 6;
        public static final int ScanBoxView_scan_box_tipTextColor = 7;
        public static final int ScanBoxView_scan_box_tipTextMargin = 8;
        public static final int ScanBoxView_scan_box_tipTextSize = 9;
        public static final int ScanBoxView_scan_box_toolbarHeight = 10;
        public static final int ScanBoxView_scan_box_topOffset = 11;
        public static final int ScanBoxView_scan_box_verticalBias = 12;

        public static final int[] WaterView = { 2130971105, 2130971106, 2130971107, 2130971108, 2130971109,
                2130971110, 2130971111 };
        public static final int WaterView_waterview_amplitude = 0;
        public static final int WaterView_waterview_offset_increment_value = 1;
        public static final int WaterView_waterview_paint_color_first = 2;
        public static final int WaterView_waterview_paint_color_second = 3;
        public static final int WaterView_waterview_sin_cycle = 4;
        public static final int WaterView_waterview_sleep_time = 5;
        public static final int WaterView_waterview_up_velocity = 6;
    }
}
