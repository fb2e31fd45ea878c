package com.fenvatia.haoqing.member;

public final class R {
  private R() {}

  public static final class attr {
    public static final int pm_lock_mask_background = 0x7f04068d;

    public static final int vip_action_img = 0x7f0409c8;

    public static final int vip_action_img_enable = 0x7f0409c9;

    public static final int vip_action_name = 0x7f0409ca;

    public static final int vip_bottom_percent = 0x7f0409cb;

    public static final int vip_fee_type = 0x7f0409cc;

    public static final int vip_left_end_color = 0x7f0409cd;

    public static final int vip_left_start_color = 0x7f0409ce;

    public static final int vip_right_end_color = 0x7f0409cf;

    public static final int vip_right_start_color = 0x7f0409d0;

    public static final int vip_top_percent = 0x7f0409d1;
  }

  public static final class color {
    public static final int color_19202E = 0x7f060094;

    public static final int color_353D4D = 0x7f0600a8;

    public static final int color_473A3A = 0x7f0600c1;

    public static final int color_71441D = 0x7f0600e8;

    public static final int color_834E08 = 0x7f0600f7;

    public static final int color_8C5354 = 0x7f0600fb;

    public static final int color_965711 = 0x7f060101;

    public static final int color_C56F24 = 0x7f060115;

    public static final int color_D25802_50 = 0x7f060120;

    public static final int color_D26E02 = 0x7f060121;

    public static final int color_DEE0E5 = 0x7f06012e;

    public static final int color_DFE1E6 = 0x7f06012f;

    public static final int color_E46002 = 0x7f060137;

    public static final int color_EDEEF1 = 0x7f06015d;

    public static final int color_EEF0F2 = 0x7f06015f;

    public static final int color_F0BF76 = 0x7f060169;

    public static final int color_F6CD8F = 0x7f060180;

    public static final int color_F9EBD5 = 0x7f06018e;

    public static final int color_FACA73 = 0x7f060192;

    public static final int color_FCF7D5 = 0x7f060197;

    public static final int color_FDD9AA = 0x7f060199;

    public static final int color_FDE6BD = 0x7f06019a;

    public static final int color_FDE6BD_70 = 0x7f06019b;

    public static final int color_FEEAC4 = 0x7f06019f;

    public static final int color_FEF9EE = 0x7f0601a3;

    public static final int color_FF642B = 0x7f0601a7;

    public static final int color_FFB371 = 0x7f0601b9;

    public static final int color_FFD58C = 0x7f0601c2;

    public static final int color_FFD698 = 0x7f0601c3;

    public static final int color_FFE0AA = 0x7f0601c7;

    public static final int color_FFE6B8 = 0x7f0601cd;

    public static final int color_FFE7BA = 0x7f0601ce;

    public static final int color_FFE7BE = 0x7f0601cf;

    public static final int color_FFE7BE_70 = 0x7f0601d0;

    public static final int color_FFF3DD = 0x7f0601d4;

    public static final int color_FFF3DD_90 = 0x7f0601d5;

    public static final int color_FFFAF4 = 0x7f0601dd;

    public static final int color_FFFDFC = 0x7f0601e0;

    public static final int color_c6c6d6_20 = 0x7f0601eb;

    public static final int color_f5333f = 0x7f0601f2;

    public static final int selector_vip_member_product_desc = 0x7f060745;

    public static final int selector_vip_member_product_price = 0x7f060746;

    public static final int selector_vip_member_product_tag = 0x7f060747;
  }

  public static final class drawable {
    public static final int checkbox_vip_lesmills_member_privacy = 0x7f08017a;

    public static final int ic_fee_type_free_limit_rect = 0x7f0804c1;

    public static final int ic_fee_type_free_limit_round = 0x7f0804c2;

    public static final int ic_fee_type_free_limit_round_small = 0x7f0804c3;

    public static final int ic_fee_type_vip_rect = 0x7f0804c4;

    public static final int ic_fee_type_vip_round = 0x7f0804c5;

    public static final int ic_fee_type_vip_round_small = 0x7f0804c6;

    public static final int ic_member_lock_logo = 0x7f080547;

    public static final int ic_member_lock_small_logo = 0x7f080548;

    public static final int ic_plus_member_operation_dialog_close = 0x7f08057a;

    public static final int ic_plus_member_operation_tag = 0x7f08057c;

    public static final int ic_sport_plan_course_detail_lock = 0x7f0805f4;

    public static final int ic_vip_lesmills_member = 0x7f080665;

    public static final int ic_vip_lesmills_member_bg = 0x7f080666;

