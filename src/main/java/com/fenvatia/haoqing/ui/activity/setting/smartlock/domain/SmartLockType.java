/*
 * Lists the three smart-lock states. Each binds a title string, an action-label string and an icon
 * drawable by Android resource id, read through the getters.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.domain;

import com.fenvatia.scale.R;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SmartLockType implements Serializable {

    CALORIES_EXCEEDED(
            R.string.smart_lock_calories_exceeded_title,
            R.string.smart_lock_stop_eating,
            R.drawable.ic_calories_exceeded
    ),

    DISCIPLINED(
            R.string.smart_lock_disciplined_desc,
            R.string.smart_lock_stay_disciplined,
            R.drawable.ic_disciplined
    ),

    FASTING(
            R.string.smart_lock_fasting_desc,
            R.string.smart_lock_locked_continue_fasting,
            R.drawable.ic_fasting
    );

    /**
     * Built once at class initialisation from values(), keeping declaration order. getEntries
     * returns this same instance on every call.
     */
    private static final EnumEntries<SmartLockType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int titleResId;
    private final int actionTextResId;
    private final int iconResId;

    SmartLockType(int titleResId, int actionTextResId, int iconResId) {
        this.titleResId = titleResId;
        this.actionTextResId = actionTextResId;
        this.iconResId = iconResId;
    }

    public static EnumEntries<SmartLockType> getEntries() {
        return ENTRIES;
    }

    public final int getActionTextResId() {
        return actionTextResId;
    }

    public final int getIconResId() {
        return iconResId;
    }

    public final int getTitleResId() {
        return titleResId;
    }
}
