/*
 * Describes one selectable mode by its name string resource, image drawable resource and type
 * code, whose values are the two companion constants.
 */
package com.fenvatia.haoqing.scale.activity.main.mode

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class ScaleBabyModeBean(
    @StringRes
    val modeName: Int,
    @DrawableRes
    val modeImg: Int,
    /**
     * 1-宝宝模式
     * 2-宠物模式
     */
    val modeType: Int
) : Serializable {
    companion object {
        const val BABY_MODE_TYPE: Int = 1
        const val PET_MODE_TYPE: Int = 2

    }
}
