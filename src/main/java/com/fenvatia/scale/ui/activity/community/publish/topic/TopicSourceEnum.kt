/*
 * Sources from which topic selection is opened, each with a numeric code 0–4 and a label.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic

/**
 * 进入选择话题来源类型
 */
enum class TopicSourceEnum constructor(val source: Int,
                                       val sourceDesc: String) {
    TOPIC_OPERA(0, "运营"),
    TOPIC_SQUARE(1, "话题广场"),
    TOPIC_FOLLOW(2, "关注话题"),
    TOPIC_DYNAMIC(3, "动态关联话题"),
    TOPIC_LIST(4, "话题列表")
}
