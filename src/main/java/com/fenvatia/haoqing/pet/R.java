package com.fenvatia.haoqing.pet;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_747474 = 2131099886;
        public static final int color_D7F2F0_1 = 2131099941;
        public static final int color_E4EFF9_70 = 2131099960;
        public static final int color_E9F4FE = 2131099984;
        public static final int color_white_01 = 2131100186;
        public static final int ym_pet_receive_dialog_overlay = 2131101716;
    }

    public static final class drawable {
        public static final int ic_ym_pet_menu_close_notify = 2131232454;
        public static final int ic_ym_pet_menu_feed = 2131232455;
        public static final int ic_ym_pet_menu_hide = 2131232456;
        public static final int ic_ym_pet_menu_open_notify = 2131232457;
        public static final int ic_ym_pet_receive_content_bg = 2131232458;
        public static final int ic_ym_pet_receive_logo_bg = 2131232459;
    }

    public static final class layout {
        public static final int dialog_ym_pet_receive = 2131493443;
    }

    public static final class ViewIds {
        public static final int cl_pet_receive_dialog_content = 2131297072;
        public static final int iv_pet_receive_logo = 2131299164;
        public static final int layout_pet_receive_content = 2131299646;
        public static final int tv_pet_receive_cancel = 2131303900;
        public static final int tv_pet_receive_confirm = 2131303901;
        public static final int tv_pet_receive_title = 2131303902;
    }

    public static final class string {
        public static final int app_name = 2131886433;
        public static final int ym_pet_menu_feed_track = 2131891858;
        public static final int ym_pet_menu_hide_track = 2131891859;
        public static final int ym_pet_menu_notify_enable_track = 2131891860;
        public static final int ym_pet_menu_notify_track = 2131891861;
        public static final int ym_pet_receive_cancel = 2131891862;
        public static final int ym_pet_receive_confirm = 2131891863;
        public static final int ym_pet_receive_title = 2131891864;
        public static final int ym_pet_task_browse_mall_page_done = 2131891865;
    }
}