    public static final int ic_vip_lesmills_member_bg_large = 0x7f080667;

    public static final int ic_vip_lesmills_member_buy_bg = 0x7f080668;

    public static final int ic_vip_lesmills_member_help = 0x7f080669;

    public static final int ic_vip_lesmills_member_pay_platform_normal = 0x7f08066a;

    public static final int ic_vip_lesmills_member_pay_platform_select = 0x7f08066b;

    public static final int ic_vip_lesmills_member_record_logo = 0x7f08066c;

    public static final int ic_vip_lesmills_member_right_arrow = 0x7f08066d;

    public static final int ic_vip_lesmills_member_train_card = 0x7f08066e;

    public static final int ic_vip_lesmills_memeber_product_bg = 0x7f08066f;

    public static final int ic_vip_lesmills_memeber_product_bg_selected = 0x7f080670;

    public static final int ic_vip_member_buy_btn_light = 0x7f080671;

    public static final int ic_vip_member_buy_exit_bg = 0x7f080672;

    public static final int ic_vip_member_buy_exit_pendant = 0x7f080673;

    public static final int ic_vip_member_buy_exit_plan = 0x7f080674;

    public static final int ic_vip_member_buy_exit_recipe = 0x7f080675;

    public static final int ic_vip_member_compare_none = 0x7f080676;

    public static final int ic_vip_member_compare_normal_select = 0x7f080677;

    public static final int ic_vip_member_compare_select = 0x7f080678;

    public static final int ic_vip_member_empty_record = 0x7f080679;

    public static final int ic_vip_member_exit_confirm_reason_bg = 0x7f08067a;

    public static final int ic_vip_member_gift_receive_title = 0x7f08067b;

    public static final int ic_vip_member_gift_title = 0x7f08067c;

    public static final int ic_vip_member_lock = 0x7f08067d;

    public static final int ic_vip_member_main_menu_expand = 0x7f08067e;

    public static final int ic_vip_member_main_menu_suspend = 0x7f08067f;

    public static final int ic_vip_member_medal_pendant = 0x7f080680;

    public static final int ic_vip_member_message_logo = 0x7f080681;

    public static final int ic_vip_member_pay_ali = 0x7f080682;

    public static final int ic_vip_member_pay_platform_normal = 0x7f080683;

    public static final int ic_vip_member_pay_platform_select = 0x7f080684;

    public static final int ic_vip_member_pay_wechat = 0x7f080685;

    public static final int ic_vip_member_privacy_check = 0x7f080686;

    public static final int ic_vip_member_privacy_title_left = 0x7f080687;

    public static final int ic_vip_member_privacy_title_right = 0x7f080688;

    public static final int ic_vip_member_privacy_uncheck = 0x7f080689;

    public static final int ic_vip_member_recipe_card_mask = 0x7f08068a;

    public static final int ic_vip_member_recommend_recipe_limit_free = 0x7f08068b;

    public static final int ic_vip_member_recommend_recipe_vip = 0x7f08068c;

    public static final int ic_vip_member_record_logo = 0x7f08068d;

    public static final int ic_vip_member_setting_card_bg = 0x7f08068e;

    public static final int ic_vip_member_setting_card_tag = 0x7f08068f;

    public static final int ic_vip_member_top_bg = 0x7f080690;

    public static final int ic_vip_member_user_card_bg = 0x7f080691;

    public static final int ic_vip_member_user_content_logo = 0x7f080692;

    public static final int ic_vip_member_user_normal_avatar_pendant = 0x7f080693;

    public static final int ic_vip_member_user_skin_bg = 0x7f080694;

    public static final int ic_vip_member_user_vip_avatar_pendant = 0x7f080695;

    public static final int ic_vip_member_user_vip_tag = 0x7f080696;

    public static final int selector_vip_lesmills_member_pay_platform = 0x7f080b60;

    public static final int selector_vip_member_compare_normal = 0x7f080b61;

    public static final int selector_vip_member_compare_vip = 0x7f080b62;

    public static final int selector_vip_member_pay_platform = 0x7f080b63;

    public static final int selector_vip_member_product_bg = 0x7f080b64;

    public static final int selector_vip_member_product_desc_bg = 0x7f080b65;

    public static final int selector_vip_member_product_stroke = 0x7f080b66;

    public static final int selector_vip_member_product_tag_bg = 0x7f080b67;

    public static final int shape_333333_5_corner_8 = 0x7f080b90;

    public static final int shape_66301217_corner_10 = 0x7f080b9b;

