/*
 * Holds score entries split into a top-three list that may contain null slots, the remaining
 * entries, and the current user's entry.
 */
package com.fenvatia.haoqing.community.dalredor.bean

import java.io.Serializable

/**
 * 排行榜 UI 模型。
 */
data class DalreDorRankUiModel(
    val topThree: List<DalreDorScoreRankBean?>,
    val nonTopThree: List<DalreDorScoreRankBean>,
    val currentUserRank: DalreDorScoreRankBean?,
    val isCurrentUserInTopThree: Boolean,
) : Serializable {
    /**
     * Computed on every read, so it is true only while nonTopThree has at least one entry.
     */
    val shouldShowMemberRankModule: Boolean
        get() = nonTopThree.isNotEmpty()
}
