/*
 * Names the three message-fetch cases and exposes them, in declaration order, as a Kotlin
 * EnumEntries list.
 */
package com.fenvatia.haoqing.aiagent.constants;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * @desc：消息获取类型
 */
public enum AiChatSessionMessageFetchType{
    INIT_CHAT,        // 初始进入聊天界面，首次消息加载
    SWITCH_CHAT,      // 切换聊天会话，加载新的会话消息
    FETCH_CHAT;       // 获取聊天消息

    /**
     * Built once when the enum class initializes, so each getEntries call returns this same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<AiChatSessionMessageFetchType> getEntries() {
        return $ENTRIES;
    }
}
