package com.fenvatia.haoqing.fun.advertise;

public final class R {

    public static final class color {
        public static final int color_FF9066 = 2131100081;
    }

    public static final class drawable {
        public static final int ic_ad_reward_calendar_past_receive;
        public static final int ic_ad_reward_calendar_today_receive;
        public static final int ic_reward_ad_calendar_more = 2131232141;
        public static final int progress_item_exchange_ct = 2131233104;
        public static final int progressbar_item_exchange = 2131233114;
        public static final int shape_00bec5_corner_26 = 2131233675;
        public static final int shape_0ebbcb_13_bg = 2131233676;
        public static final int shape_4d343c49_13_bg = 2131233689;
        public static final int shape_fc5a4e_corner_60100 = 2131233823;
        public static final int shape_fef6e7_corner6_bg = 2131233826;
        public static final int shape_ff9066_corner_60100 = 2131233829;

        static {
            ic_ad_reward_calendar_past_receive = 2131231718;
            ic_ad_reward_calendar_today_receive = 2131231719;
        }
    }

    public static final class layout {
        public static final int fragment_reward_ad_calendar = 2131493561;
        public static final int item_banner_simple_img = 2131493726;
        public static final int reward_ad_week_bar = 2131494432;
    }

    public static final class string {
        public static final int ad_reward_empty_tip;
        public static final int ad_reward_receive_button_tip;
        public static final int ad_reward_receive_sub_title = 2131886126;
        public static final int ad_reward_receive_success_tip;
        public static final int ad_reward_receive_title;
        public static final int ad_reward_received_button_tip = 2131886129;
        public static final int ad_reward_received_title;
        public static final int ad_reward_wait_receive;

        static {
            ad_reward_empty_tip = 2131886124;
            ad_reward_receive_button_tip = 2131886125;
            ad_reward_receive_success_tip = 2131886127;
            ad_reward_receive_title = 2131886128;
            ad_reward_received_title = 2131886130;
            ad_reward_wait_receive = 2131886131;
        }
    }

    public static final class ViewIds {
        public static final int calendarView;
        public static final int img;
        public static final int iv_close;
        public static final int ll_week = 2131300103;
        public static final int tv_reward_ad_more_title;
        public static final int tv_reward_ad_play;
        public static final int tv_reward_ad_sub_title;
        public static final int tv_reward_ad_title;

        static {
            calendarView = 2131296903;
            img = 2131298562;
            iv_close = 2131298851;
            tv_reward_ad_more_title = 2131304075;
            tv_reward_ad_play = 2131304076;
            tv_reward_ad_sub_title = 2131304077;
            tv_reward_ad_title = 2131304078;
        }
    }

    private R() {
    }
}
