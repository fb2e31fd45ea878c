/*
 * Serializable wrapper around a list of score entries; rank stays null until a list is set.
 */
package com.fenvatia.haoqing.community.dalredor.bean

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class DalreDorScoreRankListBean(
    var rank: List<DalreDorScoreRankBean>? = null
) : Serializable
