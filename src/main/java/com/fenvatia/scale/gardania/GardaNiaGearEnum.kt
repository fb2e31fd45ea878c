/*
 * Describes gear levels 0 to 4 with labels and optional drawables for the main and course screens,
 * plus a lookup by gear number.
 */
package com.fenvatia.scale.gardania

import androidx.annotation.DrawableRes
import com.fenvatia.scale.R

/**
 * 筋膜枪档次Enum
 */
enum class GardaNiaGearEnum(
    val gear: Int, val gearDesc: String,
    @DrawableRes val gearImg: Int?,
    @DrawableRes val courseGearImg: Int?
) {
    /**
     * ZERO and IDLING have no icons, so callers must handle null drawables.
     */
    ZERO(0, "0档", null, null),
    ONE(1, "1档", R.drawable.ic_fascia_main_gear_one, R.drawable.ic_fascia_course_gear_one),
    TWO(2, "2档", R.drawable.ic_fascia_main_gear_two, R.drawable.ic_fascia_course_gear_two),
    THREE(3, "3档", R.drawable.ic_fascia_main_gear_three, R.drawable.ic_fascia_course_gear_three),
    IDLING(4, "-", null, null);

    companion object {
        /**
         * 按档位查找，找不到时返回ONE
         */
        @JvmStatic
        fun getGardaNiaGearEnum(gear: Int): GardaNiaGearEnum {
            values().forEach {
                if (it.gear == gear) return it
            }
            // Unmatched gears, for example 5 or -1, resolve to ONE.
            return ONE
        }
    }
}
