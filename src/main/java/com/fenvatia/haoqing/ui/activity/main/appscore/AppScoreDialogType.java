/*
 * Lists the places the rating dialog can be shown from. Each constant pairs a numeric code with
 * string resource ids for the title and description. Some constants share resources: habit card,
 * sport/diet card and course all use title_4.
 */
package com.fenvatia.haoqing.ui.activity.main.appscore;

import com.fenvatia.scale.R;

public enum AppScoreDialogType {
    TYPE_WEEKREPORT(1, R.string.appscore_dialog_title_1, R.string.appscore_dialog_desc_1),
    TYPE_TARGTE(2, R.string.appscore_dialog_title_2, R.string.appscore_dialog_desc_2),
    TYPE_WWEIGHT_COMPLAR(3, R.string.appscore_dialog_title_3, R.string.appscore_dialog_desc_3),
    TYPE_HABIT_CARD(4, R.string.appscore_dialog_title_4, R.string.appscore_dialog_desc_3),
    TYPE_SPORT_DIET_CARD(5, R.string.appscore_dialog_title_4, R.string.appscore_dialog_desc_3),
    TYPE_RECIPES(6, R.string.appscore_dialog_title_5, R.string.appscore_dialog_desc_4),
    TYPE_COURSE(7, R.string.appscore_dialog_title_4, R.string.appscore_dialog_desc_4);


    /**
     * Codes run from 1 to 7, one per constant; AppScoreDialog compares them to decide whether the
     * feedback button is visible.
     */
    private int type;
    private int titleId;
    private int descId;

    AppScoreDialogType(int type, int titleId, int descId) {
        this.type = type;
        this.titleId = titleId;
        this.descId = descId;
    }

    public int getDescId() {
        return descId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getType() {
        return type;
    }
}
