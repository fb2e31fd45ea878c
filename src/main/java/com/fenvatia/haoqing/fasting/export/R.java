package com.fenvatia.haoqing.fasting.export;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int fasting_mode_custom = 2131887542;
        public static final int fasting_mode_last = 2131887564;
        public static final int fasting_mode_list = 2131887565;
        public static final int fasting_mode_using = 2131887568;
    }
}
