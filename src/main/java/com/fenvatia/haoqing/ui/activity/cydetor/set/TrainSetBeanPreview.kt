package com.fenvatia.haoqing.ui.activity.cydetor.set

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

/*
* k-v 键值对 的 数据
*
* */
@StabilityInferred(parameters = 1)
data class TrainSetBeanPreview(
    val filterName: String,
    val filterValue: String

) : Serializable
