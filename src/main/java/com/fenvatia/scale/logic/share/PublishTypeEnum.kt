/*
 * Lists the sources a community post can be published from, each with a numeric source type, an
 * action type, a string resource for its label and whether share data must be passed in;
 * getPublishType maps a source type back to its entry.
 */
package com.fenvatia.scale.logic.share

import androidx.annotation.StringRes
import com.fenvatia.scale.R
import kotlin.jvm.JvmStatic

enum class PublishTypeEnum(
    val sourceType: Int,
    val actionType: Int,
    @StringRes
    val sourceDesc: Int,
    val needShareContent: Boolean // 是否需要传入分享数据
) {
    COMMUNITY(0, 0, R.string.bbs_publish_source_type_community, false),
    TOPIC_DETAIL(0, 0, R.string.bbs_publish_source_type_normal, false),
    NORMAL(-1, 0, R.string.bbs_publish_source_type_normal, false),
    BODY(1, 1, R.string.bbs_publish_source_type_body, false),
    WEIGHT(2, 2, R.string.bbs_publish_source_type_weight, false),
    SPORT_PLAN(3, 3, R.string.bbs_publish_source_type_sport_plan, true),
    COURSE(4, 4, R.string.bbs_publish_source_type_course, true),
    PUNCH_CARD(5, 5, R.string.bbs_publish_source_type_punch_card, false),
    RUNNING(6, 6, R.string.bbs_publish_source_type_running, false),
    HABIT(7, 7, R.string.bbs_publish_source_type_habit, false),
    /**
     * actionType is not unique: ROPE reuses 0 like COMMUNITY, and FASCIA_GUN reuses 4 like COURSE,
     * so it cannot identify an entry.
     */
    ROPE(8, 0, R.string.bbs_publish_source_type_habit, false),
    FASCIA_GUN(9, 4, R.string.bbs_publish_source_type_habit, true);

    companion object {

        /**
         * 按 sourceType 查找，找不到时返回 NORMAL
         */
        @JvmStatic
        public fun getPublishType(sourceType: Int) : PublishTypeEnum {
            // Scans in declaration order and returns the first match, so sourceType 0 gives
            // COMMUNITY, never TOPIC_DETAIL, which shares that value.
            PublishTypeEnum.values().forEach {
                if (it.sourceType == sourceType) {
                    return it
                }
            }

            // Any unmatched value falls back here; for example 42 gives NORMAL, while -1 reaches
            // NORMAL by matching it directly in the loop.
            return NORMAL
        }
    }
}
