package com.fenvatia.haoqing.messagepush.export;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7f120161;
    }
}
