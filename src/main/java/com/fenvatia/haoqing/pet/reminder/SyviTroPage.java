/*
 * Nine page identifiers, HOME through MENSTRUATION plus UNKNOWN. getEntries returns them in
 * declaration order from a list built once at class load.
 */
package com.fenvatia.haoqing.pet.reminder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum SyviTroPage {
    HOME,
    TODAY,
    DISCOVER,
    MALL,
    MINE,
    DIET,
    DRINK,
    MENSTRUATION,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<SyviTroPage> getEntries() {
        return $ENTRIES;
    }
}
