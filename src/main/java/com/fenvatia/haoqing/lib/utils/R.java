package com.fenvatia.haoqing.lib.utils;

public final class R {

    private R(){}

    public static final class Id{

        public static final int id_view_last_click_time;

        static {
            id_view_last_click_time = 2131298535;
        }
    }
}