    public static final int shape_black_20_corner_10 = 0x7f080bb0;

    public static final int shape_c6c6d6_corner_10_alpha20 = 0x7f080bc9;

    public static final int shape_f4f6fa_70_corner_16 = 0x7f080c03;

    public static final int shape_f5333f_corner_24 = 0x7f080c06;

    public static final int shape_ff584c_corner_16 = 0x7f080c23;

    public static final int shape_ff584c_corner_25 = 0x7f080c24;

    public static final int shape_member_payment_button_bg = 0x7f080c62;

    public static final int shape_plus_member_lock_mask = 0x7f080ca3;

    public static final int shape_plus_member_operation = 0x7f080ca4;

    public static final int shape_plus_member_operation_button = 0x7f080ca5;

    public static final int shape_vip_member_black_btn_bg = 0x7f080d15;

    public static final int shape_vip_member_btn_bg = 0x7f080d16;

    public static final int shape_vip_member_gift_bg_2 = 0x7f080d17;

    public static final int shape_vip_member_gift_bg_center = 0x7f080d18;

    public static final int shape_vip_member_gift_bg_center_content = 0x7f080d19;

    public static final int shape_vip_member_gift_bg_product = 0x7f080d1a;

    public static final int shape_vip_member_gift_bg_product_content = 0x7f080d1b;

    public static final int shape_vip_member_gift_receive_bg = 0x7f080d1c;

    public static final int shape_vip_member_gift_tag = 0x7f080d1d;

    public static final int shape_vip_member_product_normal = 0x7f080d1e;

    public static final int shape_vip_member_product_select = 0x7f080d1f;

    public static final int shape_vip_member_product_stroke_normal = 0x7f080d20;

    public static final int shape_vip_member_product_stroke_select = 0x7f080d21;

    public static final int shape_vip_member_product_tag_normal = 0x7f080d22;

    public static final int shape_vip_member_product_tag_select = 0x7f080d23;

    public static final int shape_vip_member_record_status_valid = 0x7f080d24;

    public static final int shape_vip_setting_card_status = 0x7f080d25;
  }

  public static final class id {
    public static final int FREE = 0x7f09000f;

    public static final int LIMIT_FREE = 0x7f090019;

    public static final int VIP = 0x7f09002a;

    public static final int bg_gift_item = 0x7f090190;

    public static final int bg_plus_member_operation_content = 0x7f090192;

    public static final int cancel_renew_space = 0x7f09029a;

    public static final int cl_exchange_success = 0x7f09031b;

    public static final int dialog_special_discounts = 0x7f090493;

    public static final int divider_line = 0x7f0904a6;

    public static final int empty_view = 0x7f09051a;

    public static final int end_guide_line = 0x7f0905bb;

    public static final int et_redeem_code = 0x7f0905e6;

    public static final int group_member_vip_buy_fixed = 0x7f090726;

    public static final int group_vip_member_compare = 0x7f09075c;

    public static final int group_vip_member_course = 0x7f09075d;

    public static final int group_vip_member_plan = 0x7f09075e;

    public static final int group_vip_member_private = 0x7f09075f;

    public static final int group_vip_member_recipe = 0x7f090760;

    public static final int iv_action = 0x7f0909c4;

    public static final int iv_content = 0x7f090a2d;

    public static final int iv_gift_receive_top = 0x7f090aca;

    public static final int iv_plus_member_operation_close = 0x7f090b63;

    public static final int iv_plus_member_operation_content = 0x7f090b64;

    public static final int iv_plus_member_privacy_check_status = 0x7f090b65;

    public static final int iv_vip_member = 0x7f090c22;

    public static final int iv_vip_member_banner_cover = 0x7f090c23;

    public static final int iv_vip_member_buy_product_cover = 0x7f090c24;

    public static final int iv_vip_member_card = 0x7f090c25;

    public static final int iv_vip_member_card_bg = 0x7f090c26;

    public static final int iv_vip_member_center_tag = 0x7f090c27;

    public static final int iv_vip_member_compare_normal_level = 0x7f090c28;

    public static final int iv_vip_member_compare_vip_level = 0x7f090c29;

    public static final int iv_vip_member_course_cover = 0x7f090c2a;

    public static final int iv_vip_member_exit_reason_cover = 0x7f090c2b;

    public static final int iv_vip_member_gift_cover = 0x7f090c2c;

    public static final int iv_vip_member_pay_platform = 0x7f090c2d;

    public static final int iv_vip_member_pay_platform_status = 0x7f090c2e;

    public static final int iv_vip_member_plan_cover = 0x7f090c2f;

