/*
 * Serializable mode entry holding string and drawable resource ids and an int type, for which the
 * companion defines baby as 1 and pet as 2.
 */
package com.fenvatia.scale.scale.activity.main.mode

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class ScaleBabyModeBean(
    @StringRes val modeName: Int,
    @DrawableRes val modeImg: Int,
    val modeType: Int,
) : Serializable {
    companion object {
        const val PET_MODE_TYPE = 2
        const val BABY_MODE_TYPE = 1
    }
}
