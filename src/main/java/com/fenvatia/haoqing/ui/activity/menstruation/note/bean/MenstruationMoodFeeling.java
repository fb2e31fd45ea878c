/*
 * Defines a fixed set of ten mood choices, each tying a numeric id (1 to 10, in declared order) to
 * an icon drawable and a label string resource. Screens read the three values through the getters
 * and list every choice through getEntries. getEntries returns a list that is created once at
 * class load.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.note.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.fenvatia.haoqing.menstruation.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum MenstruationMoodFeeling {

    EMOJI_1(1, R.drawable.menstruation_emoji_1, R.string.menstruation_feeling_emoji_1),
    EMOJI_2(2, R.drawable.menstruation_emoji_2, R.string.menstruation_feeling_emoji_2),
    EMOJI_3(3, R.drawable.menstruation_emoji_3, R.string.menstruation_feeling_emoji_3),
    EMOJI_4(4, R.drawable.menstruation_emoji_4, R.string.menstruation_feeling_emoji_4),
    EMOJI_5(5, R.drawable.menstruation_emoji_5, R.string.menstruation_feeling_emoji_5),

    EMOJI_6(6, R.drawable.menstruation_emoji_6, R.string.menstruation_feeling_emoji_6),
    EMOJI_7(7, R.drawable.menstruation_emoji_7, R.string.menstruation_feeling_emoji_7),
    EMOJI_8(8, R.drawable.menstruation_emoji_8, R.string.menstruation_feeling_emoji_8),
    EMOJI_9(9, R.drawable.menstruation_emoji_9, R.string.menstruation_feeling_emoji_9),
    EMOJI_10(10, R.drawable.menstruation_emoji_10, R.string.menstruation_feeling_emoji_10);

    /**
     * Explicit code for the mood, independent of ordinal(), so moving constants around leaves each
     * id unchanged.
     */
    private final int id;

    @DrawableRes
    private final int icon;

    @StringRes
    private final int label;

    MenstruationMoodFeeling(int id, @DrawableRes int icon, @StringRes int label) {
        this.id = id;
        this.icon = icon;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public int getLabel() {
        return label;
    }

    /**
     * Wraps the values() array once; values() copies on every call, so caching here lets
     * getEntries return the same list each time without a new copy.
     */
    private static final EnumEntries<MenstruationMoodFeeling> ENTRIES = EnumEntriesKt.enumEntries(MenstruationMoodFeeling.values());

    @NonNull
    public static EnumEntries<MenstruationMoodFeeling> getEntries() {
        return ENTRIES;
    }
}
