/*
 * Lists the voice prompts the course player can play, each with an int code, a description of its
 * content and an Android string resource id. Counts 1 to 45 and 60 use their own value as the
 * code, and word and phrase prompts use codes 200 to 218, so the two ranges never overlap.
 * getMusic turns a code back into a constant. The getters and setters read or change the fields of
 * these shared constants.
 */
package com.fenvatia.haoqing.course.play;

import com.fenvatia.haoqing.course.R;

/**
 * 播放器内播放声音的map，
 * Music 用数据来做map,作为统一来命名几个声音
 * 第一个元素 为语音的mapType、第二个元素为语音的本质内容、第三个元素为语音内容对应的声音
 */
public enum PlayEnumMusic {

    //数字【1到45】及60的播放
    play_MUSIC_NUM_1(1, "1", R.string.play_music_num1),
    /**
     * For each count constant the code, the description and the number in the name all agree, so
     * getMusic(n) for n from 1 to 45 returns the prompt for n.
     */
    play_MUSIC_NUM_2(2, "2", R.string.play_music_num2),
    play_MUSIC_NUM_3(3, "3", R.string.play_music_num3),
    play_MUSIC_NUM_4(4, "4", R.string.play_music_num4),
    play_MUSIC_NUM_5(5, "5", R.string.play_music_num5),
    play_MUSIC_NUM_6(6, "6", R.string.play_music_num6),
    play_MUSIC_NUM_7(7, "7", R.string.play_music_num7),
    play_MUSIC_NUM_8(8, "8", R.string.play_music_num8),
    play_MUSIC_NUM_9(9, "9", R.string.play_music_num9),
    play_MUSIC_NUM_10(10, "10", R.string.play_music_num10),
    play_MUSIC_NUM_11(11, "11", R.string.play_music_num11),
    play_MUSIC_NUM_12(12, "12", R.string.play_music_num12),
    play_MUSIC_NUM_13(13, "13", R.string.play_music_num13),
    play_MUSIC_NUM_14(14, "14", R.string.play_music_num14),
    play_MUSIC_NUM_15(15, "15", R.string.play_music_num15),
    play_MUSIC_NUM_16(16, "16", R.string.play_music_num16),
    play_MUSIC_NUM_17(17, "17", R.string.play_music_num17),
    play_MUSIC_NUM_18(18, "18", R.string.play_music_num18),
    play_MUSIC_NUM_19(19, "19", R.string.play_music_num19),
    play_MUSIC_NUM_20(20, "20", R.string.play_music_num20),
    play_MUSIC_NUM_21(21, "21", R.string.play_music_num21),
    play_MUSIC_NUM_22(22, "22", R.string.play_music_num22),
    play_MUSIC_NUM_23(23,"23",R.string.play_music_num23),
    play_MUSIC_NUM_24(24,"24",R.string.play_music_num24),
    play_MUSIC_NUM_25(25,"25",R.string.play_music_num25),
    play_MUSIC_NUM_26(26,"26",R.string.play_music_num26),
    play_MUSIC_NUM_27(27,"27",R.string.play_music_num27),
    play_MUSIC_NUM_28(28,"28",R.string.play_music_num28),
    play_MUSIC_NUM_29(29,"29",R.string.play_music_num29),
    play_MUSIC_NUM_30(30,"30",R.string.play_music_num30),
    play_MUSIC_NUM_31(31,"31",R.string.play_music_num31),
    play_MUSIC_NUM_32(32,"32",R.string.play_music_num32),
    play_MUSIC_NUM_33(33,"33",R.string.play_music_num33),
    play_MUSIC_NUM_34(34,"34",R.string.play_music_num34),
    play_MUSIC_NUM_35(35,"35",R.string.play_music_num35),
    play_MUSIC_NUM_36(36,"36",R.string.play_music_num36),
    play_MUSIC_NUM_37(37,"37",R.string.play_music_num37),
    play_MUSIC_NUM_38(38,"38",R.string.play_music_num38),
    play_MUSIC_NUM_39(39,"39",R.string.play_music_num39),
    play_MUSIC_NUM_40(40,"40",R.string.play_music_num40),
    play_MUSIC_NUM_41(41,"41",R.string.play_music_num41),
    play_MUSIC_NUM_42(42,"42",R.string.play_music_num42),
    play_MUSIC_NUM_43(43,"43",R.string.play_music_num43),
    play_MUSIC_NUM_44(44,"44",R.string.play_music_num44),
    play_MUSIC_NUM_45(45,"45",R.string.play_music_num45),

