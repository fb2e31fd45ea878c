/*
 * Wraps a nullable list of fasting mode templates for serialization.
 */
package com.fenvatia.haoqing.fasting.bean

import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import java.io.Serializable

data class FastingModeListBean(
    //    模式模板列表
    var templates: List<FastingModeBean>? = null,
) : Serializable
