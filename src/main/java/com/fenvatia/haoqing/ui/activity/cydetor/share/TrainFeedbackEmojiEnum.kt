/*
 * Describes the three difficulty levels of training feedback. Each level carries a numeric code, a
 * string resource and a drawable resource, and a stored code can be turned back into its level.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.share

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.fenvatia.haoqing.course.export.R

enum class TrainFeedbackEmojiEnum(
    val emojiInt: Int,
    @param:StringRes val emojiStr: Int,
    @param:DrawableRes val emojiImg: Int
) {
    SIMPLE(
        emojiInt = 1,
        emojiStr = R.string.sport_plan_simple,
        emojiImg = com.fenvatia.haoqing.cydetor.R.drawable.ic_sport_plan_feedback_simple
    ),
    COMMON(
        emojiInt = 2,
        emojiStr = R.string.sport_plan_common,
        emojiImg = com.fenvatia.haoqing.cydetor.R.drawable.ic_sport_plan_feedback_common
    ),
    HARD(
        emojiInt = 3,
        emojiStr = R.string.sport_plan_hard,
        emojiImg = com.fenvatia.haoqing.cydetor.R.drawable.ic_sport_plan_feedback_hard
    );

    companion object {
        /**
         * Codes 1, 2 and 3 map to SIMPLE, COMMON and HARD. Any other code, such as 0 or 7, falls
         * back to SIMPLE instead of failing, so an unknown value shows as the easiest level.
         */
        fun fromEmojiInt(emojiInt: Int) = when (emojiInt) {
            1 -> SIMPLE
            2 -> COMMON
            3 -> HARD
            else -> SIMPLE
        }
    }
}
