/*
 * Lists the diet methods a weight target can use, each with a code string equal to its constant
 * name and a Chinese display label, readable through the getters and getEntries.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TargetDietMethod {

    HIGH_PROTEIN("HIGH_PROTEIN", "高蛋白"),
    LOW_CARBON("LOW_CARBON","低碳"),
    CARBON_CYCLE("CARBON_CYCLE", "碳循环"),
    CRD("CRD", "CRD均衡饮食"),
    FAST_FOOD_5_2("FAST_FOOD_5_2", "5+2轻断食"),
    FAST_FOOD_16_8("FAST_FOOD_16_8", "16+8轻断食");

    /**
     * Built once at class initialization from values(), so getEntries returns the same list in
     * declaration order.
     */
    private static final EnumEntries<TargetDietMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

    TargetDietMethod(String methodValue, String desc) {
        this.methodValue = methodValue;
        this.desc = desc;
    }

    @NotNull
    private final String methodValue;

    @NotNull
    private final String desc;

    @NotNull
    public static EnumEntries<TargetDietMethod> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    @NotNull
    public final String getMethodValue() {
        return this.methodValue;
    }
}