    public static final int iv_vip_member_privacy = 0x7f090c30;

    public static final int iv_vip_member_private_cover = 0x7f090c31;

    public static final int iv_vip_member_recipe_cover = 0x7f090c32;

    public static final int iv_vip_member_skin_bg = 0x7f090c33;

    public static final int iv_vip_member_user_avatar = 0x7f090c34;

    public static final int iv_vip_member_user_avatar_pendant = 0x7f090c35;

    public static final int iv_vip_member_user_logo = 0x7f090c36;

    public static final int layout_action = 0x7f090c86;

    public static final int layout_plus_member_operation_button = 0x7f090d42;

    public static final int layout_vip_member_card = 0x7f090db6;

    public static final int layout_vip_member_product_bg = 0x7f090db7;

    public static final int line = 0x7f090dd3;

    public static final int ll_member_vip_buy_fixed = 0x7f090e77;

    public static final int ll_special_discount = 0x7f090ecb;

    public static final int ll_vip_member_buy = 0x7f090f01;

    public static final int ll_vip_member_course = 0x7f090f02;

    public static final int ll_vip_member_plan = 0x7f090f03;

    public static final int ll_vip_member_recipe = 0x7f090f04;

    public static final int member_vip_buy_fixed = 0x7f090f9f;

    public static final int member_vip_buy_fixed_bg = 0x7f090fa0;

    public static final int member_vip_buy_scroll = 0x7f090fa1;

    public static final int ns_vip_member = 0x7f09114c;

    public static final int pag_light = 0x7f09118c;

    public static final int rv_buy_platform = 0x7f091419;

    public static final int rv_gift_item = 0x7f09143e;

    public static final int rv_pay_method = 0x7f091455;

    public static final int rv_vip_member_banner = 0x7f09148b;

    public static final int rv_vip_member_buy_exit_reason = 0x7f09148c;

    public static final int rv_vip_member_buy_record = 0x7f09148d;

    public static final int rv_vip_member_compare = 0x7f09148e;

    public static final int rv_vip_member_course = 0x7f09148f;

    public static final int rv_vip_member_plan = 0x7f091490;

    public static final int rv_vip_member_private = 0x7f091491;

    public static final int rv_vip_member_recipe = 0x7f091492;

    public static final int rv_vip_product = 0x7f091493;

    public static final int rv_vip_system_message = 0x7f091494;

    public static final int space_vip_member_compare_normal_level = 0x7f091715;

    public static final int space_vip_member_compare_vip_level = 0x7f091716;

    public static final int title_layout = 0x7f091858;

    public static final int title_view = 0x7f09185d;

    public static final int tv_action = 0x7f09191b;

    public static final int tv_benefit_introduction = 0x7f09196b;

    public static final int tv_cancel_renew = 0x7f0919cc;

    public static final int tv_confirm = 0x7f091a26;

    public static final int tv_exchange = 0x7f091ae8;

    public static final int tv_member_lock_text = 0x7f091d09;

    public static final int tv_member_unlock = 0x7f091d0a;

    public static final int tv_message_content = 0x7f091d2e;

    public static final int tv_message_detail = 0x7f091d2f;

    public static final int tv_pay = 0x7f091dd3;

    public static final int tv_plus_member_operation_auto_desc = 0x7f091e02;

    public static final int tv_plus_member_operation_button = 0x7f091e03;

    public static final int tv_plus_member_operation_desc = 0x7f091e04;

    public static final int tv_plus_member_operation_privacy_content = 0x7f091e05;

    public static final int tv_plus_member_operation_tag = 0x7f091e06;

    public static final int tv_plus_member_operation_title = 0x7f091e07;

    public static final int tv_time = 0x7f091fde;

    public static final int tv_title = 0x7f091fed;

    public static final int tv_usage_agreement = 0x7f092055;

    public static final int tv_vip_member_buy_btn = 0x7f092076;

    public static final int tv_vip_member_buy_date = 0x7f092077;

    public static final int tv_vip_member_buy_desc = 0x7f092078;

    public static final int tv_vip_member_buy_exit_cancel = 0x7f092079;

    public static final int tv_vip_member_buy_exit_confirm = 0x7f09207a;

    public static final int tv_vip_member_buy_exit_tip_1 = 0x7f09207b;

    public static final int tv_vip_member_buy_exit_tip_2 = 0x7f09207c;

    public static final int tv_vip_member_buy_exit_tip_3 = 0x7f09207d;

    public static final int tv_vip_member_buy_privacy = 0x7f09207e;

