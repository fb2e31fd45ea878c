/*
 * Enum of strength light levels, each pairing a light code with a label and a drawable, plus a
 * lookup from the code.
 */
package com.fenvatia.haoqing.gardania.export

import androidx.annotation.DrawableRes
import kotlin.jvm.JvmStatic

/**
 * 描述：筋膜枪力度灯效
 */
enum class GardaNiaStrengthLightEnum(val light: Int, val lightDesc: String, @DrawableRes val lightDrawable:Int) {
    /**
     * Codes start at 0, so light equals ordinal for all three entries.
     */
    WHITE(0, "力度轻柔", R.drawable.ic_fascia_course_strength_low),
    BLUE(1, "力度适中", R.drawable.ic_fascia_course_strength_middle),
    RED(2, "力度较大", R.drawable.ic_fascia_course_strength_high);

    companion object {
        @JvmStatic
        fun getFasciaStrengthLightEnum(light: Int): GardaNiaStrengthLightEnum {
            // Unmatched codes such as 3 return WHITE.
            return entries.find { it.light == light } ?: WHITE
        }
    }
}
