/*
 * Maps an integer light code from 0 to 2 to a strength label and drawable, with lookup defaulting
 * to WHITE.
 */
package com.fenvatia.scale.gardania

import androidx.annotation.DrawableRes
import com.fenvatia.scale.R

enum class GardaNiaStrengthLightEnum(
    val light: Int,
    val lightDesc: String,
    @DrawableRes val lightDrawable: Int
) {

    /**
     * The light codes match the ordinals here, but lookup still compares the light field.
     */
    WHITE(0, "力度轻柔", R.drawable.ic_fascia_course_strength_low),
    BLUE(1, "力度适中", R.drawable.ic_fascia_course_strength_middle),
    RED(2, "力度较大", R.drawable.ic_fascia_course_strength_high);

    companion object {
        @JvmStatic
        fun getFasciaStrengthLightEnum(light: Int): GardaNiaStrengthLightEnum {
            for (type in GardaNiaStrengthLightEnum.values()) {
                if (type.light == light) {
                    return type
                }
            }
            // An unmatched code, e.g. 3, gets WHITE, the same result as code 0.
            return WHITE
        }
    }
}
