/*
 * Lists the kinds of app-rating prompt, each pairing a numeric type code with string resources for
 * its title and description. Several constants share resources: codes 4, 5 and 7 reuse one title,
 * codes 3 to 5 share one description, and codes 6 and 7 share another.
 */
package com.fenvatia.scale.ui.activity.main.appscore;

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
     * The codes run 1 to 7 with one per constant, so a code identifies a prompt kind without
     * relying on declaration order.
     */
    private int type;
    private int titleId;
    private int descId;

    /**
     * The constructor sets all three values and there are no setters, so a constant's code and
     * resource ids never change afterwards.
     */
    AppScoreDialogType(int type, int title, int desc) {
        this.type = type;
        this.titleId = title;
        this.descId = desc;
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
