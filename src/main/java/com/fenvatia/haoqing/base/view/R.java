package com.fenvatia.haoqing.base.view;

public final class R {
    private R() {}

    public static final class anim {
        public static final int acrivity_in_from_up = 2130771980;
        public static final int activity_animation_slide_from_half_left = 2130771981;
        public static final int activity_animation_slide_from_right = 2130771982;
        public static final int activity_animation_slide_to_left_half = 2130771983;
        public static final int activity_animation_slide_to_right = 2130771984;
        public static final int activity_out_to_down = 2130771985;
        public static final int alpha_anim_in = 2130771987;
        public static final int alpha_anim_out = 2130771989;
        public static final int slide_in_from_bottom = 2130772134;
        public static final int slide_left_in = 2130772136;
        public static final int slide_left_out = 2130772137;
        public static final int slide_out_to_bottom = 2130772138;
        public static final int slide_right_in = 2130772140;
        public static final int slide_right_out = 2130772141;
    }

    public static final class array {
        public static final int bind_device_name = 2130903040;
        public static final int food_nutrition_percent = 2130903126;
    }

    public static final class attr {
        public static final int LineHeighMax = 2130968579;
        public static final int LineHeighMid = 2130968580;
        public static final int LineHeighMin = 2130968581;
        public static final int MaxBarSize = 2130968582;
        public static final int MidBarSize = 2130968583;
        public static final int MinBarSize = 2130968584;
        public static final int TitleRightShowMode = 2130968589;
        public static final int TitleRightShowText = 2130968590;
        public static final int alertInternalLayout = 2130968646;
        public static final int alertInternalMaxHeight = 2130968647;
        public static final int alertInternalMaxWidth = 2130968648;
        public static final int alertInternalMinHeight = 2130968649;
        public static final int alertInternalMinWidth = 2130968650;
        public static final int alertSelectionDivider = 2130968651;
        public static final int alertSelectionDividerHeight = 2130968652;
        public static final int alertSelectionDividersDistance = 2130968653;
        public static final int alertSolidColor = 2130968654;
        public static final int alertVirtualButtonPressedDrawable = 2130968655;
        public static final int alignContent = 2130968656;
        public static final int alignItems = 2130968657;
        public static final int alignMode = 2130968658;
        public static final int arc_bg_color = 2130968681;
        public static final int arc_bgcolor = 2130968682;
        public static final int arc_height = 2130968683;
        public static final int arc_progresscolor = 2130968684;
        public static final int arrow_direction = 2130968687;
        public static final int arrow_height = 2130968688;
        public static final int arrow_width = 2130968689;
        public static final int assetName = 2130968690;
        public static final int avatarBorderColor = 2130968705;
        public static final int avatarBorderWidth = 2130968706;
        public static final int avatarWidth = 2130968707;
        public static final int backColor = 2130968711;
        public static final int backWidth = 2130968713;
        public static final int back_color = 2130968714;
        public static final int back_width = 2130968715;
        public static final int bg_color = 2130968796;
        public static final int cardCornerRadius = 2130968920;
        public static final int cellCircleDefaultColor = 2130968951;
        public static final int cellCircleSelectColor = 2130968952;
        public static final int cellHeight = 2130968953;
        public static final int cellSelectedTextColor = 2130968954;
        public static final int cellTextColor = 2130968955;
        public static final int cellTextSize = 2130968956;
        public static final int cellTextWidth = 2130968957;
        public static final int circleStrokeColor = 2130969006;
        public static final int circleStrokeSize = 2130969007;
        public static final int closeButtonAlignRight = 2130969021;
        public static final int cs_markerColor = 2130969184;
        public static final int cs_markerPosition = 2130969185;
        public static final int cs_markerRadius = 2130969186;
        public static final int cs_max = 2130969187;
        public static final int cs_progress = 2130969188;
        public static final int cs_progressColor = 2130969189;
        public static final int cs_showMarker = 2130969190;
        public static final int cs_showThumbBorder = 2130969191;
        public static final int cs_thumbBorderColor = 2130969192;
        public static final int cs_thumbBorderWidth = 2130969193;
        public static final int cs_thumbColor = 2130969194;
        public static final int cs_thumbRadius = 2130969195;
        public static final int cs_trackColor = 2130969196;
        public static final int cs_trackHeight = 2130969197;
        public static final int current_value = 2130969203;
        public static final int customBackIcon = 2130969207;
        public static final int customImageMoreIcon = 2130969213;
        public static final int customRightTextColor = 2130969218;
        public static final int customShowAvatar = 2130969219;
        public static final int customShowName = 2130969220;
        public static final int customShowRightTV = 2130969221;
        public static final int customShowSave = 2130969222;
        public static final int customTextColor = 2130969224;
        public static final int customTextSize = 2130969225;
        public static final int customTitleBgColor = 2130969226;
        public static final int customTitleHeight = 2130969227;
        public static final int customTitleName = 2130969228;
        public static final int customTitleNameStyle = 2130969229;
        public static final int customUploadIcon = 2130969230;
        public static final int dataMode = 2130969236;
        public static final int dataSource = 2130969237;
        public static final int def_value = 2130969243;
        public static final int defaulepic = 2130969244;
        public static final int dividerDrawable = 2130969263;
        public static final int dividerDrawableHorizontal = 2130969264;
        public static final int dividerDrawableVertical = 2130969265;
        public static final int excess_height = 2130969337;
        public static final int flexDirection = 2130969419;
        public static final int flexWrap = 2130969420;
        public static final int front_color1 = 2130969484;
        public static final int front_color2 = 2130969485;
        public static final int front_color3 = 2130969486;
        public static final int front_width = 2130969487;
        public static final int hasDataMode = 2130969516;
        public static final int have_shadow = 2130969517;
        public static final int hcp_progress_height = 2130969518;
        public static final int hcp_progress_limitShow = 2130969519;
        public static final int hcp_progress_limitValue = 2130969520;
        public static final int hcp_progress_normalColor = 2130969521;
        public static final int hcp_progress_overLimitColor = 2130969522;
        public static final int hcp_progress_placeHolderColor = 2130969523;
        public static final int innerColor = 2130969601;
        public static final int innerEnable = 2130969603;
        public static final int isDrawSelectBg = 2130969612;
        public static final int isFullScreen = 2130969613;
        public static final int isShowToday = 2130969619;
        public static final int isTaskRefresh = 2130969621;
        public static final int is_need_content = 2130969622;
        public static final int is_need_dial = 2130969623;
        public static final int is_need_title = 2130969624;
        public static final int is_need_unit = 2130969625;
        public static final int justifyContent = 2130969661;
        public static final int layout_alignSelf = 2130969682;
        public static final int layout_flexBasisPercent = 2130969740;
        public static final int layout_flexGrow = 2130969741;
        public static final int layout_flexShrink = 2130969742;
        public static final int layout_maxHeight = 2130969753;
        public static final int layout_maxWidth = 2130969754;
        public static final int layout_minHeight = 2130969755;
        public static final int layout_minWidth = 2130969756;
        public static final int layout_order = 2130969758;
        public static final int layout_wrapBefore = 2130969767;
        public static final int lineColor = 2130969777;
        public static final int lineColorMax = 2130969778;
        public static final int lineColorMid = 2130969779;
        public static final int lineColorMin = 2130969780;
        public static final int line_divider = 2130969784;
        public static final int marklineColor = 2130969844;
        public static final int marklineColorShade = 2130969845;
        public static final int marklineEndColor = 2130969846;
        public static final int marklineStartColor = 2130969847;
        public static final int marklineWidth = 2130969848;
        public static final int mask_bg = 2130969849;
        public static final int max = 2130969911;
        public static final int maxLine = 2130969920;
        public static final int maxRvHeight = 2130969923;
        public static final int maxRvWidth = 2130969924;
        public static final int max_value = 2130969931;
        public static final int maxvalue = 2130969935;
        public static final int min_value = 2130969980;
        public static final int nodata_img = 2130970121;
        public static final int nodata_img_marginTop = 2130970122;
        public static final int nodata_img_size = 2130970123;
        public static final int nodata_sub_title = 2130970124;
        public static final int nodata_text = 2130970125;
        public static final int nodata_text_color = 2130970126;
        public static final int nodata_text_size = 2130970127;
        public static final int nodata_title_marginTop = 2130970128;
        public static final int np_accessibilityDescriptionEnabled = 2130970130;
        public static final int np_divider = 2130970131;
        public static final int np_dividerColor = 2130970132;
        public static final int np_dividerDistance = 2130970133;
        public static final int np_dividerLength = 2130970134;
        public static final int np_dividerThickness = 2130970135;
        public static final int np_dividerType = 2130970136;
        public static final int np_fadingEdgeEnabled = 2130970137;
        public static final int np_fadingEdgeStrength = 2130970138;
        public static final int np_formatter = 2130970139;
        public static final int np_height = 2130970140;
        public static final int np_hideWheelUntilFocused = 2130970141;
        public static final int np_itemSpacing = 2130970142;
        public static final int np_lineSpacingMultiplier = 2130970143;
        public static final int np_max = 2130970144;
        public static final int np_maxFlingVelocityCoefficient = 2130970145;
        public static final int np_min = 2130970146;
        public static final int np_order = 2130970147;
        public static final int np_orientation = 2130970148;
        public static final int np_scrollerEnabled = 2130970149;
        public static final int np_selectedTextAlign = 2130970150;
        public static final int np_selectedTextColor = 2130970151;
        public static final int np_selectedTextSize = 2130970152;
        public static final int np_selectedTextStrikeThru = 2130970153;
        public static final int np_selectedTextUnderline = 2130970154;
        public static final int np_selectedTypeface = 2130970155;
        public static final int np_textAlign = 2130970156;
        public static final int np_textColor = 2130970157;
        public static final int np_textSize = 2130970158;
        public static final int np_textStrikeThru = 2130970159;
        public static final int np_textUnderline = 2130970160;
        public static final int np_typeface = 2130970161;
        public static final int np_value = 2130970162;
        public static final int np_wheelItemCount = 2130970163;
        public static final int np_width = 2130970164;
        public static final int np_wrapSelectorWheel = 2130970165;
        public static final int numberPickerStyleExt = 2130970169;
        public static final int paddingLeftAndRight = 2130970195;
        public static final int panEnabled = 2130970202;
        public static final int pastTextColor = 2130970211;
        public static final int progress = 2130970272;
        public static final int progressCap = 2130970278;
        public static final int progressColor = 2130970279;
        public static final int progressEndColor = 2130970280;
        public static final int progressStartColor = 2130970284;
        public static final int progressWidth = 2130970289;
        public static final int progress_bg_round = 2130970290;
        public static final int progress_height = 2130970292;
        public static final int progress_img_res = 2130970293;
        public static final int progress_img_size = 2130970294;
        public static final int progress_is_img = 2130970296;
        public static final int progress_is_value = 2130970297;
        public static final int progress_normal_view_bg = 2130970299;
        public static final int progress_nutrient_current_progress = 2130970300;
        public static final int progress_nutrient_max_progress = 2130970301;
        public static final int progress_nutrient_name = 2130970302;
        public static final int progress_nutrient_name_text_color = 2130970303;
        public static final int progress_nutrient_name_text_size = 2130970304;
        public static final int progress_nutrient_progress_drawable = 2130970305;
        public static final int progress_nutrient_progress_text_color = 2130970306;
        public static final int progress_nutrient_progress_text_size = 2130970307;
        public static final int progress_nutrient_unit = 2130970308;
        public static final int progress_paragraph_color = 2130970311;
        public static final int progress_paragraph_width = 2130970312;
        public static final int progress_pressed_view_bg = 2130970313;
        public static final int progress_round_angle = 2130970316;
        public static final int progress_type = 2130970320;
        public static final int progress_value = 2130970321;
        public static final int progress_value_bold = 2130970322;
        public static final int progress_value_color = 2130970323;
        public static final int progress_value_size = 2130970324;
        public static final int ptrAdapterViewBackground = 2130970325;
        public static final int ptrAnimationStyle = 2130970326;
        public static final int ptrDrawable = 2130970327;
        public static final int ptrDrawableBottom = 2130970328;
        public static final int ptrDrawableEnd = 2130970329;
        public static final int ptrDrawableStart = 2130970330;
        public static final int ptrDrawableTop = 2130970331;
        public static final int ptrHeaderBackground = 2130970332;
        public static final int ptrHeaderSubTextColor = 2130970333;
        public static final int ptrHeaderTextAppearance = 2130970334;
        public static final int ptrHeaderTextColor = 2130970335;
        public static final int ptrListViewExtrasEnabled = 2130970336;
        public static final int ptrMode = 2130970337;
        public static final int ptrOverScroll = 2130970338;
        public static final int ptrRefreshableViewBackground = 2130970339;
        public static final int ptrRotateDrawableWhilePulling = 2130970340;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130970341;
        public static final int ptrShowIndicator = 2130970342;
        public static final int ptrSubHeaderTextAppearance = 2130970343;
        public static final int quickScaleEnabled = 2130970386;
        public static final int rect_circle_angle = 2130970398;
        public static final int roundColor = 2130970430;
        public static final int roundProgressColor = 2130970432;
        public static final int roundProgressWidth = 2130970433;
        public static final int roundWidth = 2130970438;
        public static final int sapcing = 2130970455;
        public static final int scaleWidth = 2130970458;
        public static final int selectCircleRadius = 2130970523;
        public static final int selectMode = 2130970524;
        public static final int shaderType = 2130970539;
        public static final int shadow_height = 2130970540;
        public static final int showDivider = 2130970569;
        public static final int showDividerHorizontal = 2130970570;
        public static final int showDividerVertical = 2130970571;
        public static final int showDot = 2130970573;
        public static final int showGradient = 2130970574;
        public static final int showRuler = 2130970578;
        public static final int showScaleValue = 2130970579;
        public static final int showSexCicle = 2130970580;
        public static final int src = 2130970658;
        public static final int srl_star_count = 2130970729;
        public static final int srl_star_extra_padding = 2130970730;
        public static final int startAngle = 2130970733;
        public static final int string_title = 2130970760;
        public static final int string_unit = 2130970761;
        public static final int style = 2130970767;
        public static final int sweepAngle = 2130970786;
        public static final int tabIndicatorColor = 2130970800;
        public static final int tabIndicatorHeight = 2130970803;
        public static final int tabIndicatorWidth = 2130970804;
        public static final int tabSelectTextColor = 2130970816;
        public static final int tabSelectTextSize = 2130970817;
        public static final int tabTextColor = 2130970822;
        public static final int tabTextSize = 2130970823;
        public static final int tabTextStyle = 2130970824;
        public static final int tab_Mode = 2130970826;
        public static final int textFontFace = 2130970904;
        public static final int textIsDisplayable = 2130970913;
        public static final int textSize = 2130970919;
        public static final int text_Size = 2130970922;
        public static final int text_color = 2130970924;
        public static final int tileBackgroundColor = 2130970960;
        public static final int titleCellHeight = 2130970965;
        public static final int titleCellWidth = 2130970966;
        public static final int titleTextColor = 2130970979;
        public static final int titleTextSize = 2130970981;
        public static final int total_engle = 2130970996;
        public static final int triangle_color = 2130971041;
        public static final int triangle_up = 2130971042;
        public static final int wheelItemCount = 2130971149;
        public static final int wheel_mode = 2130971199;
        public static final int ym_share_cancel_enable = 2130971253;
        public static final int ym_share_community_enable = 2130971254;
        public static final int ym_share_download_enable = 2130971255;
        public static final int ym_share_footer_desc_text = 2130971256;
        public static final int ym_share_footer_desc_text_color = 2130971257;
        public static final int ym_share_footer_desc_text_size = 2130971258;
        public static final int ym_share_footer_title_text = 2130971259;
        public static final int ym_share_footer_title_text_color = 2130971260;
        public static final int ym_share_footer_title_text_size = 2130971261;
        public static final int ym_share_header_qr_visible = 2130971262;
        public static final int ym_share_icon_image = 2130971263;
        public static final int ym_share_icon_space = 2130971264;
        public static final int ym_share_icon_text = 2130971265;
        public static final int ym_share_icon_text_color = 2130971266;
        public static final int ym_share_icon_text_enable = 2130971267;
        public static final int ym_share_icon_text_size = 2130971268;
        public static final int ym_share_qq_enable = 2130971269;
        public static final int ym_share_sina_enable = 2130971270;
        public static final int ym_share_time_text_color = 2130971271;
        public static final int ym_share_time_text_size = 2130971272;
        public static final int ym_share_user_name_text_color = 2130971273;
        public static final int ym_share_user_name_text_size = 2130971274;
        public static final int ym_share_wechat_circle_enable = 2130971275;
        public static final int ym_share_wechat_enable = 2130971276;
        public static final int ym_share_wechat_text_enable = 2130971277;
        public static final int zoomEnabled = 2130971279;
    }

