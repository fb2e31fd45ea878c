package com.fenvatia.haoqing.push;

public final class R {

    public static final class string {
        public static final int app_name = 2131886433;
        public static final int bind_alias_error_alias_invalid = 2131886555;
        public static final int bind_alias_error_cid_lost = 2131886556;
        public static final int bind_alias_error_connect_lost = 2131886557;
        public static final int bind_alias_error_frequency = 2131886558;
        public static final int bind_alias_error_param_error = 2131886559;
        public static final int bind_alias_error_request_filter = 2131886560;
        public static final int bind_alias_error_sn_invalid = 2131886561;
        public static final int bind_alias_success = 2131886562;
        public static final int bind_alias_unknown_exception = 2131886563;
    }

    private R() {
    }
}