    public static final int tv_vip_member_buy_product_duration = 0x7f09207f;

    public static final int tv_vip_member_buy_product_name = 0x7f092080;

    public static final int tv_vip_member_compare_item_name = 0x7f092081;

    public static final int tv_vip_member_compare_item_name_title = 0x7f092082;

    public static final int tv_vip_member_compare_normal_level = 0x7f092083;

    public static final int tv_vip_member_compare_title = 0x7f092084;

    public static final int tv_vip_member_compare_vip_level = 0x7f092085;

    public static final int tv_vip_member_course_desc = 0x7f092086;

    public static final int tv_vip_member_course_more = 0x7f092087;

    public static final int tv_vip_member_course_name = 0x7f092088;

    public static final int tv_vip_member_course_title = 0x7f092089;

    public static final int tv_vip_member_date_title = 0x7f09208a;

    public static final int tv_vip_member_exit_reason = 0x7f09208b;

    public static final int tv_vip_member_gift_action = 0x7f09208c;

    public static final int tv_vip_member_gift_desc = 0x7f09208d;

    public static final int tv_vip_member_gift_name = 0x7f09208e;

    public static final int tv_vip_member_gift_origin_price = 0x7f09208f;

    public static final int tv_vip_member_gift_price = 0x7f092090;

    public static final int tv_vip_member_gift_price_unit = 0x7f092091;

    public static final int tv_vip_member_gift_receive = 0x7f092092;

    public static final int tv_vip_member_gift_receive_status = 0x7f092093;

    public static final int tv_vip_member_gift_sub_title = 0x7f092094;

    public static final int tv_vip_member_gift_tag = 0x7f092095;

    public static final int tv_vip_member_gift_title = 0x7f092096;

    public static final int tv_vip_member_gift_use_desc = 0x7f092097;

    public static final int tv_vip_member_order_num = 0x7f092098;

    public static final int tv_vip_member_order_num_title = 0x7f092099;

    public static final int tv_vip_member_pay_platform = 0x7f09209a;

    public static final int tv_vip_member_pay_title = 0x7f09209b;

    public static final int tv_vip_member_pay_type = 0x7f09209c;

    public static final int tv_vip_member_plan_more = 0x7f09209d;

    public static final int tv_vip_member_plan_name = 0x7f09209e;

    public static final int tv_vip_member_plan_title = 0x7f09209f;

    public static final int tv_vip_member_private_desc = 0x7f0920a0;

    public static final int tv_vip_member_private_name = 0x7f0920a1;

    public static final int tv_vip_member_private_title = 0x7f0920a2;

    public static final int tv_vip_member_product_desc = 0x7f0920a3;

    public static final int tv_vip_member_product_origin_price = 0x7f0920a4;

    public static final int tv_vip_member_product_price = 0x7f0920a5;

    public static final int tv_vip_member_product_price_unit = 0x7f0920a6;

    public static final int tv_vip_member_product_tag = 0x7f0920a7;

    public static final int tv_vip_member_product_title = 0x7f0920a8;

    public static final int tv_vip_member_recipe_more = 0x7f0920a9;

    public static final int tv_vip_member_recipe_name = 0x7f0920aa;

    public static final int tv_vip_member_recipe_title = 0x7f0920ab;

    public static final int tv_vip_member_renew = 0x7f0920ac;

    public static final int tv_vip_member_status_desc = 0x7f0920ad;

    public static final int tv_vip_member_user_name = 0x7f0920ae;

    public static final int tv_vip_member_user_slogan = 0x7f0920af;

    public static final int tv_vip_member_validtime = 0x7f0920b0;

    public static final int tv_vip_product_desc = 0x7f0920b1;

    public static final int tv_vip_purchase_record = 0x7f0920b2;

    public static final int view_radian_bg = 0x7f0921ed;

    public static final int view_vip_member_product_stroke = 0x7f092214;

    public static final int vip_member_buy_bg = 0x7f09221e;

    public static final int vip_member_buy_bg_mask = 0x7f09221f;

    public static final int vip_member_buy_light = 0x7f092220;

    public static final int vip_member_gift_view = 0x7f092221;

    public static final int webView = 0x7f092239;
  }

  public static final class layout {
    public static final int activity_vip_lesmills_member_exchange = 0x7f0c0115;

    public static final int activity_vip_lesmills_member_product = 0x7f0c0116;

    public static final int activity_vip_member_buy_record = 0x7f0c0117;

    public static final int activity_vip_member_main = 0x7f0c0118;

    public static final int activity_vip_member_product = 0x7f0c0119;

