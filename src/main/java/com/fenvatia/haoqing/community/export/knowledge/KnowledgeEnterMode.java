/*
 * Lists the ways a user can arrive at a knowledge article, each constant pairing a short code
 * string with a Chinese description read through getEnterMode and getEnterModeDesc.
 * KnowledgeItemAdapter passes KNOWLEDGE_LIST when it opens a detail page.
 */
package com.fenvatia.haoqing.community.export.knowledge;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KnowledgeEnterMode {
    KNOWLEDGE_OTHER("0", "其他进入"),
    KNOWLEDGE_OPERATE("1", "运营进入"),
    KNOWLEDGE_DYNAMIC_BANNER("2", "动态banner进入"),
    KNOWLEDGE_DYNAMIC_RECOMMEND("3", "动态推荐文章进入"),
    KNOWLEDGE_LIST("4", "知识社区列表进入"),
    KNOWLEDGE_DETAIL_RECOMMEND("5", "文章推荐列表进入"),
    /**
     * This code is a Chinese word, while the other codes are the digits "0" to "5".
     */
    KNOWLEDGE_MENSTRUAL_HOME("经期", "经期主页进入");

    /**
     * Built once when the class loads, so getEntries returns the same list instance on every call,
     * unlike values(), which makes a new array each time.
     */
    private static final EnumEntries<KnowledgeEnterMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    private final String enterMode;

    @NonNull
    public final String getEnterModeDesc() {
        return enterModeDesc;
    }

    @NonNull
    private final String enterModeDesc;

    KnowledgeEnterMode(String enterMode, String enterModeDesc) {
        this.enterMode = enterMode;
        this.enterModeDesc = enterModeDesc;
    }

    @NonNull
    public final String getEnterMode() {
        return enterMode;
    }

    @NonNull
    public static EnumEntries<KnowledgeEnterMode> getEntries() {
        return ENTRIES;
    }
}
