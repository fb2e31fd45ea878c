/*
 * Weighing modes for the scale (normal, baby and pet), each carrying the string resource id of its
 * display name. getEntries returns the Kotlin entries list, built once from values() when the
 * class loads.
 */
package com.fenvatia.haoqing.scale;

import androidx.annotation.StringRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum ScaleWeightModeEnum {
    NORMAL(R.string.scale_weight_normal_mode),
    BABY(R.string.scale_weight_baby_mode),
    PET(R.string.scale_weight_pet_mode);

    private static final EnumEntries<ScaleWeightModeEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int modeName;

    public final int getModeName() {
        return modeName;
    }

    ScaleWeightModeEnum(@StringRes int modeName) {
        this.modeName = modeName;
    }

    @NonNull
    public static EnumEntries<ScaleWeightModeEnum> getEntries() {
        return $ENTRIES;
    }
}
