/*
 * Serializable holder for one tip text, which is nullable and starts empty.
 */
package com.fenvatia.haoqing.community.dalredor.bean

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class DalreDorTipBean(
    var tip: String? = ""
) : Serializable