    public static final class color {
        public static final int alpha = 2131099677;
        public static final int appBg_color_dark = 2131099697;
        public static final int appBg_color_light = 2131099698;
        public static final int app_theme_blue = 2131099701;
        public static final int app_theme_blue_10 = 2131099702;
        public static final int app_theme_blue_30 = 2131099703;
        public static final int app_theme_blue_50 = 2131099704;
        public static final int bg_check_green = 2131099714;
        public static final int black = 2131099718;
        public static final int black_0 = 2131099719;
        public static final int black_10 = 2131099720;
        public static final int black_100 = 2131099721;
        public static final int black_15 = 2131099722;
        public static final int black_25 = 2131099724;
        public static final int black_30 = 2131099725;
        public static final int black_40 = 2131099726;
        public static final int black_45 = 2131099727;
        public static final int black_4a = 2131099728;
        public static final int black_4a_70 = 2131099729;
        public static final int black_5 = 2131099730;
        public static final int black_50 = 2131099731;
        public static final int black_60 = 2131099732;
        public static final int black_65 = 2131099733;
        public static final int black_70 = 2131099734;
        public static final int black_80 = 2131099735;
        public static final int black_90 = 2131099736;
        public static final int black_dark = 2131099737;
        public static final int black_dark1 = 2131099738;
        public static final int black_dark_40 = 2131099739;
        public static final int black_dark_60 = 2131099741;
        public static final int black_dark_75 = 2131099742;
        public static final int black_ff = 2131099744;
        public static final int colorAccent = 2131099770;
        public static final int colorPrimary = 2131099772;
        public static final int colorPrimaryDark = 2131099773;
        public static final int color_00DEE0 = 2131099780;
        public static final int color_242D38 = 2131099808;
        public static final int color_3478F6 = 2131099814;
        public static final int color_352818 = 2131099815;
        public static final int color_3BCA8B = 2131099820;
        public static final int color_3C4554 = 2131099821;
        public static final int color_3C4554_50 = 2131099822;
        public static final int color_3C4554_80 = 2131099823;
        public static final int color_3F3548 = 2131099825;
        public static final int color_3F3548_50 = 2131099826;
        public static final int color_41d0cb = 2131099830;
        public static final int color_444E5E_50 = 2131099835;
        public static final int color_444E5E_70 = 2131099836;
        public static final int color_453EE6 = 2131099837;
        public static final int color_5143d3 = 2131099859;
        public static final int color_524947 = 2131099861;
        public static final int color_524947_60 = 2131099862;
        public static final int color_55B4FF_15 = 2131099864;
        public static final int color_56BBFF = 2131099865;
        public static final int color_56BBFF_20 = 2131099866;
        public static final int color_70ACF7_90 = 2131099879;
        public static final int color_8B8F96 = 2131099898;
        public static final int color_9B9EA4 = 2131099907;
        public static final int color_A190EB = 2131099908;
        public static final int color_A190EB_20 = 2131099909;
        public static final int color_C2C4C8 = 2131099923;
        public static final int color_C2C4C8_70 = 2131099924;
        public static final int color_CFFBFF = 2131099935;
        public static final int color_DCEEEB = 2131099949;
        public static final int color_E6F6FA = 2131099968;
        public static final int color_E9EBF2 = 2131099975;
        public static final int color_E9EBF2_10 = 2131099976;
        public static final int color_E9EBF2_30 = 2131099977;
        public static final int color_E9EBF2_50 = 2131099978;
        public static final int color_E9EBF2_80 = 2131099979;
        public static final int color_E9F9F2 = 2131099985;
        public static final int color_ECEDEF = 2131099991;
        public static final int color_EEFEFF = 2131100001;
        public static final int color_EFF2F7 = 2131100005;
        public static final int color_EFFAFF = 2131100007;
        public static final int color_F0F3FE = 2131100011;
        public static final int color_F3F3F3 = 2131100015;
        public static final int color_F4F6FA = 2131100021;
        public static final int color_F4F6FA_40 = 2131100022;
        public static final int color_F4F6FA_70 = 2131100023;
        public static final int color_F8F9FB_40 = 2131100040;
        public static final int color_FBBE19 = 2131100052;
        public static final int color_FEA723 = 2131100062;
        public static final int color_FEF6E9 = 2131100066;
        public static final int color_FF895C = 2131100080;
        public static final int color_FF9066 = 2131100081;
        public static final int color_FFA45E = 2131100084;
        public static final int color_FFA45E_20 = 2131100085;
        public static final int color_FFECEF = 2131100114;
        public static final int color_FFF4E4 = 2131100118;
        public static final int color_change_intake_input = 2131100141;
        public static final int color_change_intake_tip = 2131100142;
        public static final int color_f4f4f4 = 2131100145;
        public static final int color_f5fdff = 2131100147;
        public static final int color_f79caf = 2131100149;
        public static final int color_f85c9d = 2131100150;
        public static final int color_f94b6d = 2131100151;
        public static final int color_f94b6d_20 = 2131100152;
        public static final int color_f94b6d_40 = 2131100153;
        public static final int color_f94b6d_60 = 2131100154;
        public static final int color_fbbe19 = 2131100169;
        public static final int color_fc2d79 = 2131100171;
        public static final int color_fcb635 = 2131100172;
        public static final int color_lesmills_black = 2131100175;
        public static final int custom_list_nodata_desc_color_60 = 2131100190;
        public static final int detail_separate_line = 2131100231;
        public static final int divide_color = 2131100236;
        public static final int gray = 2131100275;
        public static final int gray33 = 2131100277;
        public static final int gray33_04 = 2131100278;
        public static final int gray33_06 = 2131100279;
        public static final int gray33_08 = 2131100280;
        public static final int gray33_20 = 2131100281;
        public static final int gray33_30 = 2131100282;
        public static final int gray33_33 = 2131100283;
        public static final int gray33_50 = 2131100284;
        public static final int gray33_60 = 2131100285;
        public static final int gray33_70 = 2131100286;
        public static final int gray33_80 = 2131100287;
        public static final int gray33_90 = 2131100288;
        public static final int gray_F3F3F7 = 2131100289;
        public static final int gray_dark = 2131100290;
        public static final int gray_e8ecf0 = 2131100291;
        public static final int gray_f3 = 2131100292;
        public static final int gray_light = 2131100293;
        public static final int gray_light2 = 2131100294;
        public static final int gray_text = 2131100295;
        public static final int gray_text_80 = 2131100296;
        public static final int gray_text_half = 2131100297;
        public static final int gray_text_light = 2131100298;
        public static final int gray_text_light2 = 2131100299;
        public static final int hotgroup_red = 2131100414;
        public static final int imageview_driver_color = 2131100436;
        public static final int input_keyboard_pressed = 2131100437;
        public static final int message_flow_body_detail_fragment_bg = 2131101241;
        public static final int new_gray_color = 2131101310;
        public static final int new_gray_color_10 = 2131101311;
        public static final int new_gray_color_50 = 2131101312;
        public static final int newmain_blue_light = 2131101334;
        public static final int newmain_listview_bg = 2131101335;
        public static final int ruler_color = 2131101439;
        public static final int selector_black_gray_text = 2131101487;
        public static final int selector_new_theme_black_text = 2131101501;
        public static final int selector_new_theme_gray_text = 2131101502;
        public static final int selector_theme_text_60_and_100 = 2131101507;
        public static final int selector_theme_text_black_and_white = 2131101508;
        public static final int setting_line = 2131101517;
        public static final int setting_short_line = 2131101520;
        public static final int setting_title_bg = 2131101521;
        public static final int skin_newmain_blue = 2131101556;
        public static final int tab_bottom_text_checked = 2131101578;
        public static final int tab_bottom_text_checked2 = 2131101579;
        public static final int tab_bottom_text_uncheck = 2131101580;
        public static final int transparent = 2131101605;
        public static final int warning_red = 2131101638;
        public static final int white = 2131101649;
        public static final int white10 = 2131101650;
        public static final int white15 = 2131101651;
        public static final int white2 = 2131101652;
        public static final int white20 = 2131101653;
        public static final int white25 = 2131101654;
        public static final int white30 = 2131101655;
        public static final int white35 = 2131101656;
        public static final int white40 = 2131101657;
        public static final int white42 = 2131101658;
        public static final int white5 = 2131101659;
        public static final int white50 = 2131101660;
        public static final int white55 = 2131101661;
        public static final int white65 = 2131101663;
        public static final int white70 = 2131101664;
        public static final int white75 = 2131101665;
        public static final int white80 = 2131101666;
        public static final int white85 = 2131101667;
        public static final int white90 = 2131101668;
        public static final int white95 = 2131101669;
        public static final int white97 = 2131101670;
        public static final int white98 = 2131101671;
        public static final int white_F8F9FB = 2131101673;
        public static final int white_bf = 2131101674;
        public static final int white_shadow_click = 2131101677;
    }

