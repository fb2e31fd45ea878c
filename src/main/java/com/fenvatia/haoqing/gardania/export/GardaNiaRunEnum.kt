/*
 * Enum of run states, each pairing a runType code with a string resource, plus a lookup from the
 * code.
 */
package com.fenvatia.haoqing.gardania.export

import androidx.annotation.StringRes
import kotlin.jvm.JvmStatic

/**
 * 描述：筋膜枪运行状态
 */
enum class GardaNiaRunEnum(val runType: Int, @StringRes val runDesc: Int) {
    STANDBY(1, R.string.fascia_main_gear_standby),
    RUNNING(2, R.string.fascia_main_gear_running),
    PAUSE(3, R.string.fascia_main_gear_pause);

    companion object {
        @JvmStatic
        fun getGardaNiaRunEnum(runType: Int): GardaNiaRunEnum {
            // Unknown codes, e.g. 0 or 4, fall back to STANDBY instead of failing.
            return GardaNiaRunEnum.entries.find { it.runType == runType } ?: STANDBY
        }
    }
}
