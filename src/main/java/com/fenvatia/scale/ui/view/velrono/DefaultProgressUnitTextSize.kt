/*
 * Each call converts 12 through ScreenUtils.convertToPx and returns the pixel result as a Float.
 */
package com.fenvatia.scale.ui.view.velrono

import com.fenvatia.utils.common.ScreenUtils

internal object DefaultProgressUnitTextSize : () -> Float {
    override fun invoke(): Float = ScreenUtils.convertToPx(12f).toFloat()
}