    public static final class dimen {
        public static final int app_edit_card_horizontallistView_height = 2131165328;
        public static final int common_share_height = 2131165337;
        public static final int dp0 = 2131165403;
        public static final int dp2 = 2131165404;
        public static final int font_100 = 2131165414;
        public static final int font_35 = 2131165416;
        public static final int font_40 = 2131165417;
        public static final int font_42 = 2131165418;
        public static final int font_45 = 2131165419;
        public static final int font_48 = 2131165420;
        public static final int font_50 = 2131165421;
        public static final int font_55 = 2131165422;
        public static final int font_60 = 2131165423;
        public static final int font_70 = 2131165424;
        public static final int font_80 = 2131165426;
        public static final int header_footer_left_right_padding = 2131165432;
        public static final int header_footer_top_bottom_padding = 2131165433;
        public static final int indicator_corner_radius = 2131165601;
        public static final int taldalix_home_top = 2131166569;
        public static final int px10 = 2131166570;
        public static final int px100 = 2131166571;
        public static final int px105 = 2131166572;
        public static final int px110 = 2131166573;
        public static final int px120 = 2131166574;
        public static final int px125 = 2131166575;
        public static final int px140 = 2131166576;
        public static final int px145 = 2131166577;
        public static final int px15 = 2131166578;
        public static final int px150 = 2131166579;
        public static final int px160 = 2131166580;
        public static final int px170 = 2131166581;
        public static final int px175 = 2131166582;
        public static final int px185 = 2131166583;
        public static final int px190 = 2131166584;
        public static final int px20 = 2131166586;
        public static final int px200 = 2131166587;
        public static final int px220 = 2131166588;
        public static final int px25 = 2131166589;
        public static final int px260 = 2131166590;
        public static final int px280 = 2131166591;
        public static final int px3 = 2131166592;
        public static final int px30 = 2131166593;
        public static final int px300 = 2131166594;
        public static final int px385 = 2131166595;
        public static final int px40 = 2131166596;
        public static final int px45 = 2131166597;
        public static final int px5 = 2131166598;
        public static final int px50 = 2131166599;
        public static final int px500 = 2131166600;
        public static final int px53 = 2131166601;
        public static final int px55 = 2131166602;
        public static final int px60 = 2131166603;
        public static final int px63 = 2131166604;
        public static final int px65 = 2131166605;
        public static final int px70 = 2131166606;
        public static final int px75 = 2131166607;
        public static final int px78 = 2131166608;
        public static final int px8 = 2131166609;
        public static final int px80 = 2131166610;
        public static final int px95 = 2131166611;
        public static final int qb_px_1 = 2131166612;
        public static final int qb_px_10 = 2131166613;
        public static final int qb_px_100 = 2131166614;
        public static final int qb_px_101 = 2131166615;
        public static final int qb_px_102 = 2131166616;
        public static final int qb_px_103 = 2131166617;
        public static final int qb_px_104 = 2131166618;
        public static final int qb_px_105 = 2131166619;
        public static final int qb_px_106 = 2131166620;
        public static final int qb_px_107 = 2131166621;
        public static final int qb_px_108 = 2131166622;
        public static final int qb_px_109 = 2131166623;
        public static final int qb_px_11 = 2131166624;
        public static final int qb_px_110 = 2131166625;
        public static final int qb_px_111 = 2131166626;
        public static final int qb_px_112 = 2131166627;
        public static final int qb_px_113 = 2131166628;
        public static final int qb_px_114 = 2131166629;
        public static final int qb_px_115 = 2131166630;
        public static final int qb_px_116 = 2131166631;
        public static final int qb_px_117 = 2131166632;
        public static final int qb_px_118 = 2131166633;
        public static final int qb_px_119 = 2131166634;
        public static final int qb_px_12 = 2131166635;
        public static final int qb_px_120 = 2131166636;
        public static final int qb_px_121 = 2131166637;
        public static final int qb_px_122 = 2131166638;
        public static final int qb_px_123 = 2131166639;
        public static final int qb_px_124 = 2131166640;
        public static final int qb_px_125 = 2131166641;
        public static final int qb_px_126 = 2131166642;
        public static final int qb_px_127 = 2131166643;
        public static final int qb_px_128 = 2131166644;
        public static final int qb_px_129 = 2131166645;
        public static final int qb_px_13 = 2131166646;
        public static final int qb_px_130 = 2131166647;
        public static final int qb_px_131 = 2131166648;
        public static final int qb_px_132 = 2131166649;
        public static final int qb_px_133 = 2131166650;
        public static final int qb_px_134 = 2131166651;
        public static final int qb_px_135 = 2131166652;
        public static final int qb_px_136 = 2131166653;
        public static final int qb_px_137 = 2131166654;
        public static final int qb_px_138 = 2131166655;
        public static final int qb_px_139 = 2131166656;
        public static final int qb_px_14 = 2131166657;
        public static final int qb_px_140 = 2131166658;
        public static final int qb_px_141 = 2131166659;
        public static final int qb_px_142 = 2131166660;
        public static final int qb_px_143 = 2131166661;
        public static final int qb_px_144 = 2131166662;
        public static final int qb_px_145 = 2131166663;
        public static final int qb_px_146 = 2131166664;
        public static final int qb_px_147 = 2131166665;
        public static final int qb_px_148 = 2131166666;
        public static final int qb_px_149 = 2131166667;
        public static final int qb_px_15 = 2131166668;
        public static final int qb_px_150 = 2131166669;
        public static final int qb_px_151 = 2131166670;
        public static final int qb_px_152 = 2131166671;
        public static final int qb_px_153 = 2131166672;
        public static final int qb_px_154 = 2131166673;
        public static final int qb_px_155 = 2131166674;
        public static final int qb_px_156 = 2131166675;
        public static final int qb_px_157 = 2131166676;
        public static final int qb_px_158 = 2131166677;
        public static final int qb_px_159 = 2131166678;
        public static final int qb_px_16 = 2131166679;
        public static final int qb_px_160 = 2131166680;
        public static final int qb_px_161 = 2131166681;
        public static final int qb_px_162 = 2131166682;
        public static final int qb_px_163 = 2131166683;
        public static final int qb_px_164 = 2131166684;
        public static final int qb_px_165 = 2131166685;
        public static final int qb_px_166 = 2131166686;
        public static final int qb_px_167 = 2131166687;
        public static final int qb_px_168 = 2131166688;
        public static final int qb_px_169 = 2131166689;
        public static final int qb_px_17 = 2131166690;
        public static final int qb_px_170 = 2131166691;
        public static final int qb_px_171 = 2131166692;
        public static final int qb_px_172 = 2131166693;
        public static final int qb_px_173 = 2131166694;
        public static final int qb_px_174 = 2131166695;
        public static final int qb_px_175 = 2131166696;
        public static final int qb_px_176 = 2131166697;
        public static final int qb_px_177 = 2131166698;
        public static final int qb_px_178 = 2131166699;
        public static final int qb_px_179 = 2131166700;
        public static final int qb_px_18 = 2131166701;
        public static final int qb_px_180 = 2131166702;
        public static final int qb_px_181 = 2131166703;
        public static final int qb_px_182 = 2131166704;
        public static final int qb_px_183 = 2131166705;
        public static final int qb_px_184 = 2131166706;
        public static final int qb_px_185 = 2131166707;
        public static final int qb_px_186 = 2131166708;
        public static final int qb_px_187 = 2131166709;
        public static final int qb_px_188 = 2131166710;
        public static final int qb_px_189 = 2131166711;
        public static final int qb_px_19 = 2131166712;
        public static final int qb_px_190 = 2131166713;
        public static final int qb_px_191 = 2131166714;
        public static final int qb_px_192 = 2131166715;
        public static final int qb_px_193 = 2131166716;
        public static final int qb_px_194 = 2131166717;
        public static final int qb_px_195 = 2131166718;
        public static final int qb_px_196 = 2131166719;
        public static final int qb_px_197 = 2131166720;
        public static final int qb_px_198 = 2131166721;
        public static final int qb_px_199 = 2131166722;
        public static final int qb_px_2 = 2131166723;
        public static final int qb_px_20 = 2131166724;
        public static final int qb_px_200 = 2131166725;
        public static final int qb_px_201 = 2131166726;
        public static final int qb_px_202 = 2131166727;
        public static final int qb_px_203 = 2131166728;
        public static final int qb_px_204 = 2131166729;
        public static final int qb_px_205 = 2131166730;
        public static final int qb_px_206 = 2131166731;
        public static final int qb_px_207 = 2131166732;
        public static final int qb_px_208 = 2131166733;
        public static final int qb_px_209 = 2131166734;
        public static final int qb_px_21 = 2131166735;
        public static final int qb_px_210 = 2131166736;
        public static final int qb_px_211 = 2131166737;
        public static final int qb_px_212 = 2131166738;
        public static final int qb_px_213 = 2131166739;
        public static final int qb_px_214 = 2131166740;
        public static final int qb_px_215 = 2131166741;
        public static final int qb_px_216 = 2131166742;
        public static final int qb_px_217 = 2131166743;
        public static final int qb_px_218 = 2131166744;
        public static final int qb_px_219 = 2131166745;
        public static final int qb_px_22 = 2131166746;
        public static final int qb_px_220 = 2131166747;
        public static final int qb_px_221 = 2131166748;
        public static final int qb_px_222 = 2131166749;
        public static final int qb_px_223 = 2131166750;
        public static final int qb_px_224 = 2131166751;
        public static final int qb_px_225 = 2131166752;
        public static final int qb_px_226 = 2131166753;
        public static final int qb_px_227 = 2131166754;
        public static final int qb_px_228 = 2131166755;
        public static final int qb_px_229 = 2131166756;
        public static final int qb_px_23 = 2131166757;
        public static final int qb_px_230 = 2131166758;
        public static final int qb_px_231 = 2131166759;
        public static final int qb_px_232 = 2131166760;
        public static final int qb_px_233 = 2131166761;
        public static final int qb_px_234 = 2131166762;
        public static final int qb_px_235 = 2131166763;
        public static final int qb_px_236 = 2131166764;
        public static final int qb_px_237 = 2131166765;
        public static final int qb_px_238 = 2131166766;
        public static final int qb_px_239 = 2131166767;
        public static final int qb_px_24 = 2131166768;
        public static final int qb_px_240 = 2131166769;
        public static final int qb_px_241 = 2131166770;
        public static final int qb_px_242 = 2131166771;
        public static final int qb_px_243 = 2131166772;
        public static final int qb_px_244 = 2131166773;
        public static final int qb_px_245 = 2131166774;
        public static final int qb_px_246 = 2131166775;
        public static final int qb_px_247 = 2131166776;
        public static final int qb_px_248 = 2131166777;
        public static final int qb_px_249 = 2131166778;
        public static final int qb_px_25 = 2131166779;
        public static final int qb_px_250 = 2131166780;
        public static final int qb_px_251 = 2131166781;
        public static final int qb_px_252 = 2131166782;
        public static final int qb_px_253 = 2131166783;
        public static final int qb_px_254 = 2131166784;
        public static final int qb_px_255 = 2131166785;
        public static final int qb_px_256 = 2131166786;
        public static final int qb_px_257 = 2131166787;
        public static final int qb_px_258 = 2131166788;
        public static final int qb_px_259 = 2131166789;
        public static final int qb_px_26 = 2131166790;
        public static final int qb_px_260 = 2131166791;
        public static final int qb_px_261 = 2131166792;
        public static final int qb_px_262 = 2131166793;
        public static final int qb_px_263 = 2131166794;
        public static final int qb_px_264 = 2131166795;
        public static final int qb_px_265 = 2131166796;
        public static final int qb_px_266 = 2131166797;
        public static final int qb_px_267 = 2131166798;
        public static final int qb_px_268 = 2131166799;
        public static final int qb_px_269 = 2131166800;
        public static final int qb_px_27 = 2131166801;
        public static final int qb_px_270 = 2131166802;
        public static final int qb_px_271 = 2131166803;
        public static final int qb_px_272 = 2131166804;
        public static final int qb_px_273 = 2131166805;

    public static final int app_title_height=2131165329;

    public static final int common_long_click_window_text_size=2131165335;

    public static final int common_long_click_window_text_top_bottom_padding=2131165336;

    public static final int dp50=2131165405;

    public static final int font_75=2131165425;

    public static final int indicator_internal_padding=2131165602;

    public static final int indicator_right_padding=2131165603;

    public static final int px2=2131166585;

    public static final int qb_px_692=2131167269;

    public static final int qb_px_693=2131167270;

    public static final int qb_px_694=2131167271;

    public static final int qb_px_695=2131167272;

    public static final int qb_px_696=2131167273;

    public static final int qb_px_697=2131167274;

    public static final int qb_px_698=2131167275;

    public static final int qb_px_699=2131167276;

    public static final int qb_px_7=2131167277;

    public static final int qb_px_70=2131167278;

    public static final int qb_px_700=2131167279;

    public static final int qb_px_701=2131167280;

    public static final int qb_px_702=2131167281;

    public static final int qb_px_703=2131167282;

    public static final int qb_px_704=2131167283;

    public static final int qb_px_705=2131167284;

    public static final int qb_px_706=2131167285;

    public static final int qb_px_707=2131167286;

    public static final int qb_px_708=2131167287;

    public static final int qb_px_709=2131167288;

    public static final int qb_px_71=2131167289;

    public static final int qb_px_710=2131167290;

    public static final int qb_px_711=2131167291;

    public static final int qb_px_712=2131167292;

    public static final int qb_px_713=2131167293;

    public static final int qb_px_714=2131167294;

    public static final int qb_px_715=2131167295;

    public static final int qb_px_716=2131167296;

    public static final int qb_px_717=2131167297;

    public static final int qb_px_718=2131167298;

    public static final int qb_px_719=2131167299;

    public static final int qb_px_72=2131167300;

    public static final int qb_px_720=2131167301;

    public static final int qb_px_73=2131167302;

    public static final int qb_px_74=2131167303;

    public static final int qb_px_75=2131167304;

    public static final int qb_px_76=2131167305;

    public static final int qb_px_77=2131167306;

    public static final int qb_px_78=2131167307;

    public static final int qb_px_79=2131167308;

    public static final int qb_px_8=2131167309;

    public static final int qb_px_80=2131167310;

    public static final int qb_px_81=2131167311;

    public static final int qb_px_82=2131167312;

    public static final int qb_px_83=2131167313;

    public static final int qb_px_84=2131167314;

    public static final int qb_px_85=2131167315;

    public static final int qb_px_86=2131167316;

    public static final int qb_px_87=2131167317;

    public static final int qb_px_88=2131167318;

    public static final int qb_px_89=2131167319;

    public static final int qb_px_90=2131167320;

    public static final int qb_px_91=2131167321;

    public static final int qb_px_92=2131167322;

    public static final int qb_px_93=2131167323;

    public static final int qb_px_94=2131167324;

    public static final int qb_px_95=2131167325;

    public static final int qb_px_96=2131167326;

    public static final int qb_px_97=2131167327;

    public static final int qb_px_98=2131167328;

    public static final int qb_px_99=2131167329;

    public static final int textSP10=2131167375;

    public static final int textSP11=2131167376;

    public static final int textSP12=2131167377;

    public static final int textSP13=2131167378;

    public static final int textSP14=2131167379;

    public static final int textSP16=2131167380;

    public static final int textSP17=2131167381;

    public static final int textSP18=2131167382;

    public static final int textSP20=2131167383;

    public static final int textSP22=2131167384;

    public static final int textSize_10=2131167385;

    public static final int textSize_100=2131167386;

    public static final int textSize_12=2131167387;

    public static final int textSize_13=2131167388;

    public static final int textSize_14=2131167389;

    public static final int textSize_16=2131167390;

    public static final int textSize_18=2131167391;

    public static final int textSize_180=2131167392;

    public static final int textSize_20=2131167393;

    public static final int textSize_22=2131167394;

    public static final int textSize_24=2131167395;

    public static final int textSize_26=2131167396;

    public static final int textSize_28=2131167397;

    public static final int textSize_30=2131167398;

