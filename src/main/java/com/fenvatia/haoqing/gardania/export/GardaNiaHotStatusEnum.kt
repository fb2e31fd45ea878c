/*
 * Enum of heating states, each tying a status code to a string resource and a drawable, with a
 * lookup from the status code.
 */
package com.fenvatia.haoqing.gardania.export

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlin.jvm.JvmStatic

/**
 * 描述：筋膜枪发热状态
 */
enum class GardaNiaHotStatusEnum(val hotStatus: Int, @StringRes val hotStatusDesc: Int, @DrawableRes val hotStatusImg: Int) {
    UNINSTALL(0, R.string.fascia_main_hot_uninstall, R.drawable.ic_fascia_main_hot_compress_uninstall),
    /**
     * Declaration order does not follow the codes: READY is 2 and OPEN is 1, so ordinal and
     * hotStatus differ for both.
     */
    READY(2, R.string.fascia_main_hot_ready, R.drawable.ic_fascia_main_hot_compress_ready),
    OPEN(1, R.string.fascia_main_hot_open, R.drawable.ic_fascia_main_hot_compress_open);

    companion object {
        @JvmStatic
        fun getGardaNiaHotStatusEnum(hotStatus: Int): GardaNiaHotStatusEnum {
            // Codes other than 0, 1 or 2 resolve to UNINSTALL.
            return entries.find { it.hotStatus == hotStatus }
                ?: UNINSTALL
        }
    }
}
