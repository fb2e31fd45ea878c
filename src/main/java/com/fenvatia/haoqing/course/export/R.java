package com.fenvatia.haoqing.course.export;

public final class R {
    private R() {
    }

    public static final class Ids {
        public static final int lt_feedback_common = 2131300155;
        public static final int lt_feedback_hard = 2131300156;
        public static final int lt_feedback_simple = 2131300157;
        public static final int tv_common = 2131302908;
        public static final int tv_hard = 2131303460;
        public static final int tv_simple = 2131304254;
        public static final int tv_title = 2131304429;
    }

    public static final class string {
        public static final int app_name = 2131886433;
        public static final int sport_plan_choice_feeling = 2131890734;
        public static final int sport_plan_common = 2131890736;
        public static final int sport_plan_hard = 2131890769;
        public static final int sport_plan_simple = 2131890813;
    }

    public static final class layout {
        public static final int view_choice_feeling = 2131494660;
    }
}