    public static final int textSize_33=2131167399;

    public static final int textSize_36=2131167400;

    public static final int textSize_60=2131167401;

    public static final int textSize_66=2131167402;

    public static final int textSize_75=2131167403;

    public static final int title_back_icon_height=2131167404;

    public static final int title_back_icon_with=2131167405;

    public static final int title_back_ll_with=2131167406;
    }

  public static final class drawable {
    public static final int bbs_loading_pic=2131230932;

    public static final int bg_item_home_train_list_data_head=2131230983;

    public static final int bg_sport_plan_home_scale=2131230995;

    public static final int bg_train_preview_top_content=2131230997;

    public static final int ble_permission_devices=2131231006;

    public static final int ble_permission_gps=2131231007;

    public static final int btn_close=2131231065;

    public static final int btn_share=2131231073;

    public static final int btn_title_b_back=2131231074;

    public static final int btn_title_back=2131231075;

    public static final int btn_title_g_back=2131231076;

    public static final int btn_white10_radius_24dp=2131231080;

    public static final int close_button_selector=2131231102;

    public static final int close_icon=2131231103;

    public static final int close_icon_dark=2131231104;

    public static final int common_arrow_2=2131231111;

    public static final int common_arrow_3=2131231112;

    public static final int common_close_1=2131231117;

    public static final int common_nav_add=2131231124;

    public static final int common_nav_back_2=2131231128;

    public static final int common_nav_back_3=2131231129;

    public static final int common_nav_back_black_with_white_bg=2131231130;

    public static final int common_nav_close_1=2131231131;

    public static final int common_nav_close_2=2131231132;

    public static final int common_nav_close_3=2131231133;

    public static final int common_nav_collect_nor=2131231134;

    public static final int common_nav_share_1=2131231143;

    public static final int common_nav_share_2=2131231144;

    public static final int common_nav_share_3=2131231145;

    public static final int common_nav_share_4=2131231146;

    public static final int common_null_collect=2131231148;

    public static final int common_null_data=2131231149;

    public static final int common_null_family=2131231150;

    public static final int common_null_message=2131231151;

    public static final int common_selected_icon=2131231163;

    public static final int common_unselected_icon=2131231164;

    public static final int common_vedio_brightness_high=2131231165;

    public static final int common_vedio_brightness_low=2131231166;

    public static final int common_vedio_play=2131231167;

    public static final int common_vedio_shrinkscreen=2131231168;

    public static final int common_vedio_stop=2131231169;

    public static final int common_vedio_volume_close=2131231170;

    public static final int common_vedio_volume_open=2131231171;

    public static final int course_disconnect_connect=2131231177;

    public static final int course_ready_bg=2131231200;

    public static final int course_video_teminate=2131231221;

    public static final int default_ptr_flip=2131231225;

    public static final int default_ptr_rotate=2131231226;

    public static final int device_add_btn_bg=2131231236;

    public static final int device_connect_status_dot=2131231238;

    public static final int device_main_add_btn_bg=2131231249;

    public static final int dotted_line_theme_black30_bg=2131231312;

    public static final int et_color_cursor=2131231369;

    public static final int exercise_rank_bg=2131231371;

    public static final int gps_close=2131231424;

    public static final int gps_enable_button_bg=2131231425;

    public static final int gps_not_tips_selected=2131231426;

    public static final int gps_not_tips_unselected=2131231427;

    public static final int gray_selector=2131231428;

    public static final int gray_selector2=2131231429;

    public static final int hq_common_arrow_last=2131231577;

    public static final int hq_common_arrow_next=2131231578;

    public static final int hq_home_account_change_success=2131231631;

    public static final int hq_me_family_message=2131231662;

    public static final int hq_me_family_reddot=2131231666;

    public static final int ic_common_round_close_gray=2131231835;

    public static final int ic_dialog_health_sign_in_share_qq=2131231857;

    public static final int ic_dialog_health_sign_in_share_save=2131231858;

    public static final int ic_dialog_health_sign_in_share_weibo=2131231859;

    public static final int ic_dialog_health_sign_in_share_wx=2131231860;

    public static final int ic_dialog_health_sign_in_share_wx_moment=2131231861;

    public static final int ic_gray_right=2131231985;

    public static final int ic_publish_course_photo_logo=2131232125;

    public static final int ic_publish_course_share_logo=2131232126;

    public static final int ic_setting_right_arrow=2131232212;

    public static final int ic_sport_plan_home_progress_scale=2131232256;

    public static final int ic_visitor_default_avatar=2131232407;

    public static final int ic_visitor_default_tip=2131232408;

    public static final int ic_weight_summary_start_end_date_arrow=2131232428;

    public static final int ic_white_right_arrow=2131232449;

    public static final int icon_acatar_border=2131232460;

    public static final int icon_drink_arrow_right=2131232475;

    public static final int icon_habit_finished=2131232494;

    public static final int icon_habit_unfinished=2131232498;

    public static final int icon_progress_drawable=2131232532;

    public static final int icon_progress_tv_bg=2131232533;

    public static final int img_goto_indicator_g=2131232569;

    public static final int indicator_bg_bottom=2131232575;

    public static final int indicator_bg_top=2131232576;

    public static final int info_avatarman=2131232579;

    public static final int info_okicon=2131232580;

    public static final int input_keyboard_selector=2131232582;

    public static final int input_keyboard_selector_light=2131232583;

    public static final int input_toast_bg=2131232584;

    public static final int item_background_holo_light=2131232587;

    public static final int keyboard_delete=2131232605;

    public static final int keyboard_delete_light=2131232606;

    public static final int location_permission=2131232622;

    public static final int logo_border=2131232626;

    public static final int main_card_result_down=2131232664;

    public static final int main_card_result_up=2131232665;

    public static final int manuser_boy=2131232677;

    public static final int medal_new_img=2131232728;

    public static final int medal_share_qr_code=2131232729;

    public static final int new_add_camera_g=2131232869;

    public static final int new_red_dot=2131232883;

    public static final int new_fenvatia_yes_no_bg=2131232897;

    public static final int permission_location_enable=2131233020;

    public static final int permission_setting_bg=2131233021;

    public static final int progressbarbg=2131233134;

    public static final int retuen_user_jump_dialog_bg_has_target_weight_up=2131233168;

    public static final int retuen_user_jump_dialog_bg_weight_down=2131233169;

    public static final int retuen_user_jump_dialog_bg_weight_up=2131233170;

    public static final int rope_common_target_undone=2131233183;

    public static final int rope_common_train_target_complete=2131233188;

    public static final int runner_banner_after=2131233368;

    public static final int runner_banner_pre=2131233369;

    public static final int scale_family_member_btn_add=2131233420;

    public static final int scale_family_member_btn_baby=2131233421;

    public static final int scale_family_member_btn_history=2131233422;

    public static final int scale_family_member_btn_pet=2131233423;

    public static final int scale_family_member_btn_switch=2131233424;

    public static final int selecter_gps_not_tips_check=2131233580;

    public static final int selector_btn_trans_gray=2131233584;

    public static final int selector_customized_bg=2131233589;

    public static final int selector_window_cancel_bg=2131233645;

    public static final int setting_female_bg=2131233654;

    public static final int setting_male_bg=2131233668;

    public static final int shape_black20_10dp=2131233704;

    public static final int shape_black70_99dp=2131233710;

    public static final int shape_border_circle=2131233728;

    public static final int shape_color666666_alhpa30_dp16_bg=2131233745;

    public static final int shape_color_balck_alhpa30_dp16_bg=2131233747;

    public static final int shape_dot_f3f3f7=2131233767;

    public static final int shape_dot_lesmills_black=2131233768;

    public static final int shape_dot_light_gray=2131233769;

    public static final int shape_dot_theme_blue=2131233776;

    public static final int shape_dot_white=2131233777;

    public static final int shape_download_file_success_bg=2131233778;

    public static final int shape_f8f9fb_10_bg=2131233802;

    public static final int shape_f8f9fb_10_bottom=2131233803;

    public static final int shape_f8f9fb_15_bg=2131233804;

    public static final int shape_f8f9fb_6_bg=2131233805;

    public static final int shape_gray_dark_corner10=2131233853;

    public static final int shape_green_10_bg=2131233855;

    public static final int shape_icon_progress_bg=2131233871;

    public static final int shape_icon_progress_progress=2131233872;

    public static final int shape_icon_progress_value=2131233873;

    public static final int shape_lesmills_24_bg=2131233883;

    public static final int shape_new_theme_black_corner_4=2131233907;

    public static final int shape_new_theme_black_corner_99=2131233908;

    public static final int shape_new_theme_blue10_corner_15=2131233909;

    public static final int shape_new_theme_blue10_corner_22=2131233910;

    public static final int shape_new_theme_blue10_corner_25=2131233911;

    public static final int shape_new_theme_blue15_corner_25=2131233913;

    public static final int shape_new_theme_blue8_corner_6=2131233914;

    public static final int shape_new_theme_blue_2=2131233916;

    public static final int shape_new_theme_blue_28=2131233918;

    public static final int shape_new_theme_blue_corner_0606=2131233919;

    public static final int shape_new_theme_blue_corner_0606_alpha60=2131233920;

    public static final int shape_new_theme_blue_top_corner_6=2131233922;

    public static final int shape_new_theme_pink_22=2131233923;

    public static final int shape_pair_watch_fail_bg=2131233951;

    public static final int shape_physical_weight_target=2131233952;

    public static final int shape_rope_my_palyer_control_bg=2131233971;

    public static final int shape_theme_black10_15dp=2131234019;

    public static final int shape_theme_black5_10dp=2131234020;

    public static final int shape_theme_black5_4dp=2131234021;

    public static final int shape_theme_black5_8dp=2131234022;

    public static final int shape_theme_black_btn_4_no_gradient=2131234023;

    public static final int shape_theme_blue10_corner10=2131234024;

    public static final int shape_theme_blue_btn_22=2131234029;

    public static final int shape_theme_gay_btn_4=2131234032;

    public static final int shape_white10_24_bg=2131234117;

    public static final int shape_white10_corner10_bg=2131234118;

    public static final int shape_white10_corner6_bg=2131234119;

    public static final int shape_white20_24_bg=2131234120;

    public static final int shape_white50_10_bg=2131234122;

    public static final int shape_white50_4_bg=2131234123;

    public static final int shape_white65_10_bg=2131234125;

    public static final int shape_white80_10_bg=2131234126;

    public static final int shape_white90_10_bg=2131234127;

    public static final int shape_white_10_bg=2131234129;

    public static final int shape_white_10_bg_bottom_corner=2131234130;

    public static final int shape_white_10_bg_top_corner=2131234131;

    public static final int shape_white_12_bg=2131234132;

    public static final int shape_white_12_stoke_1=2131234133;

    public static final int shape_white_15_bg=2131234134;

    public static final int shape_white_16_bg=2131234135;

    public static final int shape_white_16_bg_top_corner=2131234136;

    public static final int shape_white_20_bg=2131234137;

    public static final int shape_white_20_bg_top_corner=2131234138;

    public static final int shape_white_20dp_bottom=2131234139;

    public static final int shape_white_24_bg=2131234140;

    public static final int shape_white_24_stoke_0_5_bg=2131234141;

    public static final int shape_white_25_6_bg=2131234142;

    public static final int shape_white_32_bottom_bg=2131234143;

    public static final int shape_white_6_bg=2131234146;

    public static final int shape_white_corner_6=2131234161;

    public static final int shape_white_radius33_stoke8=2131234164;

    public static final int shape_white_radius_25_bottom_conner=2131234165;

    public static final int shape_white_radius_25_top_conner=2131234166;

    public static final int skin_shape_theme_blue_24_bg=2131234208;

    public static final int skin_shape_theme_blue_btn_4=2131234209;

    public static final int skin_shape_theme_blue_btn_4_no_gradient=2131234210;

    public static final int skin_shape_white_4_bg=2131234213;

    public static final int sport_plan_alert_remind_bg=2131234226;

    public static final int sport_plan_item_mask_bg=2131234227;

    public static final int summary_bg_img=2131234241;

    public static final int switch_bottom=2131234242;

    public static final int switch_btn_pressed=2131234243;

    public static final int switch_frame=2131234244;

    public static final int switch_mask=2131234245;

    public static final int text_black_dark_selector=2131234267;

    public static final int text_black_selector=2131234268;

    public static final int theme_color_tv_selector=2131234270;

    public static final int theme_color_tv_selector_bg=2131234271;

    public static final int title_dot=2131234273;

    public static final int title_dot_white=2131234274;

    public static final int ts_common_tips_success=2131234284;

    public static final int ts_video_fullscreen=2131234300;

    public static final int ts_video_shrink=2131234301;

    public static final int umeng_socialize_qq_on=2131234352;

    public static final int user_medal_img_bg=2131234376;

    public static final int user_medal_name_bg=2131234377;

    public static final int warning_icon=2131234380;

    public static final int ym_share_download_local=2131234530;

    public static final int ym_share_hq_community=2131234531;

    public static final int ym_share_multi_bottom_mask=2131234532;

    public static final int ym_share_multi_publish_community_bg=2131234533;

    public static final int ym_share_qq=2131234534;

    public static final int ym_share_qr_code=2131234535;

    public static final int ym_share_sina=2131234544;

    public static final int ym_share_switch_background=2131234552;

    public static final int ym_share_wechat=2131234553;

    public static final int ym_share_wechat_circle=2131234554;

    public static final int ym_share_wechat_text=2131234555;

    public static final int fenvatia_create_card_succ_drawable=2131234562;

    public static final int fenvatia_switch_user_drawable=2131234564;

    public static final int fenvatia_yes_no_bg=2131234565;
  }

  public static final class ViewIds {



    public static final int ascending=2131296567;

    public static final int auto=2131296576;


    public static final int avatar_layout=2131296590;


    public static final int base_toolbar=2131296625;


    public static final int base_toolbar_left_btn=2131296627;


    public static final int baseline=2131296629;





