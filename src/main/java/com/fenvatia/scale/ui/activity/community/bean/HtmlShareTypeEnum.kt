/*
 * Maps each share kind to its string code; DYNAMIC carries SHARE_MOMENT, not SHARE_DYNAMIC.
 */
package com.fenvatia.scale.ui.activity.community.bean

enum class HtmlShareTypeEnum(val shareType: String) {
    RECIPE("SHARE_RECIPE"),

    DYNAMIC("SHARE_MOMENT"),

    TOPIC("SHARE_TOPIC"),

    ARTICLE("SHARE_ARTICLE"),

    COURSE_DETAIL("SHARE_COURSE")
}