    public static final int activity_vip_system_message_list = 0x7f0c011a;

    public static final int dialog_lesmills_webview = 0x7f0c021e;

    public static final int dialog_member_payment = 0x7f0c0223;

    public static final int dialog_plus_member_operation = 0x7f0c022d;

    public static final int dialog_vip_member_buy_exit_confirm = 0x7f0c023e;

    public static final int dialog_vip_member_gift_receive = 0x7f0c023f;

    public static final int item_vip_lesmills_member_banner = 0x7f0c04c5;

    public static final int item_vip_lesmills_member_private = 0x7f0c04c6;

    public static final int item_vip_lesmills_member_product = 0x7f0c04c7;

    public static final int item_vip_member_buy_exit_reason = 0x7f0c04c8;

    public static final int item_vip_member_buy_record = 0x7f0c04c9;

    public static final int item_vip_member_compare = 0x7f0c04ca;

    public static final int item_vip_member_compare_header = 0x7f0c04cb;

    public static final int item_vip_member_course = 0x7f0c04cc;

    public static final int item_vip_member_pay_platform = 0x7f0c04cd;

    public static final int item_vip_member_plan = 0x7f0c04ce;

    public static final int item_vip_member_private = 0x7f0c04cf;

    public static final int item_vip_member_private_footer = 0x7f0c04d0;

    public static final int item_vip_member_product = 0x7f0c04d1;

    public static final int item_vip_member_recipe = 0x7f0c04d2;

    public static final int item_vip_message_open = 0x7f0c04d3;

    public static final int item_vip_message_other = 0x7f0c04d4;

    public static final int view_lesmills_member_vip_buy_layout = 0x7f0c0711;

    public static final int view_member_vip_buy_layout = 0x7f0c0713;

    public static final int view_member_vip_gift_item = 0x7f0c0714;

    public static final int view_member_vip_gift_layout = 0x7f0c0715;

    public static final int view_vip_action_layout = 0x7f0c072e;

    public static final int view_vip_member_lock_mask = 0x7f0c072f;
  }

  public static final class string {
    public static final int app_name = 0x7f120161;

    public static final int haoqing_plus_status_effecting = 0x7f1206c4;

    public static final int haoqing_plus_status_model_desc = 0x7f1206c5;

    public static final int haoqing_plus_status_receive_button = 0x7f1206c6;

    public static final int haoqing_plus_status_view_button = 0x7f1206c7;

    public static final int haoqing_plus_status_wait_receive = 0x7f1206c8;

    public static final int plus_member_agree_privacy_toast = 0x7f120db2;

    public static final int plus_member_agreement = 0x7f120db3;

    public static final int plus_member_auto_renew_agreement = 0x7f120db4;

    public static final int plus_member_benefit_days_cancel_button = 0x7f120db5;

    public static final int plus_member_benefit_days_confirm_button = 0x7f120db6;

    public static final int plus_member_benefit_days_content = 0x7f120db7;

    public static final int plus_member_benefit_days_model_ai_recipe = 0x7f120db8;

    public static final int plus_member_benefit_days_model_ai_recognition_food = 0x7f120db9;

    public static final int plus_member_benefit_days_model_ai_weight_target = 0x7f120dba;

    public static final int plus_member_benefit_days_model_daily_analysis = 0x7f120dbb;

    public static final int plus_member_benefit_days_title = 0x7f120dbc;

    public static final int plus_member_benefit_receive_success = 0x7f120dbd;

    public static final int plus_member_continue_hint = 0x7f120dbe;

    public static final int plus_member_expire_ai_agent_content = 0x7f120dbf;

    public static final int plus_member_expire_ai_agent_title = 0x7f120dc0;

    public static final int plus_member_expired = 0x7f120dc1;

    public static final int plus_member_expired_ai_recipe_cancel_text = 0x7f120dc2;

    public static final int plus_member_expired_ai_recipe_content = 0x7f120dc3;

    public static final int plus_member_expired_ai_recognition_food_content = 0x7f120dc4;

    public static final int plus_member_expired_ai_recognition_food_title = 0x7f120dc5;

    public static final int plus_member_expired_ai_weight_target_cancel_text = 0x7f120dc6;

    public static final int plus_member_expired_ai_weight_target_content = 0x7f120dc7;

    public static final int plus_member_expired_ai_weight_target_content_2 = 0x7f120dc8;

    public static final int plus_member_expired_ai_weight_target_title = 0x7f120dc9;

    public static final int plus_member_expired_confirm_text = 0x7f120dca;

