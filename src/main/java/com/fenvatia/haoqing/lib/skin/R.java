package com.fenvatia.haoqing.lib.skin;

public final class R {
    private R() {}
    public static final class string {

        /**
         * app名字
         */
        public static final int app_name = 2131886433;
    }
}
