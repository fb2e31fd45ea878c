/*
 * Defines a fixed set of twenty body-feeling choices, each pairing a numeric id (1 to 20,
 * following the declared order) with a string resource for its label. Callers read the id and
 * label through the getters and walk every choice through getEntries. getEntries returns a list
 * that is built once when the enum class loads.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.note.bean;

import androidx.annotation.StringRes;

import com.fenvatia.haoqing.menstruation.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum MenstruationBodyFeeling {

    BODY_1(1, R.string.menstruation_feeling_body_1),
    BODY_2(2, R.string.menstruation_feeling_body_2),
    BODY_3(3, R.string.menstruation_feeling_body_3),
    BODY_4(4, R.string.menstruation_feeling_body_4),
    BODY_5(5, R.string.menstruation_feeling_body_5),

    BODY_6(6, R.string.menstruation_feeling_body_6),
    BODY_7(7, R.string.menstruation_feeling_body_7),
    BODY_8(8, R.string.menstruation_feeling_body_8),
    BODY_9(9, R.string.menstruation_feeling_body_9),
    BODY_10(10, R.string.menstruation_feeling_body_10),

    BODY_11(11, R.string.menstruation_feeling_body_11),
    BODY_12(12, R.string.menstruation_feeling_body_12),
    BODY_13(13, R.string.menstruation_feeling_body_13),
    BODY_14(14, R.string.menstruation_feeling_body_14),
    BODY_15(15, R.string.menstruation_feeling_body_15),

    BODY_16(16, R.string.menstruation_feeling_body_16),
    BODY_17(17, R.string.menstruation_feeling_body_17),
    BODY_18(18, R.string.menstruation_feeling_body_18),
    BODY_19(19, R.string.menstruation_feeling_body_19),
    BODY_20(20, R.string.menstruation_feeling_body_20);

    /**
     * Stored code for the choice, passed in explicitly rather than taken from ordinal(), so
     * reordering the constants would not change any id.
     */
    private final int id;

    @StringRes
    private final int label;

    MenstruationBodyFeeling(int id, @StringRes int label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public int getLabel() {
        return label;
    }

    /**
     * Built once from values(), which returns a new array on every call, so getEntries hands back
     * the same list each time instead of copying.
     */
    private static final EnumEntries<MenstruationBodyFeeling> ENTRIES = EnumEntriesKt.enumEntries(MenstruationBodyFeeling.values());

    @NonNull
    public static EnumEntries<MenstruationBodyFeeling> getEntries() {
        return ENTRIES;
    }
}
