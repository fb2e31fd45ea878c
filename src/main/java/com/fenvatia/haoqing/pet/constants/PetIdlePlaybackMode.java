/*
 * Defines the two idle playback modes, fixed random and rotation, with their entries available
 * through getEntries.
 */
package com.fenvatia.haoqing.pet.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

/**
 * 宠物常态播放模式。
 */
public enum PetIdlePlaybackMode {
    /**
     * 固定随机：随机出一条后，保持稳定。
     */
    FIXED_RANDOM,

    /**
     * 轮换模式：每次轮换一个状态。
     */
    ROTATION;

    /**
     * Cached once at class load in declaration order, FIXED_RANDOM first and then ROTATION.
     */
    private static final EnumEntries<PetIdlePlaybackMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<PetIdlePlaybackMode> getEntries() {
        return $ENTRIES;
    }
}
