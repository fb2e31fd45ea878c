package com.fenvatia.haoqing.gardania.export;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_fascia_course_gear_one = 0x7f080483;
        public static final int ic_fascia_course_gear_three = 0x7f080484;
        public static final int ic_fascia_course_gear_two = 0x7f080485;
        public static final int ic_fascia_course_strength_high = 0x7f08048a;
        public static final int ic_fascia_course_strength_high_warning = 0x7f08048b;
        public static final int ic_fascia_course_strength_low = 0x7f08048c;
        public static final int ic_fascia_course_strength_middle = 0x7f08048d;
        public static final int ic_fascia_main_gear_one = 0x7f080497;
        public static final int ic_fascia_main_gear_three = 0x7f080498;
        public static final int ic_fascia_main_gear_two = 0x7f080499;
        public static final int ic_fascia_main_hot_compress_open = 0x7f08049a;
        public static final int ic_fascia_main_hot_compress_ready = 0x7f08049b;
        public static final int ic_fascia_main_hot_compress_uninstall = 0x7f08049c;
    }

    public static final class string {
        public static final int fascia_main_gear_pause = 0x7f120539;
        public static final int fascia_main_gear_running = 0x7f12053a;
        public static final int fascia_main_gear_standby = 0x7f12053b;
        public static final int fascia_main_hot_compress = 0x7f12053c;

        /** 发热片安装 */
        public static final int fascia_main_hot_install = 0x7f12053d;
        public static final int fascia_main_hot_open = 0x7f12053e;
        public static final int fascia_main_hot_ready = 0x7f12053f;
        public static final int fascia_main_hot_uninstall = 0x7f120540;
    }
}
