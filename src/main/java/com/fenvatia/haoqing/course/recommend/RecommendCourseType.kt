/*
 * Maps numeric course type codes to three recommended list categories, each with a display name,
 * and getRecommendCourseType looks a code up by linear scan with a fallback.
 */
package com.fenvatia.haoqing.course.recommend

import kotlin.jvm.JvmStatic

/**
 *
 * @desc   课程类型
 *
 */

enum class RecommendCourseType(val type: Int, val typeName: String) {
    RECOMMEND_COURSE(1, "热门"), //推荐课程
    /**
     * Codes do not follow declaration order: 3 is the week rank and 2 is new courses.
     */
    WEEK_RANK_COURSE(3, "周榜"), //周榜
    NEW_COURSE(2, "新课"); //新课

    companion object {
        @JvmStatic
        fun getRecommendCourseType(type: Int): RecommendCourseType {
            for (value in entries) {
                if (type == value.type) {
                    return value
                }
            }
            // Unknown codes, for example 0 or 4, fall back to RECOMMEND_COURSE, so the result is
            // never null.
            return RECOMMEND_COURSE
        }
    }
}
