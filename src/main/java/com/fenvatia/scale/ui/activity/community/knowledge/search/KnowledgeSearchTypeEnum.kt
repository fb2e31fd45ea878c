package com.fenvatia.scale.ui.activity.community.knowledge.search

import androidx.annotation.StringRes
import com.fenvatia.scale.R

/**
 * Marks where a search keyword came from: a history chip, a hot chip, typed input or a keyword
 * passed in through the intent. Each value carries a string resource id.
 */
enum class KnowledgeSearchTypeEnum(@StringRes val type: Int) {
    /** 历史 */
    HISTORY(R.string.keyword_type_history),

    /** 热搜 */
    HOT(R.string.keyword_type_hot),

    /** 输入 */
    INPUT(R.string.keyword_type_input),

    /** 操作位 */
    OPERA(R.string.keyword_type_opera)
}
