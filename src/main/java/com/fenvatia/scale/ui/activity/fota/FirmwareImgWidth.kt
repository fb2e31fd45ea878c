package com.fenvatia.scale.ui.activity.fota

import com.fenvatia.scale.common.DensityUtil2

/**
 * 固件图片宽度（180dp 转 px）
 */

object FirmwareImgWidth : () -> Int {
    /**
     * Converted again on every call; the result is never cached.
     */
    override fun invoke(): Int = DensityUtil2.dpToPx(180f)
}