    public static final int bold=2131296778;


    public static final int bottom=2131296785;






    public static final int butt=2131296897;

    public static final int center=2131296959;





    public static final int cl_system_notification_tip=2131297095;



    public static final int column=2131297141;

    public static final int column_reverse=2131297144;

    public static final int common_img_empty_view=2131297152;


        public static final int descending = 0x7f09044d;
        public static final int flex_end = 0x7f0906a0;
        public static final int flex_start = 0x7f0906a1;
        public static final int guide_view = 0x7f09078f;
        public static final int horizontal = 0x7f090845;
        public static final int id_title_layout = 0x7f0908c8;
        public static final int layout_sport_plan_loading_progress = 0x7f090d89;
        public static final int linear = 0x7f090de5;
        public static final int ll_share_qr = 0x7f090ec5;
        public static final int ll_share_type = 0x7f090ec7;
        public static final int ll_user = 0x7f090efb;
        public static final int mode_circle = 0x7f090fb9;
        public static final int mode_dot = 0x7f090fba;
        public static final int mode_draw_bg = 0x7f090fbb;
        public static final int mode_draw_circle = 0x7f090fbc;
        public static final int mode_fixed = 0x7f090fbe;
        public static final int mode_scrollable = 0x7f090fc1;
        public static final int normal = 0x7f091135;
        public static final int notworkView = 0x7f091140;
        public static final int nowrap = 0x7f091141;
        public static final int np__decrement = 0x7f091142;
        public static final int np__increment = 0x7f091144;
        public static final int np__increment_ext;
        public static final int np__numberpicker_input;
        public static final int out_img;
        public static final int paragraph = 0x7f09119b;
        public static final int pb_nutrient;
        public static final int pd_loading;
        public static final int playerView;
        public static final int pop_content;
        public static final int popup_content;
        public static final int popup_image;
        public static final int popup_loadingPb;
        public static final int progress_layout;
        public static final int progress_voice;
        public static final int pull_to_refresh_image;
        public static final int pull_to_refresh_progress;
        public static final int pull_to_refresh_sub_text;
        public static final int pull_to_refresh_text;
        public static final int pv_sport_plan_loading_progress;
        public static final int recycleview;
        public static final int rightImgMore;
        public static final int rightText;
        public static final int rightTextCamera;
        public static final int rl_title;
        public static final int round = 0x7f09138f;
        public static final int row = 0x7f091393;
        public static final int row_reverse = 0x7f091395;
        public static final int rv_multi_content;
        public static final int selectedTextAlignCenter = 0x7f09165a;
        public static final int selectedTextAlignLeft = 0x7f09165b;
        public static final int selectedTextAlignRight = 0x7f09165c;
        public static final int share_health_avatar;
        public static final int share_health_avatar_new;
        public static final int share_iv;
        public static final int side_lines = 0x7f0916e2;
        public static final int space_around = 0x7f091702;
        public static final int space_between = 0x7f091703;
        public static final int space_evenly = 0x7f091708;
        public static final int space_line;
        public static final int square = 0x7f091730;
        public static final int stretch = 0x7f091761;
        public static final int sub_content_tv;
        public static final int sweep = 0x7f091776;
        public static final int tab_item_indicator;
        public static final int tab_item_text;
        public static final int textAlignCenter = 0x7f091813;
        public static final int textAlignLeft = 0x7f091814;
        public static final int textAlignRight = 0x7f091815;
        public static final int time_circular_view;
        public static final int time_circular_view_target_duration_description;
        public static final int time_circular_view_target_duration_tv;
        public static final int titleRl;
        public static final int title_tv;
        public static final int title_view;
        public static final int titleview_tv;
        public static final int top = 0x7f091871;
        public static final int topView;
        public static final int top_view;
        public static final int tvProgressTitle;
        public static final int tv_again;
        public static final int tv_cancel;
        public static final int tv_confirm;
        public static final int tv_confirm_second;
        public static final int tv_content;
        public static final int tv_course_info;
        public static final int tv_course_name;
        public static final int tv_date;
        public static final int tv_desc;
        public static final int tv_go;
        public static final int tv_imageSize;
        public static final int tv_medal_name;
        public static final int tv_message;
        public static final int tv_nickname;
        public static final int tv_nodata;
        public static final int tv_nutrient_name;
        public static final int tv_nutrient_progress;
        public static final int tv_publish;
        public static final int tv_save;
        public static final int tv_share_desc;
        public static final int tv_share_desc_title;
        public static final int tv_sub_title;
        public static final int tv_sync = 0x7f091fa5;
        public static final int tv_system_notification_open;
        public static final int tv_system_notification_title;
        public static final int tv_tip;
        public static final int tv_titile;
        public static final int tv_title;
        public static final int tv_visitor_delay_or_cancel;
        public static final int tv_visitor_tip;
        public static final int tv_visitor_title;
        public static final int tv_visitor_to_login;
        public static final int txtDlgBtnNo;
        public static final int txtDlgBtnYes;
        public static final int txtDlgShowMsg;
        public static final int txtDlgTitle;
        public static final int underline = 0x7f09217b;
        public static final int user_img_Avatar;
        public static final int vertical = 0x7f0921a9;
        public static final int view_sport_plan_loading_scale;
        public static final int viewpager;
        public static final int warningGroup;
        public static final int warningImg;
        public static final int warningTv;
        public static final int weight_summary_calendar_end_date_tv;
        public static final int weight_summary_calendar_item_header_tv;
        public static final int weight_summary_calendar_no_weight_tv;
        public static final int weight_summary_calendar_ok;
        public static final int weight_summary_calendar_parent = 0x7f092260;
        public static final int weight_summary_calendar_rv;
        public static final int weight_summary_calendar_start_date_tv;
        public static final int weight_summary_calendar_start_end_date_arrow_img;
        public static final int weight_summary_calendar_view;
        public static final int weight_summary_ok_cl;
        public static final int weight_summary_select_date_tips_tv;
        public static final int weight_summary_start_end_date_cl;
        public static final int wheel_picker;
        public static final int wrap = 0x7f0922e2;
        public static final int wrap_reverse = 0x7f0922e5;
        public static final int yes_btn;
        public static final int ym_share_action_region;
        public static final int ym_share_cancel;
        public static final int ym_share_content_scroll_view;
        public static final int ym_share_download;
        public static final int ym_share_footer_desc;
        public static final int ym_share_footer_title;
        public static final int ym_share_group_cancel;
        public static final int ym_share_hq_community;
        public static final int ym_share_img_region_content;
        public static final int ym_share_img_region_root;
        public static final int ym_share_img_region_root_footer;
        public static final int ym_share_multi_bitmap;
        public static final int ym_share_multi_bottom_action;
        public static final int ym_share_multi_btn_close;
        public static final int ym_share_multi_community_share;
        public static final int ym_share_multi_content;
        public static final int ym_share_multi_content_root;
        public static final int ym_share_multi_content_vp;
        public static final int ym_share_multi_external_share;
        public static final int ym_share_multi_tab_layout;
        public static final int ym_share_multi_title_layout;
        public static final int ym_share_qq;
        public static final int ym_share_qr_code;
        public static final int ym_share_qr_code_layout;
        public static final int ym_share_sina;
        public static final int ym_share_switch_background;
        public static final int ym_share_time;
        public static final int ym_share_user_avatar;
        public static final int ym_share_user_name;
        public static final int ym_share_view_region_content;
        public static final int ym_share_view_region_content_footer;
        public static final int ym_share_wechat;
        public static final int ym_share_wechat_circle;
        public static final int ym_share_wechat_text;

        public static final int AvatarLayout = 2131296258;
        public static final int action_layout = 2131296353;
        public static final int alertnp__numberscroll_input = 2131296400;
        public static final int avatar_img = 2131296589;
        public static final int barrier_title = 2131296620;
        public static final int base_toolbar_center_title = 2131296626;
        public static final int base_toolbar_right_button = 2131296628;
        public static final int bgView = 2131296653;
        public static final int bg_view = 2131296667;
        public static final int birth_wheel_picker = 2131296696;
        public static final int block_reload = 2131296700;
        public static final int border_img = 2131296779;
        public static final int btnDivider = 2131296826;
        public static final int btn_back_tv = 2131296843;
        public static final int btn_save_Layout = 2131296873;
        public static final int btn_save_layout = 2131296874;
        public static final int btn_save_tv = 2131296875;
        public static final int center_divider_line = 2131296963;
        public static final int check_box = 2131297004;
        public static final int cl_date_wheel = 2131297043;
        public static final int cl_month_wheel = 2131297068;
        public static final int cl_year_wheel = 2131297119;
        public static final int close_button = 2131297128;
        public static final int common_long_click_item_tv = 2131297153;
        public static final int common_long_click_window_content = 2131297154;
        public static final int common_long_click_window_rv = 2131297155;
        public static final int common_three_picker_bg_view = 2131297156;
        public static final int common_three_picker_btn_back_tv = 2131297157;
        public static final int common_three_picker_btn_save_tv = 2131297158;
        public static final int common_three_picker_content = 2131297159;
        public static final int common_three_picker_titleRl = 2131297160;
        public static final int common_three_picker_title_tv = 2131297161;
        public static final int common_three_picker_top_view = 2131297162;
        public static final int common_three_picker_wheel_hour = 2131297163;
        public static final int common_three_picker_wheel_hour_layout = 2131297164;
        public static final int common_three_picker_wheel_minute = 2131297165;
        public static final int common_three_picker_wheel_minute_layout = 2131297166;
        public static final int common_three_picker_wheel_second = 2131297167;
        public static final int common_three_picker_wheel_second_layout = 2131297168;
        public static final int common_three_picker_wheel_tv_hour = 2131297169;
        public static final int common_three_picker_wheel_tv_minute = 2131297170;
        public static final int common_three_picker_wheel_tv_second = 2131297171;
        public static final int confirmTv = 2131297191;
        public static final int content = 2131297213;
        public static final int contentLayout = 2131297214;
        public static final int content_layout = 2131297220;
        public static final int content_tv = 2131297225;
        public static final int contentlayout = 2131297227;
        public static final int count_circular_count_target_complete_img = 2131297244;
        public static final int count_circular_count_target_description = 2131297245;
        public static final int count_circular_count_tv = 2131297246;
        public static final int count_circular_view = 2131297247;
        public static final int desc_layout = 2131297355;
        public static final int dialog_content_view = 2131297418;
        public static final int enhance_tab_view = 2131297725;
        public static final int exo_full = 2131297786;
        public static final int exo_shrink = 2131297796;
        public static final int fl_close = 2131297907;
        public static final int fl_inner = 2131297919;
        public static final int gps_detail_textview = 2131298004;
        public static final int gps_enable_button = 2131298005;
        public static final int gps_permission_layout = 2131298007;
        public static final int icon_progress_bar = 2131298403;
        public static final int icon_progress_trans_layout = 2131298404;
        public static final int icon_progress_tv = 2131298405;
        public static final int id_below_center_line = 2131298414;
        public static final int id_bottom_line = 2131298419;
        public static final int id_center_divider_line = 2131298421;
        public static final int id_content_tv = 2131298436;
        public static final int id_date_wheel = 2131298440;
        public static final int id_family_red_layout = 2131298442;
        public static final int id_hour_wheel = 2131298453;
        public static final int id_left_iv = 2131298463;
        public static final int id_left_tv = 2131298464;
        public static final int id_message_red_dot = 2131298466;
        public static final int id_message_red_dot_bg = 2131298467;
        public static final int id_minute_wheel = 2131298469;
        public static final int id_month_wheel = 2131298470;
        public static final int id_right_iv = 2131298491;
        public static final int id_right_tv = 2131298492;
        public static final int id_title_tv = 2131298509;
        public static final int id_year_wheel = 2131298544;
        public static final int imageView = 2131298549;
        public static final int image_view = 2131298556;
        public static final int img = 2131298562;
        public static final int imgCamera = 2131298566;
        public static final int imgFinish = 2131298571;
        public static final int imgSave = 2131298574;
        public static final int img_qr = 2131298596;
        public static final int inputEt = 2131298657;
        public static final int inputLayout = 2131298658;
        public static final int inputTipsTv = 2131298659;
        public static final int iv_app_logo = 2131298772;
        public static final int iv_close = 2131298851;
        public static final int iv_cover = 2131298876;
        public static final int iv_medal = 2131299098;
        public static final int iv_medal_bg = 2131299099;
        public static final int iv_nodata = 2131299137;
        public static final int iv_qr_code = 2131299184;
        public static final int iv_system_notification_close = 2131299302;
        public static final int iv_tip_select = 2131299321;
        public static final int iv_title = 2131299322;
        public static final int iv_visitor_avatar = 2131299383;
        public static final int iv_voice = 2131299384;
        public static final int key_del = 2131299415;
        public static final int key_dot = 2131299416;
        public static final int key_eight = 2131299417;
        public static final int key_five = 2131299418;
        public static final int key_four = 2131299419;
        public static final int key_nine = 2131299420;
        public static final int key_one = 2131299421;
        public static final int key_seven = 2131299422;
        public static final int key_six = 2131299423;
        public static final int key_third = 2131299424;
        public static final int key_two = 2131299426;
        public static final int key_zero = 2131299431;
        public static final int layout_bottom_layout = 2131299491;
        public static final int layout_confirm = 2131299503;
        public static final int layout_hq_community = 2131299590;
        public static final int layout_qq = 2131299656;
        public static final int layout_save = 2131299685;
        public static final int layout_share_content_root = 2131299700;
        public static final int layout_sina = 2131299707;
        public static final int layout_tip = 2131299742;
        public static final int layout_wechat = 2131299769;
        public static final int layout_wechat_circle = 2131299770;
        public static final int ll_close_button = 2131299863;
        public static final int ll_content = 2131299872;
        public static final int ll_multi_content = 2131299971;
        public static final int ll_no_data = 2131299977;
        public static final int ll_play_error = 2131299999;
        public static final int ll_select = 2131300025;
        public static final int ll_voice_change = 2131300101;
        public static final int loadingPb = 2131300117;
        public static final int location_permission_settings = 2131300124;
        public static final int medalLayout = 2131300245;
        public static final int medalNameTvBg = 2131300247;
        public static final int merge_recycler_view = 2131300269;
        public static final int new_message = 2131300625;
        public static final int no_btn = 2131300641;
        public static final int nodata_layout = 2131300657;
        public static final int notNetworkTv = 2131300663;
        public static final int np__decrement_ext = 2131300675;
        public static final int title = 2131302475;

