/*
 * Lists two states, INIT and MAIN, and exposes them as a Kotlin EnumEntries built once from
 * values().
 */
package com.fenvatia.haoqing.community.dalredor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DalreDorState {
    INIT,
    MAIN; //主页

    private static final EnumEntries<DalreDorState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DalreDorState> getEntries() {
        return $ENTRIES;
    }
}
