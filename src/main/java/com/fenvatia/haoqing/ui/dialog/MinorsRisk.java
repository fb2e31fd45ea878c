/*
 * Lists four minors-related prompt cases, each pairing a fixed, non-null description with the
 * agreement URL shown for it.
 */
package com.fenvatia.haoqing.ui.dialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum MinorsRisk {
    OPEN_APP_UNDER_FOURTEEN("14岁以下已注册用户，打开APP弹窗内容", "https://www.vendor.example/others/currency-agreement/?id=101"),
    OPEN_APP_UNDER_EIGHTEEN("14到18岁已注册用户，打开APP弹窗内容", "https://www.vendor.example/others/currency-agreement/?id=103"),
    FAMILY_UNDER_EIGHTEEN("添加用秤成员，未满18岁", "https://www.vendor.example/others/currency-agreement/?id=104"),
    CHOICE_UNDER_EIGHTEEN("14到18岁注册/修改时弹窗内容", "https://www.vendor.example/others/currency-agreement/?id=102");

    /**
     * Created once from values() during enum initialisation, so getEntries returns the same list
     * object on every call, in declaration order.
     */
    private static final EnumEntries<MinorsRisk> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    private final String desc, url;

    MinorsRisk(String desc, String url) {
        this.desc = desc;
        this.url = url;
    }

    @NonNull
    public static EnumEntries<MinorsRisk> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }

    @NonNull
    public final String getUrl() {
        return url;
    }

}
