/*
 * Wraps a nullable list of FAQ entries in one serializable object.
 */
package com.fenvatia.haoqing.fasting.bean

import java.io.Serializable

data class FastingFaqListBean(
    //    问题列表
    var questions: List<FastingFaqBean>? = null,
) : Serializable