    public static final int plus_member_expired_daily_analysis_content = 0x7f120dcb;

    public static final int plus_member_expired_daily_analysis_title = 0x7f120dcc;

    public static final int plus_member_go_pay = 0x7f120dcd;

    public static final int plus_member_invalid = 0x7f120dce;

    public static final int plus_member_invalid_status_create_target = 0x7f120dcf;

    public static final int plus_member_normal_target_downgrade_continue_target_btn = 0x7f120dd0;

    public static final int plus_member_normal_target_downgrade_continue_target_content = 0x7f120dd1;

    public static final int plus_member_normal_target_downgrade_new_target_btn = 0x7f120dd2;

    public static final int plus_member_normal_target_downgrade_new_target_content = 0x7f120dd3;

    public static final int plus_member_normal_target_upgrade_continue_target_btn = 0x7f120dd4;

    public static final int plus_member_normal_target_upgrade_continue_target_content = 0x7f120dd5;

    public static final int plus_member_normal_target_upgrade_new_target_btn = 0x7f120dd6;

    public static final int plus_member_normal_target_upgrade_new_target_content = 0x7f120dd7;

    public static final int plus_member_normal_target_upgrade_tip_without_benefit = 0x7f120dd8;

    public static final int plus_member_pet_confirm = 0x7f120dd9;

    public static final int plus_member_pet_content = 0x7f120dda;

    public static final int plus_member_pet_title = 0x7f120ddb;

    public static final int plus_member_privacy_previous_tip = 0x7f120ddc;

    public static final int plus_member_tag = 0x7f120ddd;

    public static final int plus_member_upgrade_hint = 0x7f120dde;

    public static final int plus_member_valid_status_create_target = 0x7f120ddf;

    public static final int sensor_app_click_vip_tag = 0x7f1210da;

    public static final int vip_lesmills_member_agreement_and_check = 0x7f12146a;

    public static final int vip_lesmills_member_benefit_introduction = 0x7f12146b;

    public static final int vip_lesmills_member_confirm_and_pay = 0x7f12146c;

    public static final int vip_lesmills_member_current_benefits = 0x7f12146d;

    public static final int vip_lesmills_member_day_product = 0x7f12146e;

    public static final int vip_lesmills_member_enter_redemption_code = 0x7f12146f;

    public static final int vip_lesmills_member_exchange = 0x7f121470;

    public static final int vip_lesmills_member_monthl_subscription = 0x7f121472;

    public static final int vip_lesmills_member_more_benefit = 0x7f121473;

    public static final int vip_lesmills_member_obtain_train_card = 0x7f121474;

    public static final int vip_lesmills_member_month_product = 0x7f121471;

    public static final int vip_lesmills_member_season_product = 0x7f121475;

    public static final int vip_lesmills_member_service_and_title = 0x7f121476;

    public static final int vip_lesmills_member_service_privacy_title = 0x7f121477;

    public static final int vip_lesmills_member_service_renew_title = 0x7f121478;

    public static final int vip_lesmills_member_service_tip_title = 0x7f121479;

    public static final int vip_lesmills_member_special_discount = 0x7f12147a;

    public static final int vip_lesmills_member_train_card = 0x7f12147b;

    public static final int vip_lesmills_member_year_product = 0x7f12147c;

    public static final int vip_member_buy_btn_text = 0x7f12147d;

    public static final int vip_member_buy_date_title = 0x7f12147e;

    public static final int vip_member_buy_disable_text = 0x7f12147f;

    public static final int vip_member_buy_exit_cancel = 0x7f121480;

    public static final int vip_member_buy_exit_confirm = 0x7f121481;

    public static final int vip_member_buy_exit_pendant = 0x7f121482;

    public static final int vip_member_buy_exit_plan = 0x7f121483;

    public static final int vip_member_buy_exit_recipe = 0x7f121484;

    public static final int vip_member_buy_exit_tip_1 = 0x7f121485;

    public static final int vip_member_buy_exit_tip_2 = 0x7f121486;

    public static final int vip_member_buy_exit_tip_3 = 0x7f121487;

    public static final int vip_member_buy_order_title = 0x7f121488;

    public static final int vip_member_buy_pay_title = 0x7f121489;

    public static final int vip_member_buy_record_empty = 0x7f12148a;

    public static final int vip_member_buy_record_title = 0x7f12148b;

    public static final int vip_member_cancel_renew_help = 0x7f12148c;

    public static final int vip_member_center_record = 0x7f12148d;

    public static final int vip_member_center_tag_title = 0x7f12148e;

