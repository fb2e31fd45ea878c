package com.fenvatia.haoqing.base.view;

public final class R {

    public static final class styleable {
        public static final int ArcView_arc_bg_color = 0;
        public static final int ArcView_arc_height = 1;
        public static final int ArrowRoundRectView_arrow_direction = 0;
        public static final int ArrowRoundRectView_arrow_height = 1;
        public static final int ArrowRoundRectView_arrow_width = 2;
        public static final int ArrowRoundRectView_bg_color = 3;
        public static final int ArrowRoundRectView_excess_height = 4;
        public static final int ArrowRoundRectView_have_shadow = 5;
        public static final int ArrowRoundRectView_rect_circle_angle = 6;
        public static final int ArrowRoundRectView_shadow_height = 7;
        public static final int AvatarView_avatarBorderColor = 0;
        public static final int AvatarView_avatarBorderWidth = 1;
        public static final int AvatarView_avatarWidth = 2;
        public static final int CircularView_backColor = 0;
        public static final int CircularView_backWidth = 1;
        public static final int CircularView_innerColor = 2;
        public static final int CircularView_innerEnable = 3;
        public static final int CircularView_progress = 4;
        public static final int CircularView_progressCap = 5;
        public static final int CircularView_progressColor = 6;
        public static final int CircularView_progressEndColor = 7;
        public static final int CircularView_progressStartColor = 8;
        public static final int CircularView_progressWidth = 9;
        public static final int CircularView_shaderType = 10;
        public static final int CircularView_showDot = 11;
        public static final int CircularView_startAngle = 12;
        public static final int CircularView_sweepAngle = 13;
        public static final int ColorArcProgressBar_arc_bgcolor = 0;
        public static final int ColorArcProgressBar_arc_progresscolor = 1;
        public static final int ColorArcProgressBar_back_width = 3;
        public static final int ColorArcProgressBar_current_value = 4;
        public static final int ColorArcProgressBar_front_color1 = 5;
        public static final int ColorArcProgressBar_front_color2 = 6;
        public static final int ColorArcProgressBar_front_color3 = 7;
        public static final int ColorArcProgressBar_front_width = 8;
        public static final int ColorArcProgressBar_is_need_content = 9;
        public static final int ColorArcProgressBar_is_need_dial = 10;
        public static final int ColorArcProgressBar_is_need_title = 11;
        public static final int ColorArcProgressBar_is_need_unit = 12;
        public static final int ColorArcProgressBar_maxvalue = 13;
        public static final int ColorArcProgressBar_string_title = 14;
        public static final int ColorArcProgressBar_string_unit = 15;
        public static final int ColorArcProgressBar_total_engle = 16;
        public static final int CustomCalendarView_cellCircleDefaultColor = 0;
        public static final int CustomCalendarView_cellCircleSelectColor = 1;
        public static final int CustomCalendarView_cellHeight = 2;
        public static final int CustomCalendarView_cellSelectedTextColor = 3;
        public static final int CustomCalendarView_cellTextColor = 4;
        public static final int CustomCalendarView_cellTextSize = 5;
        public static final int CustomCalendarView_cellTextWidth = 6;
        public static final int CustomCalendarView_hasDataMode = 7;
        public static final int CustomCalendarView_isShowToday = 9;
        public static final int CustomCalendarView_paddingLeftAndRight = 10;
        public static final int CustomCalendarView_pastTextColor = 11;
        public static final int CustomCalendarView_selectCircleRadius = 12;
        public static final int CustomCalendarView_selectMode = 13;
        public static final int CustomCalendarView_titleCellHeight = 14;
        public static final int CustomCalendarView_titleCellWidth = 15;
        public static final int CustomCalendarView_titleTextColor = 16;
        public static final int CustomCalendarView_titleTextSize = 17;
        public static final int CustomListNoDataLayout_nodata_img = 0;
        public static final int CustomListNoDataLayout_nodata_img_marginTop = 1;
        public static final int CustomListNoDataLayout_nodata_img_size = 2;
        public static final int CustomListNoDataLayout_nodata_sub_title = 3;
        public static final int CustomListNoDataLayout_nodata_text = 4;
        public static final int CustomListNoDataLayout_nodata_text_color = 5;
        public static final int CustomListNoDataLayout_nodata_text_size = 6;
        public static final int CustomSlider_cs_markerColor = 0;
        public static final int CustomSlider_cs_markerPosition = 1;
        public static final int CustomSlider_cs_markerRadius = 2;
        public static final int CustomSlider_cs_max = 3;
        public static final int CustomSlider_cs_progress = 4;
        public static final int CustomSlider_cs_progressColor = 5;
        public static final int CustomSlider_cs_showMarker = 6;
        public static final int CustomSlider_cs_showThumbBorder = 7;
        public static final int CustomSlider_cs_thumbBorderColor = 8;
        public static final int CustomSlider_cs_thumbBorderWidth = 9;
        public static final int CustomSlider_cs_thumbColor = 10;
        public static final int CustomSlider_cs_thumbRadius = 11;
        public static final int CustomSlider_cs_trackColor = 12;
        public static final int CustomSlider_cs_trackHeight = 13;
        public static final int CustomTextView_textFontFace = 0;
        public static final int CustomTitle_TitleRightShowMode = 0;
        public static final int CustomTitle_TitleRightShowText = 1;
        public static final int CustomTitle_customBackIcon = 3;
        public static final int CustomTitle_customImageMoreIcon = 4;
        public static final int CustomTitle_customRightTextColor = 5;
        public static final int CustomTitle_customShowAvatar = 6;
        public static final int CustomTitle_customShowName = 7;
        public static final int CustomTitle_customShowRightTV = 8;
        public static final int CustomTitle_customShowSave = 9;
        public static final int CustomTitle_customTextColor = 10;

