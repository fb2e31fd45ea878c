/*
 * Fixes five run moods, each pairing a numeric type with a Chinese label and two drawable ids for
 * a normal and a selected button, and maps a stored type number back to its constant.
 */
package com.fenvatia.runningmodule;

import com.fenvatia.scale.R;

/**
 * 跑步心情枚举
 */
public enum RunEnumMood {
    RUN_MOOD_BAD(1, "难", R.drawable.runner_expression_button_1, R.drawable.runner_expression_select_button_1),
    RUN_MOOD_COMMONLY(2, "一般", R.drawable.runner_expression_button_2, R.drawable.runner_expression_select_button_2),
    RUN_MOOD_HAPPY(3, "开心", R.drawable.runner_expression_button_3, R.drawable.runner_expression_select_button_3),
    RUN_MOOD_EXCITED(4, "气喘吁吁", R.drawable.runner_expression_button_4, R.drawable.runner_expression_select_button_4),
    RUN_MOOD_RELAXED(5, "成就满满", R.drawable.runner_expression_button_5, R.drawable.runner_expression_select_button_5);
    private int type;
    private String moodDes;
    private int moodSelectResId;
    private int moodResId;

    /**
     * Values bind by position: each constant's third value is stored as moodSelectResId and its
     * fourth as moodResId.
     */
    RunEnumMood(int type, String moodDes, int moodSelectResId, int moodResId) {
        this.type = type;
        this.moodDes = moodDes;
        this.moodSelectResId = moodSelectResId;
        this.moodResId = moodResId;
    }

    public String getMoodDes() {
        return moodDes;
    }

    public int getMoodResId() {
        return moodResId;
    }

    public int getMoodSelectResId() {
        return moodSelectResId;
    }

    public int getType() {
        return type;
    }

    /**
     * Enum constants are single shared instances, so any setter here changes the value for every
     * user of that constant until the process ends.
     */
    public void setMoodDes(String moodDes) {
        this.moodDes = moodDes;
    }

    public void setMoodResId(int moodResId) {
        this.moodResId = moodResId;
    }

    public void setMoodSelectResId(int moodSelectResId) {
        this.moodSelectResId = moodSelectResId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Matches the literals 1 to 5 rather than reading the type fields, so setType does not change
     * lookup. Any other value, such as 0 or 9, falls back to RUN_MOOD_BAD, the same result as 1.
     */
    public static RunEnumMood getMood(int type) {
        switch (type) {
            case 1:
                return RUN_MOOD_BAD;
            case 2:
                return RUN_MOOD_COMMONLY;
            case 3:
                return RUN_MOOD_HAPPY;
            case 4:
                return RUN_MOOD_EXCITED;
            case 5:
                return RUN_MOOD_RELAXED;
            default:
                return RUN_MOOD_BAD;
        }
    }
}
