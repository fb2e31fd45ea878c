/*
 * Enum of gear levels, each pairing a numeric gear with a label and optional main-screen and
 * course drawables, plus a lookup from the numeric value.
 */
package com.fenvatia.haoqing.gardania.export

import androidx.annotation.DrawableRes
import kotlin.jvm.JvmStatic

/**
 * 描述：筋膜枪档位
 */
enum class GardaNiaGearEnum(val gear: Int, val gearDesc: String, @DrawableRes val gearImg: Int?, @DrawableRes val courseGearImg:Int?) {
    /**
     * ZERO and IDLING carry null drawables, so callers reading gearImg or courseGearImg must
     * handle null.
     */
    ZERO(0, "0档", null, null),
    ONE(1, "1档", R.drawable.ic_fascia_main_gear_one, R.drawable.ic_fascia_course_gear_one),
    TWO(2, "2档", R.drawable.ic_fascia_main_gear_two, R.drawable.ic_fascia_course_gear_two),
    THREE(3, "3档", R.drawable.ic_fascia_main_gear_three, R.drawable.ic_fascia_course_gear_three),
    IDLING(4, "-", null, null); // 空闲态

    companion object {
        @JvmStatic
        fun getGardaNiaGearEnum(gear: Int): GardaNiaGearEnum {
            // An unmatched gear, e.g. 5 or -1, returns ONE, not ZERO or IDLING.
            return GardaNiaGearEnum.entries.find { it.gear == gear } ?: ONE
        }
    }
}
