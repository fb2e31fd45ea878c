package com.fenvatia.haoqing.gardania.guide

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * 筋膜枪引导页, 单页 bean
 */
data class FasciaGuidePageBean(
    val pageTitle: String,
    val pageDesc: String,
    @DrawableRes
    val pageImg: Int,
    val pageWarning: String? = null
) : Serializable
