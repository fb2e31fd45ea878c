/*
 * Lists the voice prompts a run can play, from single digits and unit words to pace, distance, GPS
 * and status announcements, each with a numeric type, a Chinese text and a string resource id.
 * getMusic turns a stored type number back into its constant. Type numbers are not contiguous: no
 * constant uses 11, 12 or 22, and the countdown and go prompts sit at 300 and above.
 */
package com.fenvatia.runningmodule;

import com.fenvatia.scale.R;

/**
 * 跑步语音播报枚举
 */
public enum RunEnumMusic {
    /**
     * For the digits 1 to 10 the text is the type written out, so getType and getMoodDes agree for
     * these constants.
     */
    RUN_MUSIC_NUM_1(1, "1", R.string.runner_music_num1),
    RUN_MUSIC_NUM_2(2, "2", R.string.runner_music_num2),
    RUN_MUSIC_NUM_3(3, "3", R.string.runner_music_num3),
    RUN_MUSIC_NUM_4(4, "4", R.string.runner_music_num4),
    RUN_MUSIC_NUM_5(5, "5", R.string.runner_music_num5),
    RUN_MUSIC_NUM_6(6, "6", R.string.runner_music_num6),
    RUN_MUSIC_NUM_7(7, "7", R.string.runner_music_num7),
    RUN_MUSIC_NUM_8(8, "8", R.string.runner_music_num8),
    RUN_MUSIC_NUM_9(9, "9", R.string.runner_music_num9),
    RUN_MUSIC_NUM_10(10, "10", R.string.runner_music_num10),

    RUN_MUSIC_NUM_100(100, "100", R.string.runner_music_num10),
    RUN_MUSIC_NUM_1000(1000, "千", R.string.runner_music_1000),
    RUN_MUSIC_NUM_321GO(321, "321 go", R.string.runner_music_num321),


    RUN_MUSIC_NUM_BESTDISTANCE(13, "历史最远距离", R.string.runner_music_bestdistance),
    RUN_MUSIC_NUM_BESTPACE(14, "历史最佳配速", R.string.runner_music_bestpace),
    RUN_MUSIC_NUM_MINUTE(15, "分", R.string.runner_music_minute),
    RUN_MUSIC_NUM_LATLEMILEPACE(16, "最近一公里配速", R.string.runner_music_milepace),

    RUN_MUSIC_NUM_RUNRESUME(17, "跑步继续，加油", R.string.runner_music_runresume),
    RUN_MUSIC_NUM_SECONDS(18, "秒", R.string.runner_music_seconds),
    RUN_MUSIC_NUM_RUNFINISH(19, "本次运动结束", R.string.runner_music_runfinish),
    RUN_MUSIC_NUM_CURRENTDISTSNCE(20, "当前距离", R.string.runner_music_currentdistance),

    RUN_MUSIC_NUM_CURRENTPACE(21, "当前配速", R.string.runner_music_currentpace),
    RUN_MUSIC_NUM_RUNPAUSED(23, "当前运动已暂停", R.string.runner_music_runpaused),
    RUN_MUSIC_NUM_GPSWEAK(24, "当前GPS信号弱", R.string.runner_music_gpsweak),
    RUN_MUSIC_NUM_GPSCLOSE(25, "定位关闭", R.string.runner_music_gpsclose),
    RUN_MUSIC_NUM_AVGMPACE(26, "平均配速", R.string.runner_music_avgpace),
    RUN_MUSIC_NUM_FINISHTARGET(27, "你已完成本次目标，继续加油吧", R.string.runner_music_finishtarget),
    RUN_MUSIC_NUM_KM(28, "公里", R.string.runner_music_km),
    RUN_MUSIC_NUM_HADFINISH(29, "你已完成", R.string.runner_music_hadfinish),
    RUN_MUSIC_NUM_RUNBESTPACE(30, "真棒，你已超过自己的最佳配速", R.string.runner_music_runbestpace),
    RUN_MUSIC_NUM_RUNBESTDISTANCE(31, "真棒，你已超过自己的最远距离", R.string.runner_music_runbestdistance),

