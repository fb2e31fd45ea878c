package com.fenvatia.haoqing.oblanor;

public final class R {

    private R() {
    }

    public static final class color {

        public static final int bottomfont = 2131099752;
    }

    public static final class drawable {


        public static final int ic_hq_data_import_logo = 2131232016;
        public static final int ic_hw_data_import_logo = 2131232018;
        public static final int ic_hw_health_app_logo = 2131232019;
        public static final int ic_hq_hw_data_import_logo = 2131232017;
        public static final int hw_premission_state_bg = 2131231710;

    }

    public static final class ViewId {

        public static final int iv_hq_app_logo = 2131299045;
        public static final int layout_weight_read = 2131299775;
        public static final int switch_weight_read_permission = 2131302291;
        public static final int tv_hw_weight_read = 2131303519;
        public static final int tv_hw_weight_read_desc = 2131303520;
        public static final int layout_weight_write = 2131299778;
        public static final int switch_weight_write_permission = 2131302292;
        public static final int tv_hw_write_weight = 2131303521;
        public static final int tv_hw_write_weight_desc = 2131303522;
        public static final int layout_step_read = 2131299728;
        public static final int switch_step_write_permission = 2131302290;
        public static final int tv_hw_step_read = 2131303517;
        public static final int tv_hw_step_read_desc = 2131303518;
        public static final int tv_cancel_hw_health_permission = 2131302859;
        public static final int iv_hw_health_app_logo = 2131299046;
        public static final int tv_hw_health_action = 2131303515;
        public static final int constraintLayout = 2131297195;
        public static final int tv_hw_health_grant_permission_content = 2131303516;
        public static final int layout_grant_permission = 2131299582;
        public static final int iv_select = 2131299243;
        public static final int tv_sync_data_content = 2131304359;
        public static final int tv_sync_data_explain = 2131304362;
        public static final int tv_sync_data_date = 2131304360;
        public static final int iv_data_import_logo = 2131298878;
        public static final int rv_sync_data = 2131301504;
        public static final int tv_select_all = 2131304218;
        public static final int layout_sync_health_data = 2131299733;
        public static final int label_sync_data_exist = 2131299438;
        public static final int tv_sync_data_exist = 2131304361;
        public static final int iv_select_all = 2131299248;
        public static final int tv_sync = 2131304357;
        public static final int title_layout = 2131302488;
        public static final int layout_sync_confirm = 2131299731;

    }

    public static final class layout {

        public static final int activity_health_data_sync = 2131492972;
        public static final int activity_setting_hw_health_permission = 2131493102;
        public static final int item_health_data_sync = 2131493855;
    }

    public static final class string {

        public static final int weights = 2131891747;
        public static final int fatRatio = 2131887640;
        public static final int enableshealth = 2131887262;
        public static final int noinstallshealth = 2131889176;
        public static final int notavailableshealth = 2131889188;

        public static final int app_name = 2131886433;
        public static final int fenvatia_tracker = 2131891893;


        public static final int agreeshealth = 2131886269;
        public static final int shealth_change = 2131890642;
        public static final int shealth_measure = 2131890643;
        public static final int upgradesHealth = 2131891247;
        public static final int checkpermission = 2131886848;
        public static final int checkshealth = 2131886849;
        public static final int notify = 2131889191;

        public static final int hw_health_setting_title = 2131888332;
        public static final int hw_health_grant_permission = 2131888329;
        public static final int hw_health_cancel_permission = 2131888326;
        public static final int hw_health_cancel_permission_title = 2131888328;
        public static final int hw_health_cancel_permission_content = 2131888327;
        public static final int hw_health_grant_permission_warning = 2131888331;
        public static final int hw_health_grant_permission_content = 2131888330;

        public static final int hw_weight_write_title = 2131888352;
        public static final int hw_weight_write_desc = 2131888351;
        public static final int hw_weight_read_title = 2131888350;
        public static final int hw_weight_read_desc = 2131888349;
        public static final int hw_step_read_title = 2131888348;
        public static final int hw_step_read_desc = 2131888347;
        public static final int hw_health_sync_data_exist_tag = 2131888336;
        public static final int hw_health_sync_data_exist_content = 2131888335;
        public static final int hw_health_sync_weight_title = 2131888346;
        public static final int hw_health_sync_step_title = 2131888341;
        public static final int hw_health_sync_step_data_title = 2131888340;
        public static final int hw_health_sync_step_data_content = 2131888338;
        public static final int hw_health_sync_step_data_explain = 2131888339;
        public static final int hw_health_sync_weight_data_title = 2131888345;
        public static final int hw_health_sync_weight_data_content = 2131888343;
        public static final int hw_health_sync_weight_data_explain = 2131888344;
        public static final int hw_health_sync_step_data = 2131888337;
        public static final int hw_health_sync_weight_data = 2131888342;
        public static final int hw_health_sync_data_count = 2131888334;
        public static final int hw_health_sync_data_btn = 2131888333;
    }
}
