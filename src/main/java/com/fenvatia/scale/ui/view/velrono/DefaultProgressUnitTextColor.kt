/*
 * Each call looks up a color resource through the application's context and returns it as a packed
 * color int.
 */
package com.fenvatia.scale.ui.view.velrono

import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R

internal object DefaultProgressUnitTextColor : () -> Int {
    override fun invoke(): Int =
        ContextCompat.getColor(MainApplication.mContext, R.color.color_90939A)
}
