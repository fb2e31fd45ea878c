/*
 * Maps an integer hot-status code to a description string resource and a drawable, with a lookup
 * that falls back to UNINSTALL for codes it does not list.
 */
package com.fenvatia.scale.gardania

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenvatia.scale.R

enum class GardaNiaHotStatusEnum(
    val hotStatus: Int,
    @StringRes val hotStatusDesc: Int,
    @DrawableRes val hotStatusImg: Int
) {

    UNINSTALL(0, R.string.fascia_main_hot_uninstall, R.drawable.ic_fascia_main_hot_compress_uninstall),
    READY(2, R.string.fascia_main_hot_ready, R.drawable.ic_fascia_main_hot_compress_ready),
    /**
     * Declared order differs from code order: OPEN is 1 and READY is 2, so lookups must go by
     * hotStatus, not by ordinal.
     */
    OPEN(1, R.string.fascia_main_hot_open, R.drawable.ic_fascia_main_hot_compress_open);

    companion object {
        @JvmStatic
        fun getGardaNiaHotStatusEnum(status: Int): GardaNiaHotStatusEnum {
            for (type in GardaNiaHotStatusEnum.values()) {
                if (type.hotStatus == status) {
                    return type
                }
            }
            // Any unmatched code, e.g. 5 or -1, lands here.
            return UNINSTALL
        }
    }
}
