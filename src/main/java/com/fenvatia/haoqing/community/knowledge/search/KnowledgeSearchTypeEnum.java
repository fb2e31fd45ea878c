/*
 * Lists how a knowledge search was started. Each constant holds a string resource id for its
 * label, which getType returns. getEntries exposes the constants as an EnumEntries list built once
 * from values(), the same form Kotlin offers for enums.
 */
package com.fenvatia.haoqing.community.knowledge.search;

import androidx.annotation.StringRes;

import com.fenvatia.haoqing.community.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索类型
 */
public enum KnowledgeSearchTypeEnum {
    HISTORY(R.string.keyword_type_history),   // 历史
    HOT(R.string.keyword_type_hot),   // 热搜
    INPUT(R.string.keyword_type_input),   // 输入
    OPERA(R.string.keyword_type_opera),   // 操作
    ;
    private final int type;
    KnowledgeSearchTypeEnum(@StringRes int type){
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    @NotNull
    public static EnumEntries<KnowledgeSearchTypeEnum> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once when the class loads, so getEntries returns the same instance on every call.
     */
    private static final EnumEntries<KnowledgeSearchTypeEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
