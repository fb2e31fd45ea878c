/*
 * Maps a training-feedback level number (1 to 3) to its label string and icon drawable, and
 * fromInt turns a stored number back into an entry.
 */
package com.fenvatia.scale.ui.activity.cydetor.share

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenvatia.scale.R

enum class TrainFeedbackEmojiEnum(val emojiInt: Int, @StringRes val emojiStr: Int, @DrawableRes val emojiImg: Int) {

    SIMPLE(1, R.string.sport_plan_simple, R.drawable.ic_sport_plan_feedback_simple), //简单
    COMMON(2, R.string.sport_plan_common, R.drawable.ic_sport_plan_feedback_common), //普通
    HARD(3, R.string.sport_plan_hard, R.drawable.ic_sport_plan_feedback_hard);//有点难度

    companion object {
        /**
         * Any value other than 1, 2 or 3, including 0 or negatives, falls back to SIMPLE instead
         * of failing.
         */
        fun fromInt(value: Int): TrainFeedbackEmojiEnum {
            return when (value) {
                1 -> SIMPLE
                2 -> COMMON
                3 -> HARD
                else -> SIMPLE
            }
        }
    }
}
