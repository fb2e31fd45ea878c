/*
 * Lists six member-status constants, each pairing one of three states (not joined, active,
 * expired) with or without benefits. getEntries returns the EnumEntries list built once from
 * values().
 */
package com.fenvatia.haoqing.member.export;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum HaoqingPlusMemberStatus {
    NOT_JOINED_WITH_BENEFITS,
    NOT_JOINED_WITHOUT_BENEFITS,
    ACTIVE_WITH_BENEFITS,
    ACTIVE_WITHOUT_BENEFITS,
    EXPIRED_WITH_BENEFITS,
    EXPIRED_WITHOUT_BENEFITS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<HaoqingPlusMemberStatus> getEntries() {
        return $ENTRIES;
    }
}
