/*
 * Lists the share layouts (web page, hidden or shown poster, multi-tab combined page, scroll
 * picker), with entries exposed as a Kotlin EnumEntries list.
 */
package com.fenvatia.haoqing.logic.share.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShareCategoryEnum {
    WEB,            //其他网页
    IMAGE_HIDE,     //图片海报，不做用户选择的
    IMAGE_SHOW,     //图片海报，用户可选页面展示
    MULTI_TAB,      //多选拼页模式
    SCROLL;         //滑动选择模式

    private static final EnumEntries<ShareCategoryEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ShareCategoryEnum> getEntries() {
        return $ENTRIES;
    }
}
