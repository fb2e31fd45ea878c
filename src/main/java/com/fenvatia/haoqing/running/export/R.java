package com.fenvatia.haoqing.running.export;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int run_history_default_pic = 2131233341;
    }

    public static final class string {
        public static final int app_name = 2131886433;
    }
}
