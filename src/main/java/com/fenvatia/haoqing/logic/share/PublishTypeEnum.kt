package com.fenvatia.haoqing.logic.share

import androidx.annotation.StringRes

import com.fenvatia.scale.R

/**
 * des 社区发布帖子来源类型
 */
enum class PublishTypeEnum(val sourceType: Int, val actionType: Int, @StringRes val sourceDesc: Int, val needShareContent: Boolean) {

    /**社区*/
    COMMUNITY(0, 0, R.string.bbs_publish_source_type_community, false),

    /**话题详情*/
    TOPIC_DETAIL(0, 0, R.string.bbs_publish_source_type_normal, false),

    /**普通类型，无source类型*/
    NORMAL(-1, 0, R.string.bbs_publish_source_type_normal, false),

    /**形体报告*/
    BODY(1, 1, R.string.bbs_publish_source_type_body, false),

    /**体重*/
    WEIGHT(2, 2, R.string.bbs_publish_source_type_weight, false),

    /**健身计划*/
    SPORT_PLAN(3, 3, R.string.bbs_publish_source_type_sport_plan, true),

    /**课程*/
    COURSE(4, 4, R.string.bbs_publish_source_type_course, true),

    /**打卡*/
    PUNCH_CARD(5, 5, R.string.bbs_publish_source_type_punch_card, false),

    /**跑步*/
    RUNNING(6, 6, R.string.bbs_publish_source_type_running, false),

    /**习惯*/
    HABIT(7, 7, R.string.bbs_publish_source_type_habit, false),

    /**Rope*/
    ROPE(8, 0, R.string.bbs_publish_source_type_rope, false),

    /**筋膜枪*/
    FASCIA_GUN(9, 4, R.string.bbs_publish_source_type_fascia, true),

    /**计划方案*/
    SCHEME(10, 0, R.string.bbs_publish_source_type_scheme, false),

    /**超慢跑: no server value is stated anywhere; 11 is the next free source type, and like ROPE and SCHEME it asks the community's own hot topics (action type 0)*/
    JOGGING(11, 0, R.string.bbs_publish_source_type_jogging, false);

    companion object {
        @JvmStatic
        fun getPublishType(sourceType: Int): PublishTypeEnum {
            // The first match wins. COMMUNITY and TOPIC_DETAIL share sourceType 0, so a lookup of
            // 0 always yields COMMUNITY.
            for (type in values()) {
                if (type.sourceType == sourceType) {
                    return type
                }
            }
            // Any unknown sourceType, e.g. 11, falls back to NORMAL instead of failing.
            return NORMAL
        }
    }
}