    public static final int vip_member_center_title = 0x7f12148f;

    public static final int vip_member_compare_item_title = 0x7f121490;

    public static final int vip_member_compare_normal_title = 0x7f121491;

    public static final int vip_member_compare_title = 0x7f121492;

    public static final int vip_member_compare_vip_title = 0x7f121493;

    public static final int vip_member_course_title = 0x7f121494;

    public static final int vip_member_gift_item_get = 0x7f121495;

    public static final int vip_member_gift_item_tag = 0x7f121496;

    public static final int vip_member_gift_receive_ask_title = 0x7f121497;

    public static final int vip_member_gift_receive_desc = 0x7f121498;

    public static final int vip_member_gift_receive_success_title = 0x7f121499;

    public static final int vip_member_gift_receive_use_title = 0x7f12149a;

    public static final int vip_member_gift_sub_title = 0x7f12149b;

    public static final int vip_member_gift_title = 0x7f12149c;

    public static final int vip_member_gift_use_desc = 0x7f12149d;

    public static final int vip_member_home_open = 0x7f12149e;

    public static final int vip_member_home_renew = 0x7f12149f;

    public static final int vip_member_hq_title = 0x7f1214a0;

    public static final int vip_member_intro_end_date_title = 0x7f1214a1;

    public static final int vip_member_intro_title = 0x7f1214a2;

    public static final int vip_member_main_status_desc_of_disposable = 0x7f1214a3;

    public static final int vip_member_main_status_desc_of_renew = 0x7f1214a4;

    public static final int vip_member_month_product = 0x7f1214a5;

    public static final int vip_member_open_title = 0x7f1214a6;

    public static final int vip_member_pay_ali = 0x7f1214a7;

    public static final int vip_member_pay_fail = 0x7f1214a8;

    public static final int vip_member_pay_success = 0x7f1214a9;

    public static final int vip_member_pay_wechat = 0x7f1214aa;

    public static final int vip_member_plan_title = 0x7f1214ab;

    public static final int vip_member_private_footer_title = 0x7f1214ac;

    public static final int vip_member_private_title = 0x7f1214ad;

    public static final int vip_member_recipe_title = 0x7f1214ae;

    public static final int vip_member_renew_title = 0x7f1214af;

    public static final int vip_member_renew_unlock = 0x7f1214b0;

    public static final int vip_member_season_product = 0x7f1214b1;

    public static final int vip_member_service_and_title = 0x7f1214b2;

    public static final int vip_member_service_privacy_title = 0x7f1214b3;

    public static final int vip_member_service_renew_title = 0x7f1214b4;

    public static final int vip_member_service_tip_title = 0x7f1214b5;

    public static final int vip_member_skin_receive_open = 0x7f1214b6;

    public static final int vip_member_skin_receive_renew = 0x7f1214b7;

    public static final int vip_member_unlock = 0x7f1214b8;

    public static final int vip_member_year_product = 0x7f1214b9;

    public static final int vip_system_message_detail_title = 0x7f1214ba;

    public static final int vip_system_message_expire = 0x7f1214bb;

    public static final int vip_system_message_expire_soon = 0x7f1214bc;

    public static final int vip_system_message_list_title = 0x7f1214bd;
  }

  public static final class styleable {
    public static final int[] PlusMemberLockMaskView = { 0x7f04068d };

    public static final int PlusMemberLockMaskView_pm_lock_mask_background = 0;

    public static final int[] VipBottomActionLayout = { 0x7f0409c8, 0x7f0409c9, 0x7f0409ca, 0x7f0409cc };

    public static final int VipBottomActionLayout_vip_action_img = 0;

    public static final int VipBottomActionLayout_vip_action_img_enable = 1;

    public static final int VipBottomActionLayout_vip_action_name = 2;

    public static final int VipBottomActionLayout_vip_fee_type = 3;

    public static final int[] VipMemberBuyBackgroundView = { 0x7f0409cb, 0x7f0409cd, 0x7f0409ce, 0x7f0409cf, 0x7f0409d0, 0x7f0409d1 };

    public static final int VipMemberBuyBackgroundView_vip_bottom_percent = 0;

    public static final int VipMemberBuyBackgroundView_vip_left_end_color = 1;

    public static final int VipMemberBuyBackgroundView_vip_left_start_color = 2;

    public static final int VipMemberBuyBackgroundView_vip_right_end_color = 3;

    public static final int VipMemberBuyBackgroundView_vip_right_start_color = 4;

    public static final int VipMemberBuyBackgroundView_vip_top_percent = 5;
  }
}
