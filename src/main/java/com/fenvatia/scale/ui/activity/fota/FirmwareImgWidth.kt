/*
 * Returns 180 dp as pixels, recomputed by DensityUtils on each invoke.
 */
package com.fenvatia.scale.ui.activity.fota

import app.date.DensityUtils

/**
 * 固件图片宽度（180dp 转 px）
 */

object FirmwareImgWidth : () -> Int {
    override fun invoke(): Int = DensityUtils.dpToPx(180f)
}
