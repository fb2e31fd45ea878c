/*
 * Defines the pet's two forms, egg and pet, together with a cached EnumEntries list.
 */
package com.fenvatia.haoqing.pet.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

/**
 * 宠物形态。
 */
public enum PetForm {

    /**
     * 宠物蛋形态。
     */
    EGG,

    /**
     * 宠物形态。
     */
    PET;

    /**
     * Built once from values(), and getEntries hands back this same list.
     */
    private static final EnumEntries<PetForm> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<PetForm> getEntries() {
        return $ENTRIES;
    }
}
