/*
 * Lists the four reminder kinds in a fasting cycle, each with title and content string resources,
 * its own index and the index of the kind after it. FASTING_START leads to FASTING_END, then
 * MEAL_START, then MEAL_END, and then back to FASTING_START in a loop.
 */
package com.fenvatia.haoqing.fasting.receiver

import androidx.annotation.StringRes
import com.fenvatia.scale.R
import kotlin.jvm.JvmStatic

enum class FastingAlertType(
    val alertIndex: Int,
    @StringRes val title: Int,
    @StringRes val content: Int,
    val nextAlertIndex: Int,
) {
    FASTING_START(0, R.string.fasting_notification_start_fasting_title, R.string.fasting_notification_start_fasting_content, 1),
    FASTING_END(1, R.string.fasting_notification_stop_fasting_title, R.string.fasting_notification_stop_fasting_content, 2),
    MEAL_START(2, R.string.fasting_notification_start_meal_title, R.string.fasting_notification_start_meal_content, 3),
    MEAL_END(3, R.string.fasting_notification_stop_meal_title, R.string.fasting_notification_stop_meal_content, 0);

    companion object {
         @JvmStatic
         fun getFastingAlertType(alertIndex: Int): FastingAlertType? {
             // Each index maps to the constant whose alertIndex equals it; any value outside 0..3
             // gives null.
             return when (alertIndex) {
                 0 -> FASTING_START
                 1 -> FASTING_END
                 2 -> MEAL_START
                 3 -> MEAL_END
                 else -> null
             }
         }
    }
}