        // Values of the ids whose fields are declared elsewhere in this class.
        static {
            np__increment_ext = 2131300677;
            np__numberpicker_input = 2131300678;
            out_img = 2131300725;
            pb_nutrient = 2131300781;
            pd_loading = 2131300812;
            playerView = 2131300853;
            pop_content = 2131300858;
            popup_content = 2131300859;
            popup_image = 2131300860;
            popup_loadingPb = 2131300861;
            progress_layout = 2131300888;
            progress_voice = 2131300896;
            pull_to_refresh_image = 2131300915;
            pull_to_refresh_progress = 2131300916;
            pull_to_refresh_sub_text = 2131300917;
            pull_to_refresh_text = 2131300918;
            pv_sport_plan_loading_progress = 2131300930;
            recycleview = 2131300986;
            rightImgMore = 2131301022;
            rightText = 2131301024;
            rightTextCamera = 2131301025;
            rl_title = 2131301044;
            rv_multi_content = 2131301457;
            share_health_avatar = 2131302070;
            share_health_avatar_new = 2131302071;
            share_iv = 2131302072;
            space_line = 2131302158;
            sub_content_tv = 2131302245;
            tab_item_indicator = 2131302321;
            tab_item_text = 2131302322;
            time_circular_view = 2131302459;
            time_circular_view_target_duration_description = 2131302460;
            time_circular_view_target_duration_tv = 2131302461;
            titleRl = 2131302481;
            title_tv = 2131302492;
            title_view = 2131302493;
            titleview_tv = 2131302495;
            topView = 2131302517;
            top_view = 2131302547;
            tvProgressTitle = 2131302661;
            tv_again = 2131302712;
            tv_cancel = 2131302858;
            tv_confirm = 2131302950;
            tv_confirm_second = 2131302954;
            tv_content = 2131302959;
            tv_course_info = 2131302987;
            tv_course_name = 2131302990;
            tv_date = 2131303051;
            tv_desc = 2131303074;
            tv_go = 2131303426;
            tv_imageSize = 2131303527;
            tv_medal_name = 2131303685;
            tv_message = 2131303725;
            tv_nickname = 2131303781;
            tv_nodata = 2131303793;
            tv_nutrient_name = 2131303809;
            tv_nutrient_progress = 2131303810;
            tv_publish = 2131303971;
            tv_save = 2131304188;
            tv_share_desc = 2131304245;
            tv_share_desc_title = 2131304246;
            tv_sub_title = 2131304347;
            tv_system_notification_open = 2131304366;
            tv_system_notification_title = 2131304367;
            tv_tip = 2131304417;
            tv_titile = 2131304428;
            tv_title = 2131304429;
            tv_visitor_delay_or_cancel = 2131304627;
            tv_visitor_tip = 2131304629;
            tv_visitor_title = 2131304630;
            tv_visitor_to_login = 2131304631;
            txtDlgBtnNo = 2131304797;
            txtDlgBtnYes = 2131304798;
            txtDlgShowMsg = 2131304799;
            txtDlgTitle = 2131304800;
            user_img_Avatar = 2131304848;
            view_sport_plan_loading_scale = 2131304951;
            viewpager = 2131304988;
            warningGroup = 2131305009;
            warningImg = 2131305010;
            warningTv = 2131305011;
            weight_summary_calendar_end_date_tv = 2131305052;
            weight_summary_calendar_item_header_tv = 2131305053;
            weight_summary_calendar_no_weight_tv = 2131305054;
            weight_summary_calendar_ok = 2131305055;
            weight_summary_calendar_rv = 2131305057;
            weight_summary_calendar_start_date_tv = 2131305058;
            weight_summary_calendar_start_end_date_arrow_img = 2131305059;
            weight_summary_calendar_view = 2131305060;
            weight_summary_ok_cl = 2131305120;
            weight_summary_select_date_tips_tv = 2131305129;
            weight_summary_start_end_date_cl = 2131305135;
            wheel_picker = 2131305148;
            yes_btn = 2131305206;
            ym_share_action_region = 2131305207;
            ym_share_cancel = 2131305208;
            ym_share_content_scroll_view = 2131305209;
            ym_share_download = 2131305210;
            ym_share_footer_desc = 2131305212;
            ym_share_footer_title = 2131305213;
            ym_share_group_cancel = 2131305214;
            ym_share_hq_community = 2131305216;
            ym_share_img_region_content = 2131305217;
            ym_share_img_region_root = 2131305218;
            ym_share_img_region_root_footer = 2131305219;
            ym_share_multi_bitmap = 2131305220;
            ym_share_multi_bottom_action = 2131305221;
            ym_share_multi_btn_close = 2131305222;
            ym_share_multi_community_share = 2131305223;
            ym_share_multi_content = 2131305224;
            ym_share_multi_content_root = 2131305225;
            ym_share_multi_content_vp = 2131305226;
            ym_share_multi_external_share = 2131305227;
            ym_share_multi_tab_layout = 2131305228;
            ym_share_multi_title_layout = 2131305229;
            ym_share_qq = 2131305230;
            ym_share_qr_code = 2131305231;
            ym_share_qr_code_layout = 2131305232;
            ym_share_sina = 2131305234;
            ym_share_switch_background = 2131305235;
            ym_share_time = 2131305236;
            ym_share_user_avatar = 2131305237;
            ym_share_user_name = 2131305238;
            ym_share_view_region_content = 2131305239;
            ym_share_view_region_content_footer = 2131305240;
            ym_share_wechat = 2131305241;
            ym_share_wechat_circle = 2131305242;
            ym_share_wechat_text = 2131305243;
        }
  }

    public static final class integer {
        public static final int animation_activity_duration = 2131361794;
    }

    public static final class layout {
        public static final int activity_weight_summary_calendar = 2131493154;
        public static final int base_toolbar_with_center_and_right_text_white_layout = 2131493226;
        public static final int base_toolbar_with_center_title_layout = 2131493227;
        public static final int common_long_click_item = 2131493264;
        public static final int common_long_click_window = 2131493265;
        public static final int common_three_picker_layout = 2131493266;
        public static final int course_detail_course_item = 2131493280;
        public static final int custom_avatar_view = 2131493327;
        public static final int custom_title_view = 2131493330;
        public static final int dialog_bbs_bottom = 2131493358;
        public static final int dialog_date_select_wheel = 2131493368;
        public static final int dialog_fragment_gps = 2131493382;
        public static final int dialog_fragment_location = 2131493383;
        public static final int dialog_fragment_visitor_intercept = 2131493384;
        public static final int dialog_input_weight_select_date = 2131493403;
        public static final int dialog_input_weight_select_time = 2131493404;
        public static final int dialog_new_theme_blue_tip = 2131493414;
        public static final int dialog_permiss_guide = 2131493420;
        public static final int dialog_select_date = 2131493428;
        public static final int dialog_weight_target_change_confirm_tip = 2131493442;
        public static final int enhance_tab_item_layout = 2131493479;
        public static final int enhance_tab_layout = 2131493480;
        public static final int exo_player_control_view = 2131493484;
        public static final int fragment_bbs_knowledge_page = 2131493505;
        public static final int item_img_empty_view = 2131493893;
        public static final int item_main_title_layout = 2131493914;
        public static final int item_punch_nutrient_progress = 2131493960;
        public static final int keyboard_layout = 2131494134;
        public static final int layout_bbs_exo_paly_control_view = 2131494139;
        public static final int layout_common_filter_input_dialog = 2131494143;
        public static final int layout_custom_list_no_data = 2131494146;
        public static final int layout_icon_progress_view = 2131494156;
        public static final int layout_main_share_bottom = 2131494159;
        public static final int layout_main_share_bottom_new = 2131494160;
        public static final int layout_share_qr = 2131494218;
        public static final int layout_share_qr_new = 2131494219;
        public static final int layout_share_user = 2131494224;
        public static final int layout_share_user_new = 2131494225;
        public static final int layout_sport_plan_loading_progress = 2131494232;
        public static final int layout_wear_medal = 2131494239;
        public static final int merge_recycle_view = 2131494291;
        public static final int new_weight_summary_calendar_view_item_layout = 2131494376;
        public static final int new_ymdialog_yes_no = 2131494377;
        public static final int number_picker_material = 2131494399;
        public static final int number_picker_with_selector_wheel = 2131494400;
        public static final int popup_select_date = 2131494425;
        public static final int pull_to_refresh_header_horizontal = 2131494427;
        public static final int pull_to_refresh_header_vertical = 2131494428;
        public static final int rope_common_count_circular_view_layout = 2131494433;
        public static final int rope_common_time_circular_view_layout = 2131494434;
        public static final int single_entry_picker_layout = 2131494612;
        public static final int toast_center = 2131494626;
        public static final int view_bbs_collect = 2131494651;
        public static final int view_images_browse = 2131494668;
        public static final int view_system_notification_tip = 2131494697;
        public static final int window_common_toast = 2131494747;
        public static final int window_watch_update_fail = 2131494750;
        public static final int ym_share_bottom_layout = 2131494754;
        public static final int ym_share_dialog_img = 2131494755;
        public static final int ym_share_dialog_multi_tab = 2131494756;
        public static final int ym_share_dialog_web = 2131494757;
        public static final int ym_share_dialog_wechat_text = 2131494758;
        public static final int ym_share_footer_layout = 2131494759;
        public static final int ym_share_header_layout = 2131494760;
        public static final int ym_share_multi_content_layout = 2131494761;
        public static final int ym_theme_color_dialog_layout = 2131494762;
        public static final int ym_theme_color_dialog_multi_content_item = 2131494763;
        public static final int ym_video_play_view = 2131494764;
        public static final int ym_web_layout_not_network = 2131494765;
        public static final int ymdialog_loading = 2131494767;
        public static final int ymdialog_loading_new = 2131494768;
        public static final int ymdialog_switch_account_succ = 2131494769;
        public static final int ymdialogfragment_yesorno = 2131494770;
    }

    public static final class raw {
        public static final int dormetia = 2131820545;
    }

