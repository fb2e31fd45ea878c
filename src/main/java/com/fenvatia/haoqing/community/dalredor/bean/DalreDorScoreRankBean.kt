/*
 * Mutable, serializable record of one member's score entry; every field has a default, so it can
 * be built with no arguments.
 */
package com.fenvatia.haoqing.community.dalredor.bean

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

/**
 * The three local text fields are nullable and start as "--", unlike the non-null name and avatar
 * strings.
 */
@StabilityInferred(parameters = 0)
data class DalreDorScoreRankBean(
    var memberId: Long = 0,
    var score: Int = 0,
    var sex: Int = 0,
    var realName: String = "",
    var avatarUrl: String = "",
    var localRankIndex: String? = "--",
    var localUserName: String? = "--",
    var localPoint: String? = "--"
) : Serializable
