package com.fenvatia.haoqing.app.export;

public final class R {

    private R() {
    }

    public static final class Ids {

        public static final int home = 2131298369;

        public static final int sport_plan = 2131302185;

        public static final int bubble_guide_line = 2131296887;

        public static final int fl_activity_img = 2131297898;

        public static final int guide_man_bg_view = 2131298178;

        public static final int guide_man_btn_cancel = 2131298179;

        public static final int guide_man_btn_confirm = 2131298180;

        public static final int guide_man_btn_layout = 2131298181;

        public static final int guide_man_content_view = 2131298182;

        public static final int guide_man_small_man = 2131298183;

        public static final int guide_man_text = 2131298184;

        public static final int guide_man_tips_layout = 2131298185;

        public static final int guide_man_tips_omit_layout = 2131298186;

        public static final int guide_man_tips_omit_text = 2131298187;

        public static final int iv_home_activity = 2131299039;

        public static final int iv_home_activity_close = 2131299040;

        public static final int pag_activity_img = 2131300736;
    }

    public static final class drawable {

        public static final int guide_man_message_bg = 2131231430;

        public static final int ic_main_home_activity_close = 2131232050;

        public static final int shape_ffae32_corner_13 = 2131233831;

        public static final int shape_round_red_fe3d2f = 2131233985;

        public static final int v4_6_guide_use_img = 2131234379;
    }

    public static final class layout {

        public static final int guide_man_window = 2131493611;

        public static final int item_home_activity_view = 2131493877;
    }

    public static final class attr {

        public static final int activity_position = 2130968633;
    }

    public static final class styleable {

        public static final int[] ActivitiesHomeView = {2130968633};

        public static final int ActivitiesHomeView_activity_position = 0;
    }

    public static final class string {

        public static final int course_hasguys_trained_num = 2131886952;

        public static final int statistics_sport_type_all = 2131890942;

        public static final int statistics_sport_type_course = 2131890943;

        public static final int statistics_sport_type_ems = 2131890944;

        public static final int statistics_sport_type_record = 2131890945;

        public static final int statistics_sport_type_rope = 2131890946;

        public static final int statistics_sport_type_run = 2131890947;

        public static final int statistics_sport_type_setp = 2131890948;
    }
}
