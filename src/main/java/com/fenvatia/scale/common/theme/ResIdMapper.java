package com.fenvatia.scale.common.theme;

import com.fenvatia.scale.R;

/**
 * Maps the older screens' theme numbers to the resources of the app's one theme: 1xx the home tab
 * bar, 2xx the week-report card, 3xx card titles, 5xx buttons. A number no screen uses maps to 0.
 */
public final class ResIdMapper {

    private ResIdMapper() {
    }

    public static int getColorRes(int id) {
        return getColorId(id);
    }

    public static int getDrawableRes(int id) {
        return getDrawableId(id);
    }

    public static int getColorId(int id) {
        switch (id) {
            case 110: // the measure tab's text
                return R.color.theme_text_color;
            case 212: // the weighed-days count
            case 221: // fewer than five days
                return R.color.week_report_days_text;
            case 213: // the highlighted part of the week summary
            case 220: // five days or more
                return R.color.week_report_days_blue;
            default:
                return 0;
        }
    }

    public static int getDrawableId(int id) {
        switch (id) {
            case 102: // the measure tab's icon
                return R.drawable.ic_flip_fold_tab_home_select;
            case 111: // the home add layer's close icon
                return R.drawable.btn_close;
            case 112: // the add button's base
            case 113: // the add button's background
                return R.drawable.health_drink_quick_add_bg;
            case 115: // add: weight
                return R.drawable.body_baseweight_icon;
            case 116: // add: diet
                return R.drawable.collect_icon_diet;
            case 117: // add: sport
                return R.drawable.body_change_sport;
            case 118: // add: a moment
                return R.drawable.ic_dynamic_course_tag;
            case 119: // add: body size
                return R.drawable.body_girth_waist;
            case 120: // add: menstruation
                return R.drawable.hq_home_menstruation_start;
            case 121: // add: habit
                return R.drawable.collect_icon_habit;
            case 122: // add: the habit plan
                return R.drawable.bg_skip_sport_plan;
            case 201: // the progress bar's track
                return R.drawable.week_report_detail_top_line;
            case 202:
                return R.drawable.week_report_progress_1;
            case 203:
                return R.drawable.week_report_progress_2;
            case 204:
                return R.drawable.week_report_progress_3;
            case 205:
                return R.drawable.week_report_progress_4;
            case 206:
                return R.drawable.week_report_progress_5;
            case 207:
                return R.drawable.week_report_progress_6;
            case 208:
                return R.drawable.week_report_progress_7;
            case 209: // a star not yet reached
                return R.drawable.ic_sport_plan_day_complete_star;
            case 210: // a star reached
                return R.drawable.guide_use_stars;
            case 211: // the card's background
                return R.drawable.week_report_introduction_bg;
            case 217: // weight down
                return R.drawable.week_report_weight_change_down;
            case 218: // weight unchanged
                return R.drawable.week_report_component_not_data;
            case 219: // weight up
                return R.drawable.week_report_weight_change_up;
            case 301: // the card title's icon
                return R.drawable.week_report_history_top_icon;
            case 504: // the detail button
                return R.drawable.week_report_detail_desc_bg;
            case 505: // the plan calendar's header
                return R.drawable.history_data_header_bg;
            default:
                return 0;
        }
    }
}