    public static final class string {
        public static final int agree_request_permission = 2131886268;
        public static final int all = 2131886338;
        public static final int all_select = 2131886340;
        public static final int andmore = 2131886357;
        public static final int app_name = 2131886433;
        public static final int bbs_publish_source_type_body = 2131886524;
        public static final int bbs_publish_source_type_community = 2131886525;
        public static final int bbs_publish_source_type_course = 2131886526;
        public static final int bbs_publish_source_type_fascia = 2131886527;
        public static final int bbs_publish_source_type_habit = 2131886528;
        public static final int bbs_publish_source_type_jogging = 2131886529;
        public static final int bbs_publish_source_type_normal = 2131886530;
        public static final int bbs_publish_source_type_punch_card = 2131886531;
        public static final int bbs_publish_source_type_rope = 2131886532;
        public static final int bbs_publish_source_type_running = 2131886533;
        public static final int bbs_publish_source_type_scheme = 2131886534;
        public static final int bbs_publish_source_type_sport_plan = 2131886535;
        public static final int bbs_publish_source_type_weight = 2131886536;
        public static final int bind_device_info_unbind_succ = 2131886570;
        public static final int bind_device_newest = 2131886571;
        public static final int bind_device_pair_fail = 2131886572;
        public static final int bind_device_update = 2131886573;
        public static final int bind_device_update_firmware_title = 2131886574;
        public static final int bind_device_update_succ = 2131886575;
        public static final int bind_device_update_title = 2131886576;
        public static final int bind_device_update_version = 2131886577;
        public static final int bind_device_updating = 2131886578;
        public static final int bind_device_updating_desc = 2131886579;
        public static final int bind_ems_firmware_updating_fail_1 = 2131886580;
        public static final int bind_ems_firmware_updating_fail_2 = 2131886581;
        public static final int bind_watch_firmware_updating_again = 2131886600;
        public static final int bind_watch_firmware_updating_cancel = 2131886601;
        public static final int bind_watch_firmware_updating_fail_1 = 2131886602;
        public static final int bind_watch_firmware_updating_fail_2 = 2131886603;
        public static final int ble_off_describe = 2131886611;
        public static final int ble_off_needed_describe = 2131886612;
        public static final int ble_open = 2131886613;
        public static final int ble_premission_reject = 2131886614;
        public static final int blenoopen = 2131886615;
        public static final int bpm = 2131886756;
        public static final int cancel = 2131886803;
        public static final int cancel_all_select = 2131886804;
        public static final int cancel_request_permission = 2131886807;
        public static final int carb_short = 2131886809;
        public static final int challenge = 2131886810;
        public static final int close = 2131886857;
        public static final int complete = 2131886886;
        public static final int complete_s = 2131886887;
        public static final int completed = 2131886888;
        public static final int confirm = 2131886889;
        public static final int connected = 2131886894;
        public static final int connecting = 2131886895;
        public static final int course = 2131886905;
        public static final int course_complete_num = 2131886924;
        public static final int date_hour = 2131887042;
        public static final int date_minute = 2131887043;
        public static final int day = 2131887045;
        public static final int deci = 2131887048;
        public static final int delete = 2131887052;
        public static final int delete_fail = 2131887056;
        public static final int delete_success = 2131887060;
        public static final int device_delete_content = 2131887070;
        public static final int device_delete_title = 2131887071;
        public static final int dialogMsg = 2131887113;
        public static final int dialog_download_flow_title = 2131887114;
        public static final int disconnect = 2131887116;
        public static final int dot = 2131887131;
        public static final int duration = 2131887176;
        public static final int edit = 2131887178;
        public static final int evening = 2131887270;
        public static final int exit = 2131887297;
        public static final int expand = 2131887333;
        public static final int fat = 2131887639;
        public static final int finish = 2131887675;
        public static final int ge_unit = 2131887737;
        public static final int go_to_the_homepage_to_record_the_weighing = 2131887750;
        public static final int hadSync = 2131887811;
        public static final int has_choices = 2131887818;
        public static final int hotgroup_card_share_QQ = 2131888310;
        public static final int hotgroup_card_share_no_app = 2131888311;
        public static final int hotgroup_card_share_weibo = 2131888312;
        public static final int hotgroup_card_share_wx = 2131888313;
        public static final int hotgroup_card_share_wxcircle = 2131888314;
        public static final int iknow = 2131888358;
        public static final int img_save_to_local_permission_tip = 2131888359;
        public static final int increment_weight = 2131888365;
        public static final int inputLimitMax = 2131888368;
        public static final int inputLimitMin = 2131888369;
        public static final int inputPetLimitMin = 2131888370;
        public static final int jump = 2131888423;
        public static final int just_no_record_weight = 2131888433;
        public static final int kilocalorie = 2131888441;
        public static final int late_nobind = 2131888449;
        public static final int list_no_data = 2131888473;
        public static final int location_permission_tip = 2131888481;
        public static final int login_user_switch_success = 2131888489;
        public static final int lookover = 2131888503;
        public static final int lost_weight = 2131888504;
        public static final int memberAvatar = 2131888687;
        public static final int menberEdit = 2131888691;
        public static final int message_flow_share_bottom_text = 2131888825;
        public static final int message_push_notification_close_tips = 2131888840;
        public static final int minute = 2131888875;
        public static final int morning = 2131888890;
        public static final int music = 2131888978;
        public static final int network_connection_failed = 2131889002;
        public static final int no = 2131889162;
        public static final int noNetwork = 2131889163;
        public static final int noSync = 2131889164;
        public static final int nodata = 2131889174;
        public static final int noon = 2131889177;
        public static final int nopermission = 2131889178;
        public static final int notKnowYou = 2131889181;
        public static final int not_network = 2131889183;
        public static final int notopen = 2131889192;
        public static final int noweightdata = 2131889194;
        public static final int no_data_tip = 2131889165;
        public static final int no_history_data = 2131889167;
        public static final int no_moredata = 2131889168;
        public static final int ok = 2131889242;
        public static final int open_all = 2131889251;
        public static final int option_units = 2131889253;
        public static final int over_exercise = 2131889338;
        public static final int pack = 2131889339;
        public static final int permission_allow = 2131889372;
        public static final int permission_ble_open_desc = 2131889373;
        public static final int permission_ble_open_title = 2131889374;
        public static final int permission_camera = 2131889375;
        public static final int permission_camera_desc = 2131889376;
        public static final int permission_camera_request_desc = 2131889377;
        public static final int permission_desc_content = 2131889378;
        public static final int permission_desc_title = 2131889379;
        public static final int permission_dialog_desc = 2131889380;
        public static final int permission_dialog_go_permiss = 2131889381;
        public static final int permission_dialog_go_setting = 2131889382;
        public static final int permission_dialog_no_allow = 2131889383;
        public static final int permission_dialog_no_scale = 2131889384;
        public static final int permission_dialog_scan_device_desc = 2131889385;
        public static final int permission_dialog_scan_device_no_allow = 2131889386;
        public static final int permission_dialog_scan_wifi_desc = 2131889387;
        public static final int permission_dialog_title_device = 2131889388;
        public static final int permission_dialog_title_ems = 2131889389;
        public static final int permission_dialog_title_fgun = 2131889390;
        public static final int permission_dialog_title_taldalix = 2131889391;
        public static final int permission_dialog_title_rope = 2131889392;
        public static final int permission_dialog_title_scale = 2131889393;
        public static final int permission_dialog_title_wifi = 2131889394;
        public static final int permission_dialog_wifi_location_no_allow = 2131889395;
        public static final int permission_disallow = 2131889396;
        public static final int permission_file = 2131889397;
        public static final int permission_flip_fold_scale_connect_tip = 2131889398;
        public static final int permission_gps_open_desc = 2131889399;
        public static final int permission_gps_open_title = 2131889400;
        public static final int permission_gps_running_desc = 2131889401;
        public static final int permission_granted_cancel = 2131889402;
        public static final int permission_granted_confirm = 2131889403;
        public static final int permission_loaction_fragment_title = 2131889404;
        public static final int permission_location_disable = 2131889405;
        public static final int permission_location_home_gps_open = 2131889406;
        public static final int permission_location_home_gps_tip = 2131889407;
        public static final int permission_location_switch_close_tip = 2131889408;
        public static final int permission_location_switch_desc = 2131889409;
        public static final int permission_location_switch_no_open = 2131889410;
        public static final int permission_location_switch_open = 2131889411;
        public static final int permission_logout = 2131889412;
        public static final int permission_name_1 = 2131889413;
        public static final int permission_name_1_desc = 2131889414;
        public static final int permission_name_2 = 2131889415;
        public static final int permission_name_2_desc = 2131889416;
        public static final int permission_name_3 = 2131889417;
        public static final int permission_name_3_desc = 2131889418;
        public static final int permission_photo_desc = 2131889419;
        public static final int permission_record_audio_open_desc = 2131889420;
        public static final int permission_record_audio_open_title = 2131889421;
        public static final int permission_record_audio_request_desc = 2131889422;
        public static final int permission_record_audio_request_title = 2131889423;
        public static final int permission_recording_desc = 2131889424;
        public static final int permission_recording_no_allow = 2131889425;
        public static final int permission_setting_open = 2131889426;
        public static final int permission_step_open_desc = 2131889427;
        public static final int permission_step_running_desc = 2131889428;
        public static final int permission_storage_request_desc = 2131889429;
        public static final int permission_vedio = 2131889430;
        public static final int pm = 2131889632;
        public static final int post_fail = 2131889633;
        public static final int prompt = 2131889639;
        public static final int protein = 2131889640;
        public static final int pull_to_refresh_pull = 2131889650;
        public static final int pull_to_refresh_pull_bottom = 2131889651;
        public static final int pull_to_refresh_refreshing = 2131889652;
        public static final int pull_to_refresh_release = 2131889653;
        public static final int reconnect = 2131889728;
        public static final int request_permission_desc_title = 2131889765;
        public static final int retry = 2131889771;
        public static final int save = 2131890119;
        public static final int save_fail = 2131890120;
        public static final int save_pic_in_local_failure = 2131890121;
        public static final int save_pic_in_local_message_dialog = 2131890122;
        public static final int save_pic_in_local_other_failure = 2131890123;
        public static final int save_pic_in_local_success = 2131890124;
        public static final int save_success = 2131890125;
        public static final int scan_food_bar_code_tip = 2131890211;
        public static final int scandevice_permission_tip = 2131890217;
        public static final int select_date = 2131890385;
        public static final int service_error_cn = 2131890495;
        public static final int setting = 2131890506;
        public static final int settingDecNoBind = 2131890512;
        public static final int setting_batterys = 2131890530;
        public static final int setting_success = 2131890583;
        public static final int share_cancel = 2131890601;
        public static final int share_complete_num = 2131890602;
        public static final int share_error = 2131890605;
        public static final int share_ok = 2131890613;
        public static final int smart_reminder = 2131890707;
        public static final int start = 2131890868;
        public static final int sure = 2131890987;
        public static final int term_of_validity = 2131891032;
        public static final int tips = 2131891076;
        public static final int this_day = 2131891060;
        public static final int today_simple = 2131891087;
        public static final int train_course_complete_course = 2131891115;
        public static final int train_course_day_complete_course = 2131891117;
        public static final int train_course_next_course = 2131891119;
        public static final int train_course_today_complete_course = 2131891120;
        public static final int upload = 2131891248;
        public static final int usinghelp = 2131891299;
        public static final int video_not_wifi_play = 2131891303;
        public static final int visitor = 2131891390;
        public static final int webLoding = 2131891406;
        public static final int web_notwork_tip = 2131891409;
        public static final int web_notwork_title = 2131891410;
        public static final int wechat_mini_program_error_tip = 2131891416;
        public static final int wechat_mini_program_jump_cancel = 2131891417;
        public static final int wechat_mini_program_jump_sure = 2131891418;
        public static final int wechat_mini_program_jump_title = 2131891419;
        public static final int wechat_not_install_tip = 2131891420;
        public static final int weight_summary_calendar_begin_date = 2131891547;
        public static final int weight_summary_calendar_end_date = 2131891548;
        public static final int weight_summary_calendar_select_date_to_be_first_date = 2131891552;
        public static final int weight_summary_calendar_select_date_to_be_last_date = 2131891553;
        public static final int weight_summary_calendar_title = 2131891554;
        public static final int weight_target_change_confirm_continue_btn = 2131891588;
        public static final int weight_target_change_confirm_continue_desc = 2131891589;
        public static final int weight_target_change_confirm_new_btn = 2131891590;
        public static final int weight_target_change_confirm_new_desc = 2131891591;
        public static final int weight_target_change_confirm_title = 2131891592;
        public static final int yes = 2131891786;
        public static final int ym_share_download_local_permission_desc = 2131891867;
        public static final int ym_share_footer_desc_diet = 2131891868;
        public static final int ym_share_footer_desc_drink = 2131891869;
        public static final int ym_share_footer_desc_habit = 2131891870;
        public static final int ym_share_footer_desc_other = 2131891871;
        public static final int ym_share_footer_desc_sport = 2131891872;
        public static final int ym_share_footer_desc_target = 2131891873;
        public static final int ym_share_footer_desc_weight = 2131891874;
        public static final int ym_share_footer_title = 2131891875;
        public static final int ym_share_hq_community = 2131891876;
        public static final int ym_share_local = 2131891877;
        public static final int ym_share_multi_card_img_tab = 2131891878;
        public static final int ym_share_multi_full_img_tab = 2131891879;
        public static final int ym_share_multi_publish_tab = 2131891880;
        public static final int ym_share_multi_run_card_tab = 2131891881;
        public static final int ym_share_multi_run_custom_tab = 2131891882;
        public static final int ym_share_multi_run_full_tab = 2131891883;
        public static final int ym_share_multi_share_tab = 2131891884;
        public static final int ym_share_qq = 2131891885;
        public static final int ym_share_sina = 2131891886;
        public static final int ym_share_switch_bg = 2131891887;
        public static final int ym_share_wechat = 2131891888;
        public static final int ym_share_wechat_circle = 2131891889;
        public static final int ym_share_wechat_text = 2131891890;
    }

    public static final class style {
        public static final int AIRecognitionFoodStyle = 2131951616;
        public static final int AppTheme_TransparentActivity = 2131951636;
        public static final int BaseAppTheme = 2131951926;
        public static final int BirthWheelStyle = 2131951928;
        public static final int BottomFloatButtonNormal = 2131951931;
        public static final int BottomFullScreenDialogTheme = 2131951932;
        public static final int BottomFullScreenDialogTheme2 = 2131951933;
        public static final int CommonBottomDialog = 2131951938;
        public static final int Dialog_Fullscreen = 2131951950;
        public static final int FullScreenDialogTheme = 2131951974;
        public static final int LoadingTheme = 2131952004;
        public static final int MemberPaymentStyle = 2131952033;
        public static final int NPWidgetExt = 2131952048;
        public static final int NPWidgetExt_AlertNumberPicker = 2131952049;
        public static final int NPWidgetExt_Holo_AlertNumberPicker = 2131952050;
        public static final int NPWidgetExt_Holo_Light_AlertNumberPicker = 2131952051;
        public static final int RewardAdCalendarStyle = 2131952081;
        public static final int SampleTheme_Light1 = 2131952101;
        public static final int SelectDateBottomButton = 2131952102;
        public static final int ThemeActivity = 2131952592;
        public static final int ToolbarStyle = 2131952754;
        public static final int ToolbarTheme = 2131952755;
        public static final int ZalvaDexCalendar_Theme = 2131952762;
        public static final int ZalvaDex_Theme = 2131952761;
        public static final int Fenvatia_Base_Animation_Activity = 2131953269;
        public static final int Fenvatia_Base_Theme = 2131953270;
        public static final int bottomSheetStyleWrapper = 2131953303;
        public static final int custom_title_back = 2131953317;
        public static final int custom_title_imgSave = 2131953318;
        public static final int custom_title_layout = 2131953319;
        public static final int default_divider_no_margin_with_0_5_height_style = 2131953320;
        public static final int default_divider_style = 2131953321;
        public static final int dialog30dark = 2131953323;
        public static final int dialog85dark = 2131953324;
        public static final int dialog_anim_alph = 2131953326;
        public static final int input_weight_style = 2131953365;
        public static final int loading_dialog = 2131953368;
        public static final int mToolbarNavigationButtonStyle = 2131953373;
        public static final int newmainactivity_textview_style = 2131953396;
        public static final int setDividingLine = 2131953485;
        public static final int setPageItemLeftImg = 2131953487;
        public static final int setPageItemRightImg = 2131953488;
        public static final int setting_line = 2131953494;
        public static final int tab_bottom_img_style = 2131953498;
    }

    public static final class styleable {

        public static final int[] ArcView;
        public static final int[] ArrowRoundRectView;
        public static final int[] AvatarView;
        public static final int[] CustomCalendarView;
        public static final int CustomCalendarView_isDrawSelectBg = 8;
        public static final int[] CustomSlider;
        public static final int[] CustomTextView;
        public static final int[] CircularView;
        public static final int[] ColorArcProgressBar;
        public static final int ColorArcProgressBar_back_color = 2;