    /**
     * Codes 46 to 59 have no constant, so 60 is the only count above 45, and getMusic sends those
     * gap codes to its default.
     */
    play_MUSIC_NUM_60(60,"60",R.string.play_music_num60),
    /**
     * 统一汉字的播放
     */
    play_MUSIC_NUM_SECONDS(200,"秒",R.string.play_music_seconds),
    /**
     * Phrase codes start at 200, far above the largest count code of 60, so the code alone tells a
     * number prompt from a phrase.
     */
    play_MUSIC_NUM_ONE(201,"个",R.string.play_music_one),

    play_MUSIC_NUM_RESTOVER(202,"休息结束",R.string.play_music_restover),
    /**
     * Shares the description 开始 with play_MUSIC_GO but has its own code and resource id, so
     * moodDes cannot serve as a unique key.
     */
    play_MUSIC_START(203,"开始",R.string.play_music_start),
    play_MUSIC_FRISTACTION(204,"第一个动作",R.string.play_music_firstaction),

    play_MUSIC_FINISHTRAIN(205,"恭喜你完成训练！",R.string.play_music_finishtrain),
    play_MUSIC_GROUP(206,"组",R.string.play_music_group),

    play_MUSIC_HOLDON_LAST3(207,"坚持住，还有3个",R.string.play_music_last3),
    play_MUSIC_HOLDON_LAST5(208,"坚持住，还有5秒",R.string.play_music_last5),

    play_MUSIC_KEEP_BREATHE(209,"调整好呼吸，课程马上开始",R.string.play_music_keepbreathe),
    play_MUSIC_TIMER_DI(210,"滴，滴，滴",R.string.play_music_timerdi),

    play_MUSIC_REST(211,"休息一下",R.string.play_music_rest),
    play_MUSIC_NEXTACTION(212,"下一个动作",R.string.play_music_nextaction),
    play_MUSIC_LASTACTION(213,"最后一个动作",R.string.play_music_lastaction),
    play_MUSIC_TOREST(214,"休息多少秒",R.string.play_music_torest),

    play_MUSIC_GO(215,"开始",R.string.play_music_go),
    /**
     * The hold-on prompts for 3, 5, 15 and 30 are fixed whole phrases with their own codes, not
     * built from the number entries above.
     */
    play_MUSIC_HOLDON_LAST15(216,"坚持住，还有15秒",R.string.play_music_last15),
    play_MUSIC_HOLDON_LAST30(217,"坚持住，还有30秒",R.string.play_music_last30),

    /**
     * Follows the same code and string-resource pattern as the spoken prompts and has its own case
     * in getMusic.
     */
    play_MUSIC_STRETCH_BGM(218,"拉伸环节背景音乐",R.string.play_music_stretch),
    ;

    /** 类型. */
    private int type;
    /** 语音内容. */
    private String moodDes;
    /** 语音内容对应的字符串资源id. */
    private int moodResId;


    /** 选中资源id. */
    private int moodSelectResId;

    /**
     * Sets only type, moodDes and moodResId; moodSelectResId is not an argument, so it stays at
     * the int default 0 until setMoodSelectResId is called.
     */
    PlayEnumMusic(int type, String moodDes, int moodResId) {
        this.type = type;
        this.moodDes = moodDes;
        this.moodResId = moodResId;
    }

