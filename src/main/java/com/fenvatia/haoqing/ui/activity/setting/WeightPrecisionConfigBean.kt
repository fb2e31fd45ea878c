/*
 * One row of the weight precision list: the precision value, the two texts WeightPrecisionAdapter
 * shows, and isSelect, which decides the row's style. All fields are var, so they can change in
 * place.
 */
package com.fenvatia.haoqing.ui.activity.setting

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class WeightPrecisionConfigBean(
    var precision: Int = 1,
    var precisionTitle: String = "",
    var precisionSubTitle: String = "",
    var isSelect: Boolean = false,
) : Serializable
