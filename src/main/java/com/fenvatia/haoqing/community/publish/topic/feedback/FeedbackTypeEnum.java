/*
 * Defines the two feedback kinds, each carrying a type code, an integer limit and two string
 * resource IDs for its name and tip text. The getters return raw resource IDs, so callers have to
 * resolve them through a Context before showing them.
 */
package com.fenvatia.haoqing.community.publish.topic.feedback;

import androidx.annotation.StringRes;

import com.fenvatia.haoqing.community.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum FeedbackTypeEnum {

    TOPIC(1,30, R.string.feedback_type_name_topic, R.string.topic_feedback_tips),
    KNOWLEDGE(2,100, R.string.feedback_type_name_knowledge, R.string.feedback_default_content);

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<FeedbackTypeEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int type;
    private final int limit;

    private final int typeName;

    private final int tip;

    FeedbackTypeEnum(int type, int limit, @StringRes int typeName,@StringRes int tip) {
        this.type = type;
        this.limit = limit;
        this.typeName = typeName;
        this.tip = tip;
    }

    @NonNull
    public static EnumEntries<FeedbackTypeEnum> getEntries() {
        return $ENTRIES;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final int getTip() {
        return this.tip;
    }

    public final int getType() {
        return this.type;
    }

    public final int getTypeName() {
        return this.typeName;
    }
}
