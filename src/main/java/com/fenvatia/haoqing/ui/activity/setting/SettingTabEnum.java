/*
 * A settings-screen tab enum with one weight-unit entry, whose getEntries returns a Kotlin
 * EnumEntries list built once from values().
 */
package com.fenvatia.haoqing.ui.activity.setting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 设置界面标签枚举
 */
public enum SettingTabEnum {

    // 体重单位
    WEIGHT_UNIT;

    @NotNull
    public static EnumEntries<SettingTabEnum> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