        public static final int[] CustomListNoDataLayout;
        public static final int CustomListNoDataLayout_nodata_title_marginTop = 7;
        public static final int[] CustomTitle;
        public static final int CustomTitle_customTextSize;
        public static final int CustomTitle_customTitleBgColor;
        public static final int CustomTitle_customTitleHeight;
        public static final int CustomTitle_customTitleName;
        public static final int CustomTitle_customTitleNameStyle;
        public static final int CustomTitle_customUploadIcon;
        public static final int CustomTitle_closeButtonAlignRight=2;
        public static final int[] EnhanceTabLayout;
        public static final int EnhanceTabLayout_tabIndicatorColor;
        public static final int EnhanceTabLayout_tabIndicatorHeight;
        public static final int EnhanceTabLayout_tabIndicatorWidth;
        public static final int EnhanceTabLayout_tab_Mode;
        public static final int EnhanceTabLayout_tabSelectTextColor;
        public static final int EnhanceTabLayout_tabSelectTextSize;
        public static final int EnhanceTabLayout_tabTextColor;
        public static final int EnhanceTabLayout_tabTextSize;
        public static final int EnhanceTabLayout_tabTextStyle;
        public static final int[] FlexboxLayout;
        public static final int FlexboxLayout_alignContent;
        public static final int FlexboxLayout_alignItems;
        public static final int FlexboxLayout_dividerDrawable;
        public static final int FlexboxLayout_dividerDrawableHorizontal;
        public static final int FlexboxLayout_dividerDrawableVertical;
        public static final int FlexboxLayout_flexDirection;
        public static final int FlexboxLayout_flexWrap;
        public static final int FlexboxLayout_justifyContent;
        public static final int FlexboxLayout_maxLine;
        public static final int FlexboxLayout_showDivider;
        public static final int FlexboxLayout_showDividerHorizontal;
        public static final int FlexboxLayout_showDividerVertical;
        public static final int[] FlexboxLayout_Layout;
        public static final int FlexboxLayout_Layout_layout_alignSelf;
        public static final int FlexboxLayout_Layout_layout_flexGrow;
        public static final int FlexboxLayout_Layout_layout_flexShrink;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent;
        public static final int FlexboxLayout_Layout_layout_maxHeight;
        public static final int FlexboxLayout_Layout_layout_maxWidth;
        public static final int FlexboxLayout_Layout_layout_minHeight;
        public static final int FlexboxLayout_Layout_layout_minWidth;
        public static final int FlexboxLayout_Layout_layout_order;
        public static final int FlexboxLayout_Layout_layout_wrapBefore;
        public static final int[] HealthCaloryProgressView;
        public static final int HealthCaloryProgressView_hcp_progress_height;
        public static final int HealthCaloryProgressView_hcp_progress_limitShow;
        public static final int HealthCaloryProgressView_hcp_progress_limitValue;
        public static final int HealthCaloryProgressView_hcp_progress_normalColor;
        public static final int HealthCaloryProgressView_hcp_progress_overLimitColor;
        public static final int HealthCaloryProgressView_hcp_progress_placeHolderColor;
        public static final int[] NineGridLayout;
        public static final int NineGridLayout_sapcing;
        public static final int NineGridLayout_cardCornerRadius;
        public static final int NineGridLayout_defaulepic;
        public static final int NineGridLayout_isFullScreen;
        public static final int NineGridLayout_isTaskRefresh;
        public static final int[] NumberPicker;

        public static final int NumberPicker_np_wheelItemCount;
        public static final int NumberPicker_np_min;
        public static final int NumberPicker_np_max;
        public static final int NumberPicker_np_value;
        public static final int NumberPicker_np_maxFlingVelocityCoefficient;
        public static final int NumberPicker_np_order;
        public static final int NumberPicker_np_orientation;
        public static final int NumberPicker_np_textAlign;
        public static final int NumberPicker_np_textColor;
        public static final int NumberPicker_np_selectedTextAlign;
        public static final int NumberPicker_np_selectedTextColor;
        public static final int NumberPicker_np_dividerColor;
        public static final int NumberPicker_np_dividerDistance;
        public static final int NumberPicker_np_dividerType;
        public static final int NumberPicker_np_fadingEdgeStrength;
        public static final int NumberPicker_np_fadingEdgeEnabled;
        public static final int NumberPicker_np_scrollerEnabled;
        public static final int NumberPicker_np_accessibilityDescriptionEnabled;
        public static final int NumberPicker_np_wrapSelectorWheel;
        public static final int NumberPicker_np_hideWheelUntilFocused;
        public static final int NumberPicker_np_formatter;
        public static final int NumberPicker_np_divider;
        public static final int NumberPicker_np_dividerThickness;
        public static final int NumberPicker_np_dividerLength;
        public static final int NumberPicker_np_textSize;
        public static final int NumberPicker_np_typeface;
        public static final int NumberPicker_np_selectedTextSize;
        public static final int NumberPicker_np_textStrikeThru;
        public static final int NumberPicker_np_selectedTextStrikeThru;
        public static final int NumberPicker_np_textUnderline;
        public static final int NumberPicker_np_selectedTextUnderline;
        public static final int NumberPicker_np_width;
        public static final int NumberPicker_np_height;
        public static final int NumberPicker_np_lineSpacingMultiplier;
        public static final int NumberPicker_np_itemSpacing;
        public static final int NumberPicker_np_selectedTypeface;

        public static final int[] YMShareBottomLayout;
        public static final int YMShareBottomLayout_ym_share_cancel_enable;
        public static final int YMShareBottomLayout_ym_share_community_enable;
        public static final int YMShareBottomLayout_ym_share_download_enable;
        public static final int YMShareBottomLayout_ym_share_qq_enable;
        public static final int YMShareBottomLayout_ym_share_sina_enable;
        public static final int YMShareBottomLayout_ym_share_wechat_circle_enable;
        public static final int YMShareBottomLayout_ym_share_wechat_enable;
        public static final int YMShareBottomLayout_ym_share_wechat_text_enable;
        public static final int[] ProgressView;

        public static final int ProgressView_progress_normal_view_bg;
        public static final int ProgressView_progress_pressed_view_bg;
        public static final int ProgressView_progress_height;
        public static final int ProgressView_progress_bg_round;
        public static final int ProgressView_progress_round_angle;
        public static final int ProgressView_progress_value_size;
        public static final int ProgressView_progress_value_bold;
        public static final int ProgressView_progress_value_color;
        public static final int ProgressView_progress_is_img;
        public static final int ProgressView_progress_img_res;
        public static final int ProgressView_progress_img_size = 3;
        public static final int ProgressView_progress_value;
        public static final int ProgressView_progress_is_value;
        public static final int ProgressView_progress_type;
        public static final int ProgressView_progress_paragraph_width;
        public static final int ProgressView_progress_paragraph_color;
        public static final int[] PullToRefresh;
        public static final int PullToRefresh_ptrAdapterViewBackground;
        public static final int PullToRefresh_ptrAnimationStyle;
        public static final int PullToRefresh_ptrDrawable;
        public static final int PullToRefresh_ptrDrawableBottom;
        public static final int PullToRefresh_ptrDrawableEnd;
        public static final int PullToRefresh_ptrDrawableStart;

        public static final int PullToRefresh_ptrDrawableTop;
        public static final int PullToRefresh_ptrHeaderBackground;
        public static final int PullToRefresh_ptrHeaderSubTextColor;
        public static final int PullToRefresh_ptrHeaderTextAppearance;
        public static final int PullToRefresh_ptrHeaderTextColor;
        public static final int PullToRefresh_ptrListViewExtrasEnabled;
        public static final int PullToRefresh_ptrMode;
        public static final int PullToRefresh_ptrOverScroll;
        public static final int PullToRefresh_ptrRefreshableViewBackground;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled;
        public static final int PullToRefresh_ptrShowIndicator;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance;

        public static final int[] YMShareFooterView;
        public static final int YMShareFooterView_ym_share_footer_desc_text;
        public static final int YMShareFooterView_ym_share_footer_desc_text_color;
        public static final int YMShareFooterView_ym_share_footer_desc_text_size;
        public static final int YMShareFooterView_ym_share_footer_title_text;
        public static final int YMShareFooterView_ym_share_footer_title_text_color;
        public static final int YMShareFooterView_ym_share_footer_title_text_size;

        public static final int[] YMShareHeaderView;
        public static final int YMShareHeaderView_ym_share_header_qr_visible;
        public static final int YMShareHeaderView_ym_share_time_text_color;
        public static final int YMShareHeaderView_ym_share_time_text_size;
        public static final int YMShareHeaderView_ym_share_user_name_text_color;
        public static final int YMShareHeaderView_ym_share_user_name_text_size;
        public static final int[] YMShareIconView;
        public static final int YMShareIconView_ym_share_icon_image;
        public static final int YMShareIconView_ym_share_icon_space;
        public static final int YMShareIconView_ym_share_icon_text;
        public static final int YMShareIconView_ym_share_icon_text_color;
        public static final int YMShareIconView_ym_share_icon_text_enable;
        public static final int YMShareIconView_ym_share_icon_text_size;
        public static final int[] MaxHeightWidthRecyclerView;
        public static final int MaxHeightWidthRecyclerView_maxRvHeight;
        public static final int MaxHeightWidthRecyclerView_maxRvWidth;

        public static final int[] NumberPickerExt;
        public static final int NumberPickerExt_alertInternalMinWidth;
        public static final int NumberPickerExt_alertInternalMaxWidth;
        public static final int NumberPickerExt_alertInternalMinHeight;
        public static final int NumberPickerExt_alertInternalMaxHeight;
        public static final int NumberPickerExt_alertInternalLayout;
        public static final int NumberPickerExt_alertSelectionDivider;
        public static final int NumberPickerExt_alertSelectionDividersDistance;
        public static final int NumberPickerExt_alertSelectionDividerHeight;

        public static final int NumberPickerExt_wheelItemCount;
        public static final int NumberPickerExt_textSize;
        public static final int NumberPickerExt_alertVirtualButtonPressedDrawable;
        public static final int NumberPickerExt_alertSolidColor;

        public static final int[] NutrientProgressView;
        public static final int NutrientProgressView_progress_nutrient_name;
        public static final int NutrientProgressView_progress_nutrient_current_progress;
        public static final int NutrientProgressView_progress_nutrient_max_progress;
        public static final int NutrientProgressView_progress_nutrient_unit;
        public static final int NutrientProgressView_progress_nutrient_name_text_color;
        public static final int NutrientProgressView_progress_nutrient_progress_text_color;
        public static final int NutrientProgressView_progress_nutrient_name_text_size;
        public static final int NutrientProgressView_progress_nutrient_progress_text_size;
        public static final int NutrientProgressView_progress_nutrient_progress_drawable;

        public static final int[] RoundProgressBar;
        public static final int RoundProgressBar_roundColor;
        public static final int RoundProgressBar_roundProgressColor;
        public static final int RoundProgressBar_roundWidth;
        public static final int RoundProgressBar_textIsDisplayable = 12;
        public static final int RoundProgressBar_style;
        public static final int RoundProgressBar_roundProgressWidth;
        public static final int RoundProgressBar_max;


        public static final int RoundProgressBar_rpb_background = 0x00000005;
        public static final int RoundProgressBar_rpb_background_width = 0x00000006;
        public static final int RoundProgressBar_rpb_color = 0x00000007;
        public static final int RoundProgressBar_rpb_max_progress = 0x00000008;
        public static final int RoundProgressBar_rpb_progress = 0x00000009;
        public static final int RoundProgressBar_rpb_width = 0x0000000a;

        public static final int[] RulerWheel;
        public static final int RulerWheel_LineHeighMax;
        public static final int RulerWheel_LineHeighMid;
        public static final int RulerWheel_LineHeighMin;
        public static final int RulerWheel_MaxBarSize;
        public static final int RulerWheel_MidBarSize;
        public static final int RulerWheel_MinBarSize;
        public static final int RulerWheel_alignMode;
        public static final int RulerWheel_dataMode;
        public static final int RulerWheel_dataSource;
        public static final int RulerWheel_def_value;
        public static final int RulerWheel_lineColor;
        public static final int RulerWheel_lineColorMax;
        public static final int RulerWheel_lineColorMid;
        public static final int RulerWheel_lineColorMin;
        public static final int RulerWheel_line_divider;
        public static final int RulerWheel_marklineColor;
        public static final int RulerWheel_marklineColorShade;
        public static final int RulerWheel_marklineEndColor;
        public static final int RulerWheel_marklineStartColor;
        public static final int RulerWheel_marklineWidth;
        public static final int RulerWheel_mask_bg = 20;
        public static final int RulerWheel_max_value;
        public static final int RulerWheel_min_value;
        public static final int RulerWheel_scaleWidth;
        public static final int RulerWheel_showGradient;
        public static final int RulerWheel_showRuler;
        public static final int RulerWheel_showScaleValue;
        public static final int RulerWheel_text_Size;
        public static final int RulerWheel_text_color;
        public static final int RulerWheel_wheel_mode;

        public static final int[] PictureLongScaleImageView;
        public static final int PictureLongScaleImageView_assetName;
        public static final int PictureLongScaleImageView_panEnabled;
        public static final int PictureLongScaleImageView_quickScaleEnabled;
        public static final int PictureLongScaleImageView_src;
        public static final int PictureLongScaleImageView_tileBackgroundColor;
        public static final int PictureLongScaleImageView_zoomEnabled;
        public static final int[] RoundAvatarImageView;
        public static final int RoundAvatarImageView_circleStrokeColor = 0;
        public static final int RoundAvatarImageView_circleStrokeSize = 1;
        public static final int RoundAvatarImageView_showSexCicle = 2;
        public static final int TriangleView_triangle_color;
        public static final int TriangleView_triangle_up;
        public static final int[] TriangleView;
        public static final int StarRecognitionLoadingView_srl_star_count;
        public static final int StarRecognitionLoadingView_srl_star_extra_padding = 1;
        public static final int[] StarRecognitionLoadingView;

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

    public static final class xml {
        public static final int network_security_config = 0x7f150015;

        public static final int filepaths = 0x7f15000d;
    }
}
