/*
 * Holds one guide page: two text parts, an image and a background, given as drawable resource ids.
 */
package com.fenvatia.haoqing.ui.activity.flip.guide

import androidx.annotation.DrawableRes
import java.io.Serializable

data class FlipFoldGuideBean(
    val guidePrefixText: String,    // 引导页，前缀文字
    val guideSuffixText: String,    // 引导页，后缀文字
    @DrawableRes
    val guideImage: Int,            // 引导页，图片
    @DrawableRes
    val guideBackground: Int        // 引导页，背景图片
) : Serializable // 序列化
