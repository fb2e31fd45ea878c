/*
 * Names the places a topic can come from, pairing each constant with an integer code and a
 * description text. The codes run 0 to 4 in declaration order, so each code equals its constant's
 * ordinal.
 */
package com.fenvatia.haoqing.community.publish.topic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum TopicSourceEnum {

    TOPIC_OPERA(0, "运营"),
    TOPIC_SQUARE(1, "话题广场"),
    TOPIC_FOLLOW(2, "关注话题"),
    TOPIC_DYNAMIC(3, "动态关联话题"),
    TOPIC_LIST(4, "话题列表");

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<TopicSourceEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());

    TopicSourceEnum(int source, String sourceDesc) {
        this.source = source;
        this.sourceDesc = sourceDesc;
    }

    private final int source;

    @NonNull
    private final String sourceDesc;

    @NonNull
    public static EnumEntries<TopicSourceEnum> getEntries() {
        return $ENTRIES;
    }

    public final int getSource() {
        return source;
    }

    @NonNull
    public final String getSourceDesc() {
        return sourceDesc;
    }
}