    /**
     * The go prompts take 300 to 303, apart from the 321 used by the combined countdown prompt.
     */
    RUN_MUSIC_NUM_GO1(300, "go1", R.string.runner_music_numgo1),
    RUN_MUSIC_NUM_GO2(301, "go2", R.string.runner_music_numgo2),
    RUN_MUSIC_NUM_GO3(302, "go3", R.string.runner_music_numgo3),
    RUN_MUSIC_NUM_GO(303, "go", R.string.runner_music_numgo);

    private int type;
    private String moodDes;
    private int moodResId;
    /**
     * The constructor never assigns this field, so it stays 0 for every constant unless
     * setMoodSelectResId is called.
     */
    private int moodSelectResId;

    /**
     * Takes a single resource id, which becomes moodResId.
     */
    RunEnumMusic(int type, String moodDes, int moodResId) {
        this.type = type;
        this.moodDes = moodDes;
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
     * Constants are process-wide singletons, so these setters change the value seen by every
     * caller of that constant.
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
     * Every constant's starting type has exactly one case, so getMusic(c.getType()) returns c for
     * each constant as long as setType has not been called, because the cases test literals, not
     * the type fields. Any other number, for example 11, 22 or a negative value, returns
     * RUN_MUSIC_NUM_1, so an unknown code is indistinguishable from a request for the digit one.
     */
    public static RunEnumMusic getMusic(int type) {
        switch (type) {
            case 321:
                return RUN_MUSIC_NUM_321GO;

            case 1:
                return RUN_MUSIC_NUM_1;
            case 2:
                return RUN_MUSIC_NUM_2;
            case 3:
                return RUN_MUSIC_NUM_3;
            case 4:
                return RUN_MUSIC_NUM_4;
            case 5:
                return RUN_MUSIC_NUM_5;
            case 6:
                return RUN_MUSIC_NUM_6;
            case 7:
                return RUN_MUSIC_NUM_7;
            case 8:
                return RUN_MUSIC_NUM_8;
            case 9:
                return RUN_MUSIC_NUM_9;
            case 10:
                return RUN_MUSIC_NUM_10;
            case 13:
                return RUN_MUSIC_NUM_BESTDISTANCE;
            case 14:
                return RUN_MUSIC_NUM_BESTPACE;
            case 15:
                return RUN_MUSIC_NUM_MINUTE;
            case 16:
                return RUN_MUSIC_NUM_LATLEMILEPACE;
            case 17:
                return RUN_MUSIC_NUM_RUNRESUME;
            case 18:
                return RUN_MUSIC_NUM_SECONDS;
            case 19:
                return RUN_MUSIC_NUM_RUNFINISH;
            case 20:
                return RUN_MUSIC_NUM_CURRENTDISTSNCE;
            case 21:
                return RUN_MUSIC_NUM_CURRENTPACE;
            case 23:
                return RUN_MUSIC_NUM_RUNPAUSED;
            case 24:
                return RUN_MUSIC_NUM_GPSWEAK;
            case 25:
                return RUN_MUSIC_NUM_GPSCLOSE;
            case 26:
                return RUN_MUSIC_NUM_AVGMPACE;
            case 27:
                return RUN_MUSIC_NUM_FINISHTARGET;
            case 28:
                return RUN_MUSIC_NUM_KM;
            case 29:
                return RUN_MUSIC_NUM_HADFINISH;
            case 30:
                return RUN_MUSIC_NUM_RUNBESTPACE;
            case 31:
                return RUN_MUSIC_NUM_RUNBESTDISTANCE;

            case 300:
                return RUN_MUSIC_NUM_GO1;
            case 301:
                return RUN_MUSIC_NUM_GO2;
            case 302:
                return RUN_MUSIC_NUM_GO3;
            case 303:
                return RUN_MUSIC_NUM_GO;
            case 100:
                return RUN_MUSIC_NUM_100;
            case 1000:
                return RUN_MUSIC_NUM_1000;
            default:
                return RUN_MUSIC_NUM_1;
        }
    }
}
