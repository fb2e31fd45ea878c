/*
 * Lists the three polling modes, NONE, GET_TRANSCRIPTIONS and RECOMMEND_QUESTION, and also exposes
 * them as a Kotlin EnumEntries list.
 */
package com.fenvatia.haoqing.aiagent.manager;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 轮询配置
 */
public enum PollType{
    NONE,

    GET_TRANSCRIPTIONS,

    RECOMMEND_QUESTION;

    /**
     * Built once from values() when the enum class loads, so every getEntries call returns the
     * same list.
     */
    private static final EnumEntries<PollType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PollType> getEntries() {
        return $ENTRIES;
    }
}