        static {
            CustomTitle_customTextSize = 11;
            CustomTitle_customTitleBgColor = 12;
            CustomTitle_customTitleHeight = 13;
            CustomTitle_customTitleName = 14;
            CustomTitle_customTitleNameStyle = 15;
            CustomTitle_customUploadIcon = 16;
            EnhanceTabLayout_tabIndicatorColor = 0;
            EnhanceTabLayout_tabIndicatorHeight = 1;
            EnhanceTabLayout_tabIndicatorWidth = 2;
            EnhanceTabLayout_tabSelectTextColor = 3;
            EnhanceTabLayout_tabSelectTextSize = 4;
            EnhanceTabLayout_tabTextColor = 5;
            EnhanceTabLayout_tabTextSize = 6;
            EnhanceTabLayout_tabTextStyle = 7;
            EnhanceTabLayout_tab_Mode = 8;
            FlexboxLayout_Layout_layout_alignSelf = 0;
            FlexboxLayout_Layout_layout_flexBasisPercent = 1;
            FlexboxLayout_Layout_layout_flexGrow = 2;
            FlexboxLayout_Layout_layout_flexShrink = 3;
            FlexboxLayout_Layout_layout_maxHeight = 4;
            FlexboxLayout_Layout_layout_maxWidth = 5;
            FlexboxLayout_Layout_layout_minHeight = 6;
            FlexboxLayout_Layout_layout_minWidth = 7;
            FlexboxLayout_Layout_layout_order = 8;
            FlexboxLayout_Layout_layout_wrapBefore = 9;
            FlexboxLayout_alignContent = 0;
            FlexboxLayout_alignItems = 1;
            FlexboxLayout_dividerDrawable = 2;
            FlexboxLayout_dividerDrawableHorizontal = 3;
            FlexboxLayout_dividerDrawableVertical = 4;
            FlexboxLayout_flexDirection = 5;
            FlexboxLayout_flexWrap = 6;
            FlexboxLayout_justifyContent = 7;
            FlexboxLayout_maxLine = 8;
            FlexboxLayout_showDivider = 9;
            FlexboxLayout_showDividerHorizontal = 10;
            FlexboxLayout_showDividerVertical = 11;
            HealthCaloryProgressView_hcp_progress_height = 0;
            HealthCaloryProgressView_hcp_progress_limitShow = 1;
            HealthCaloryProgressView_hcp_progress_limitValue = 2;
            HealthCaloryProgressView_hcp_progress_normalColor = 3;
            HealthCaloryProgressView_hcp_progress_overLimitColor = 4;
            HealthCaloryProgressView_hcp_progress_placeHolderColor = 5;
            MaxHeightWidthRecyclerView_maxRvHeight = 0;
            MaxHeightWidthRecyclerView_maxRvWidth = 1;
            NineGridLayout_cardCornerRadius = 0;
            NineGridLayout_defaulepic = 1;
            NineGridLayout_isFullScreen = 2;
            NineGridLayout_isTaskRefresh = 3;
            NineGridLayout_sapcing = 4;
            NumberPickerExt_alertInternalLayout = 0;
            NumberPickerExt_alertInternalMaxHeight = 1;
            NumberPickerExt_alertInternalMaxWidth = 2;
            NumberPickerExt_alertInternalMinHeight = 3;
            NumberPickerExt_alertInternalMinWidth = 4;
            NumberPickerExt_alertSelectionDivider = 5;
            NumberPickerExt_alertSelectionDividerHeight = 6;
            NumberPickerExt_alertSelectionDividersDistance = 7;
            NumberPickerExt_alertSolidColor = 8;
            NumberPickerExt_alertVirtualButtonPressedDrawable = 9;
            NumberPickerExt_textSize = 10;
            NumberPickerExt_wheelItemCount = 11;
            NumberPicker_np_accessibilityDescriptionEnabled = 0;
            NumberPicker_np_divider = 1;
            NumberPicker_np_dividerColor = 2;
            NumberPicker_np_dividerDistance = 3;
            NumberPicker_np_dividerLength = 4;
            NumberPicker_np_dividerThickness = 5;
            NumberPicker_np_dividerType = 6;
            NumberPicker_np_fadingEdgeEnabled = 7;
            NumberPicker_np_fadingEdgeStrength = 8;
            NumberPicker_np_formatter = 9;
            NumberPicker_np_height = 10;
            NumberPicker_np_hideWheelUntilFocused = 11;
            NumberPicker_np_itemSpacing = 12;
            NumberPicker_np_lineSpacingMultiplier = 13;
            NumberPicker_np_max = 14;
            NumberPicker_np_maxFlingVelocityCoefficient = 15;
            NumberPicker_np_min = 16;
            NumberPicker_np_order = 17;
            NumberPicker_np_orientation = 18;
            NumberPicker_np_scrollerEnabled = 19;
            NumberPicker_np_selectedTextAlign = 20;
            NumberPicker_np_selectedTextColor = 21;
            NumberPicker_np_selectedTextSize = 22;
            NumberPicker_np_selectedTextStrikeThru = 23;
            NumberPicker_np_selectedTextUnderline = 24;
            NumberPicker_np_selectedTypeface = 25;
            NumberPicker_np_textAlign = 26;
            NumberPicker_np_textColor = 27;
            NumberPicker_np_textSize = 28;
            NumberPicker_np_textStrikeThru = 29;
            NumberPicker_np_textUnderline = 30;
            NumberPicker_np_typeface = 31;
            NumberPicker_np_value = 32;
            NumberPicker_np_wheelItemCount = 33;
            NumberPicker_np_width = 34;
            NumberPicker_np_wrapSelectorWheel = 35;
            NutrientProgressView_progress_nutrient_current_progress = 0;
            NutrientProgressView_progress_nutrient_max_progress = 1;
            NutrientProgressView_progress_nutrient_name = 2;
            NutrientProgressView_progress_nutrient_name_text_color = 3;
            NutrientProgressView_progress_nutrient_name_text_size = 4;
            NutrientProgressView_progress_nutrient_progress_drawable = 5;
            NutrientProgressView_progress_nutrient_progress_text_color = 6;
            NutrientProgressView_progress_nutrient_progress_text_size = 7;
            NutrientProgressView_progress_nutrient_unit = 8;
            PictureLongScaleImageView_assetName = 0;
            PictureLongScaleImageView_panEnabled = 1;
            PictureLongScaleImageView_quickScaleEnabled = 2;
            PictureLongScaleImageView_src = 3;
            PictureLongScaleImageView_tileBackgroundColor = 4;
            PictureLongScaleImageView_zoomEnabled = 5;
            ProgressView_progress_bg_round = 0;
            ProgressView_progress_height = 1;
            ProgressView_progress_img_res = 2;
            ProgressView_progress_is_img = 4;
            ProgressView_progress_is_value = 5;
            ProgressView_progress_normal_view_bg = 6;
            ProgressView_progress_paragraph_color = 7;
            ProgressView_progress_paragraph_width = 8;
            ProgressView_progress_pressed_view_bg = 9;
            ProgressView_progress_round_angle = 10;
            ProgressView_progress_type = 11;
            ProgressView_progress_value = 12;
            ProgressView_progress_value_bold = 13;
            ProgressView_progress_value_color = 14;
            ProgressView_progress_value_size = 15;
            PullToRefresh_ptrAdapterViewBackground = 0;
            PullToRefresh_ptrAnimationStyle = 1;
            PullToRefresh_ptrDrawable = 2;
            PullToRefresh_ptrDrawableBottom = 3;
            PullToRefresh_ptrDrawableEnd = 4;
            PullToRefresh_ptrDrawableStart = 5;
            PullToRefresh_ptrDrawableTop = 6;
            PullToRefresh_ptrHeaderBackground = 7;
            PullToRefresh_ptrHeaderSubTextColor = 8;
            PullToRefresh_ptrHeaderTextAppearance = 9;
            PullToRefresh_ptrHeaderTextColor = 10;
            PullToRefresh_ptrListViewExtrasEnabled = 11;
            PullToRefresh_ptrMode = 12;
            PullToRefresh_ptrOverScroll = 13;
            PullToRefresh_ptrRefreshableViewBackground = 14;
            PullToRefresh_ptrRotateDrawableWhilePulling = 15;
            PullToRefresh_ptrScrollingWhileRefreshingEnabled = 16;
            PullToRefresh_ptrShowIndicator = 17;
            PullToRefresh_ptrSubHeaderTextAppearance = 18;
            RoundProgressBar_max = 0;
            RoundProgressBar_roundColor = 1;
            RoundProgressBar_roundProgressColor = 2;
            RoundProgressBar_roundProgressWidth = 3;
            RoundProgressBar_roundWidth = 4;
            RoundProgressBar_style = 11;
            RulerWheel_LineHeighMax = 0;
            RulerWheel_LineHeighMid = 1;
            RulerWheel_LineHeighMin = 2;
            RulerWheel_MaxBarSize = 3;
            RulerWheel_MidBarSize = 4;
            RulerWheel_MinBarSize = 5;
            RulerWheel_alignMode = 6;
            RulerWheel_dataMode = 7;
            RulerWheel_dataSource = 8;
            RulerWheel_def_value = 9;
            RulerWheel_lineColor = 10;
            RulerWheel_lineColorMax = 11;
            RulerWheel_lineColorMid = 12;
            RulerWheel_lineColorMin = 13;
            RulerWheel_line_divider = 14;
            RulerWheel_marklineColor = 15;
            RulerWheel_marklineColorShade = 16;
            RulerWheel_marklineEndColor = 17;
            RulerWheel_marklineStartColor = 18;
            RulerWheel_marklineWidth = 19;
            RulerWheel_max_value = 21;
            RulerWheel_min_value = 22;
            RulerWheel_scaleWidth = 23;
            RulerWheel_showGradient = 24;
            RulerWheel_showRuler = 25;
            RulerWheel_showScaleValue = 26;
            RulerWheel_text_Size = 27;
            RulerWheel_text_color = 28;
            RulerWheel_wheel_mode = 29;
            StarRecognitionLoadingView_srl_star_count = 0;
            TriangleView_triangle_color = 0;
            TriangleView_triangle_up = 1;
            YMShareBottomLayout_ym_share_cancel_enable = 0;
            YMShareBottomLayout_ym_share_community_enable = 1;
            YMShareBottomLayout_ym_share_download_enable = 2;
            YMShareBottomLayout_ym_share_qq_enable = 3;
            YMShareBottomLayout_ym_share_sina_enable = 4;
            YMShareBottomLayout_ym_share_wechat_circle_enable = 5;
            YMShareBottomLayout_ym_share_wechat_enable = 6;
            YMShareBottomLayout_ym_share_wechat_text_enable = 7;
            YMShareFooterView_ym_share_footer_desc_text = 0;
            YMShareFooterView_ym_share_footer_desc_text_color = 1;
            YMShareFooterView_ym_share_footer_desc_text_size = 2;
            YMShareFooterView_ym_share_footer_title_text = 3;
            YMShareFooterView_ym_share_footer_title_text_color = 4;
            YMShareFooterView_ym_share_footer_title_text_size = 5;
            YMShareHeaderView_ym_share_header_qr_visible = 0;
            YMShareHeaderView_ym_share_time_text_color = 1;
            YMShareHeaderView_ym_share_time_text_size = 2;
            YMShareHeaderView_ym_share_user_name_text_color = 3;
            YMShareHeaderView_ym_share_user_name_text_size = 4;
            YMShareIconView_ym_share_icon_image = 0;
            YMShareIconView_ym_share_icon_space = 1;
            YMShareIconView_ym_share_icon_text = 2;
            YMShareIconView_ym_share_icon_text_color = 3;
            YMShareIconView_ym_share_icon_text_enable = 4;
            YMShareIconView_ym_share_icon_text_size = 5;
            ArcView = new int[]{2130968681, 2130968683};
            ArrowRoundRectView = new int[]{2130968687, 2130968688, 2130968689, 2130968796, 2130969337, 2130969517,
                    2130970398, 2130970540};
            AvatarView = new int[]{2130968705, 2130968706, 2130968707};
            CircularView = new int[]{2130968711, 2130968713, 2130969601, 2130969603, 2130970272, 2130970278, 2130970279,
                    2130970280, 2130970284, 2130970289, 2130970539, 2130970573, 2130970733, 2130970786};
            ColorArcProgressBar = new int[]{2130968682, 2130968684, 2130968714, 2130968715, 2130969203, 2130969484,
                    2130969485, 2130969486, 2130969487, 2130969622, 2130969623, 2130969624, 2130969625, 2130969935,
                    2130970760, 2130970761, 2130970996};
            CustomCalendarView = new int[]{2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956,
                    2130968957, 2130969516, 2130969612, 2130969619, 2130970195, 2130970211, 2130970523, 2130970524,
                    2130970965, 2130970966, 2130970979, 2130970981};
            CustomListNoDataLayout = new int[]{2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126,
                    2130970127, 2130970128};
            CustomSlider = new int[]{2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
                    2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197};
            CustomTextView = new int[]{2130970904};
            CustomTitle = new int[]{2130968589, 2130968590, 2130969021, 2130969207, 2130969213, 2130969218, 2130969219,
                    2130969220, 2130969221, 2130969222, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
                    2130969229, 2130969230};
            EnhanceTabLayout = new int[]{2130970800, 2130970803, 2130970804, 2130970816, 2130970817, 2130970822,
                    2130970823, 2130970824, 2130970826};
            FlexboxLayout = new int[]{2130968656, 2130968657, 2130969263, 2130969264, 2130969265, 2130969419,
                    2130969420, 2130969661, 2130969920, 2130970569, 2130970570, 2130970571};
            FlexboxLayout_Layout = new int[]{2130969682, 2130969740, 2130969741, 2130969742, 2130969753, 2130969754,
                    2130969755, 2130969756, 2130969758, 2130969767};
            HealthCaloryProgressView = new int[]{2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523};
            MaxHeightWidthRecyclerView = new int[]{2130969923, 2130969924};
            NineGridLayout = new int[]{2130968920, 2130969244, 2130969613, 2130969621, 2130970455};
            NumberPicker = new int[]{2130970130, 2130970131, 2130970132, 2130970133, 2130970134, 2130970135, 2130970136,
                    2130970137, 2130970138, 2130970139, 2130970140, 2130970141, 2130970142, 2130970143, 2130970144,
                    2130970145, 2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151, 2130970152,
                    2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160,
                    2130970161, 2130970162, 2130970163, 2130970164, 2130970165};
            NumberPickerExt = new int[]{2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651,
                    2130968652, 2130968653, 2130968654, 2130968655, 2130970919, 2130971149};
            NutrientProgressView = new int[]{2130970300, 2130970301, 2130970302, 2130970303, 2130970304, 2130970305,
                    2130970306, 2130970307, 2130970308};
            PictureLongScaleImageView = new int[]{2130968690, 2130970202, 2130970386, 2130970658, 2130970960,
                    2130971279};
            ProgressView = new int[]{2130970290, 2130970292, 2130970293, 2130970294, 2130970296, 2130970297, 2130970299,
                    2130970311, 2130970312, 2130970313, 2130970316, 2130970320, 2130970321, 2130970322, 2130970323,
                    2130970324};
            PullToRefresh = new int[]{2130970325, 2130970326, 2130970327, 2130970328, 2130970329, 2130970330,
                    2130970331, 2130970332, 2130970333, 2130970334, 2130970335, 2130970336, 2130970337, 2130970338,
                    2130970339, 2130970340, 2130970341, 2130970342, 2130970343};
            RoundAvatarImageView = new int[]{2130969006, 2130969007, 2130970580};
            RoundProgressBar = new int[]{2130969911, 2130970430, 2130970432, 2130970433, 2130970438, 2130970444,
                    2130970445, 2130970446, 2130970447, 2130970448, 2130970449, 2130970767, 2130970913};
            RulerWheel = new int[]{2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968658,
                    2130969236, 2130969237, 2130969243, 2130969777, 2130969778, 2130969779, 2130969780, 2130969784,
                    2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969931, 2130969980,
                    2130970458, 2130970574, 2130970578, 2130970579, 2130970922, 2130970924, 2130971199};
            StarRecognitionLoadingView = new int[]{2130970729, 2130970730};
            TriangleView = new int[]{2130971041, 2130971042};
            YMShareBottomLayout = new int[]{2130971253, 2130971254, 2130971255, 2130971269, 2130971270, 2130971275,
                    2130971276, 2130971277};
            YMShareFooterView = new int[]{2130971256, 2130971257, 2130971258, 2130971259, 2130971260, 2130971261};
            YMShareHeaderView = new int[]{2130971262, 2130971271, 2130971272, 2130971273, 2130971274};
            YMShareIconView = new int[]{2130971263, 2130971264, 2130971265, 2130971266, 2130971267, 2130971268};
        }
    }
}
