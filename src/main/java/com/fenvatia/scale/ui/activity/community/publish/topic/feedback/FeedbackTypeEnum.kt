/*
 * Pairs each feedback kind with a numeric type code, a limit value and string resources for its
 * display name and tip text.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.feedback

import androidx.annotation.StringRes

import com.fenvatia.scale.R

enum class FeedbackTypeEnum(
        val type: Int,
        val limit: Int,
        @StringRes val typeName: Int,
        @StringRes val tip: Int) {

    TOPIC(1, 30, R.string.feedback_type_name_topic, R.string.topic_feedback_tips),
    KNOWLEDGE(2, 100, R.string.feedback_type_name_knowledge, R.string.feedback_default_content)
}
