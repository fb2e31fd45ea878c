/*
 * Maps each fascia gun model to the images and texts that its binding, guide and course screens
 * show. fromDeviceName picks the set from a device name. Only the two listed names select PB2S,
 * and every other name falls back to PB2.
 */
package com.fenvatia.haoqing.gardania.product

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenvatia.haoqing.biz.common.R as BizR
import com.fenvatia.haoqing.gardania.R

enum class GardaNiaResourceEnum(
    @param:DrawableRes val bindConfirmRes: Int,
    @param:DrawableRes val guidePauseRes: Int,
    @param:DrawableRes val guideContinueRes: Int,
    @param:DrawableRes val coursePauseRes: Int,
    @param:DrawableRes val courseCardRes: Int,
    @param:StringRes val placeholderTip: Int,
    @param:StringRes val placeholderAction: Int,
    @param:StringRes val placeholderHelp: Int
) {
    /**
     * Default set, used for any name fromDeviceName does not recognise, including null.
     */
    FASCIA_GUN_PB2(
        bindConfirmRes = R.drawable.ic_fascia_gun_bind_confirm,
        guidePauseRes = R.drawable.ic_fascia_use_guide_page_three,
        guideContinueRes = R.drawable.ic_fascia_use_guide_page_four,
        coursePauseRes = R.drawable.ic_fascia_course_pause_continue,
        courseCardRes = BizR.drawable.ic_fascia_course_confirm_logo,
        placeholderTip = R.string.fascia_gun_function_button,
        placeholderAction = R.string.fascia_gun_action_press,
        placeholderHelp = R.string.fascia_gun_action_help_press
    ),
    /**
     * Its placeholder texts point at power-button and click strings, where PB2 uses
     * function-button and press strings.
     */
    FASCIA_GUN_PB2S(
        bindConfirmRes = R.drawable.ic_fascia_gun_bind_confirm_2s,
        guidePauseRes = R.drawable.ic_fascia_use_guide_page_three_2s,
        guideContinueRes = R.drawable.ic_fascia_use_guide_page_four_2s,
        coursePauseRes = R.drawable.ic_fascia_course_pause_continue_2s,
        courseCardRes = BizR.drawable.ic_fascia_course_confirm_logo_2s,
        placeholderTip = R.string.fascia_gun_power_button,
        placeholderAction = R.string.fascia_gun_action_click,
        placeholderHelp = R.string.fascia_gun_action_help_click
    );

    companion object {
        /**
         * Matching is exact and case-sensitive: "FENVATIA-FGun-PB2S" gives FASCIA_GUN_PB2S, while
         * "fenvatia-fgun-pb2s" or any other name gives FASCIA_GUN_PB2.
         */
        fun fromDeviceName(name: String?): GardaNiaResourceEnum {
            val code = when (name) {
                "FENVATIA-FGun-PB2S",
                "FENVATIA-FGun-PB2SLM" -> FASCIA_GUN_PB2S

                else -> FASCIA_GUN_PB2
            }
            return code
        }
    }
}
