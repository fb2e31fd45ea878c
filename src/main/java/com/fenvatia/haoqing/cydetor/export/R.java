package com.fenvatia.haoqing.cydetor.export;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int filter_view_name = 2130969412;
        public static final int filter_view_tag = 2130969413;
        public static final int filter_view_tag_bg = 2130969414;
        public static final int grade_view_desc = 2130969496;
        public static final int grade_view_name = 2130969497;
    }

    public static final class drawable {
        public static final int ic_train_set_tip_bubble = 2131232350;
        public static final int selector_train_filter_bg = 2131233628;
        public static final int selector_train_filter_round_bg = 2131233629;
        public static final int shape_train_filter_normal = 2131234055;
        public static final int shape_train_filter_round_normal = 2131234056;
        public static final int shape_train_filter_round_select = 2131234057;
        public static final int shape_train_filter_select = 2131234058;
        public static final int train_set_bg = 2131234283;
    }

    public static final class ViewIds {
        public static final int iv_grade_select = 2131299020;
        public static final int layout_filter_common = 2131299556;
        public static final int layout_filter_grade = 2131299557;
        public static final int tv_plan_grade_desc = 2131303915;
        public static final int tv_plan_grade_name = 2131303916;
        public static final int tv_plan_target_desc = 2131303926;
        public static final int tv_plan_target_recommend_tip = 2131303927;
    }

    public static final class layout {
        public static final int item_train_set_filter_grade = 2131494079;
        public static final int item_train_set_filter_round_common = 2131494080;
    }

    public static final class string {
        public static final int app_name = 2131886433;
    }

    public static final class styleable {
        public static final int[] TrainStepFilterRoundView = new int[]{2130969412, 2130969413, 2130969414};
        public static final int TrainStepFilterRoundView_filter_view_name = 0;
        public static final int TrainStepFilterRoundView_filter_view_tag = 1;
        public static final int TrainStepFilterRoundView_filter_view_tag_bg = 2;
        public static final int[] TrainStepGradeView = new int[]{2130969496, 2130969497};
        public static final int TrainStepGradeView_grade_view_desc = 0;
        public static final int TrainStepGradeView_grade_view_name = 1;
    }
}