    /**
     * Maps a code back to its constant through a switch on literal codes, not by reading each
     * constant's type field. For example getMusic(60) returns play_MUSIC_NUM_60. An unknown code
     * such as 0, 50 or 300 falls to the default and returns play_MUSIC_NUM_1, so the result alone
     * cannot tell an unknown code from a real 1.
     */
    public static PlayEnumMusic getMusic(int type) {

        switch (type) {
            case 1:
                return play_MUSIC_NUM_1;
            case 2:
                return play_MUSIC_NUM_2;
            case 3:
                return play_MUSIC_NUM_3;
            case 4:
                return play_MUSIC_NUM_4;
            case 5:
                return play_MUSIC_NUM_5;
            case 6:
                return play_MUSIC_NUM_6;
            case 7:
                return play_MUSIC_NUM_7;
            case 8:
                return play_MUSIC_NUM_8;
            case 9:
                return play_MUSIC_NUM_9;
            case 10:
                return play_MUSIC_NUM_10;
            case 11:
                return play_MUSIC_NUM_11;
            case 12:
                return play_MUSIC_NUM_12;
            case 13:
                return play_MUSIC_NUM_13;
            case 14:
                return play_MUSIC_NUM_14;
            case 15:
                return play_MUSIC_NUM_15;
            case 16:
                return play_MUSIC_NUM_16;
            case 17:
                return play_MUSIC_NUM_17;
            case 18:
                return play_MUSIC_NUM_18;
            case 19:
                return play_MUSIC_NUM_19;
            case 20:
                return play_MUSIC_NUM_20;
            case 21:
                return play_MUSIC_NUM_21;
            case 22:
                return play_MUSIC_NUM_22;
            case 23:
                return play_MUSIC_NUM_23;
            case 24:
                return play_MUSIC_NUM_24;
            case 25:
                return play_MUSIC_NUM_25;
            case 26:
                return play_MUSIC_NUM_26;
            case 27:
                return play_MUSIC_NUM_27;
            case 28:
                return play_MUSIC_NUM_28;
            case 29:
                return play_MUSIC_NUM_29;
            case 30:
                return play_MUSIC_NUM_30;
            case 31:
                return play_MUSIC_NUM_31;
            case 32:
                return play_MUSIC_NUM_32;
            case 33:
                return play_MUSIC_NUM_33;
            case 34:
                return play_MUSIC_NUM_34;
            case 35:
                return play_MUSIC_NUM_35;
            case 36:
                return play_MUSIC_NUM_36;
            case 37:
                return play_MUSIC_NUM_37;
            case 38:
                return play_MUSIC_NUM_38;
            case 39:
                return play_MUSIC_NUM_39;
            case 40:
                return play_MUSIC_NUM_40;
            case 41:
                return play_MUSIC_NUM_41;
            case 42:
                return play_MUSIC_NUM_42;
            case 43:
                return play_MUSIC_NUM_43;
            case 44:
                return play_MUSIC_NUM_44;
            case 45:
                return play_MUSIC_NUM_45;
            case 60:
                return play_MUSIC_NUM_60;
            case 200:
                return play_MUSIC_NUM_SECONDS;

            case 201:
                return play_MUSIC_NUM_ONE;
            case 202:
                return play_MUSIC_NUM_RESTOVER;
            case 203:
                return play_MUSIC_START;
            case 204:
                return play_MUSIC_FRISTACTION;
            case 205:
                return play_MUSIC_FINISHTRAIN;
            case 206:
                return play_MUSIC_GROUP;
            case 207:
                return play_MUSIC_HOLDON_LAST3;
            case 208:
                return play_MUSIC_HOLDON_LAST5;
            case 209:
                return play_MUSIC_KEEP_BREATHE;
            case 210:
                return play_MUSIC_TIMER_DI;

            case 211:
                return play_MUSIC_REST;
            case 212:
                return play_MUSIC_NEXTACTION;
            case 213:
                return play_MUSIC_LASTACTION;
            case 214:
                return play_MUSIC_TOREST;
            case 215:
                return play_MUSIC_GO;
            case 216:
                return play_MUSIC_HOLDON_LAST15;
            case 217:
                return play_MUSIC_HOLDON_LAST30;
            case 218:
                return play_MUSIC_STRETCH_BGM;
            default:
                // Returns a real constant rather than null or an exception, so callers need no
                // null check but get the count-one prompt for any unmapped code.
                return play_MUSIC_NUM_1;

        }
    }

    /**
     * Returns the constructor's description unless setMoodDes has since replaced it.
     */
    public String getMoodDes() {
        return moodDes;
    }

    /**
     * Each enum constant is a single shared instance, so this change is seen by every holder of
     * the constant for the rest of the process.
     */
    public void setMoodDes(String moodDes) {
        this.moodDes = moodDes;
    }

    /**
     * Returns an R.string id, so a caller needs a Context or Resources to resolve it to its string
     * value.
     */
    public int getMoodResId() {
        return moodResId;
    }

    /**
     * getMusic returns the same instance, so later lookups through it also see the new id.
     */
    public void setMoodResId(int moodResId) {
        this.moodResId = moodResId;
    }

    /**
     * Returns 0 unless setMoodSelectResId has stored an id, since the constructor never sets this
     * field.
     */
    public int getMoodSelectResId() {
        return moodSelectResId;
    }

    public void setMoodSelectResId(int moodSelectResId) {
        this.moodSelectResId = moodSelectResId;
    }

    /**
     * Returns the code, which matches this constant's getMusic case unless setType has changed it.
     */
    public int getType() {
        return type;
    }

    /**
     * getMusic switches on literal codes, so after this call the constant reports the new code
     * here while getMusic still finds it only by its original one.
     */
    public void setType(int type) {
        this.type = type;
    }
}
