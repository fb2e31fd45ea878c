/*
 * Holds one generic dictionary entry as a Serializable data class with an Int type, a String
 * uniqueCode and a nullable value of type T, which defaults to null. Java serialization of an
 * instance succeeds only when the runtime value is itself serializable, because T is unbounded.
 */
package com.fenvatia.haoqing.logic.bean

import java.io.Serializable

/**
 * 通用字典实体
 *
 */
data class CommonDictListBean<T>(
    val type: Int = 0,
    val uniqueCode: String = "",
    val value: T? = null
) : Serializable {
    /**
     * All keys are const vals, so Kotlin inlines them at each use site, and callers must be
     * recompiled after any key changes.
     */
    companion object {
        const val DEVICE_TAG = "device_tag"
        const val WHITE_NOISES = "white_noises" // 白噪音
        const val ROPE_SKIPPING = "rope_activity_bottom_conf"//跳绳底部banner配置

        const val VIP_CAN_BUY_STATUS = "fellow_can_buy_status" // 终身会员购买类型
        const val VIP_MEMBER_MINE_SLOGAN = "fellow_induce_slogans" // 终身会员slogan list
        const val PLUS_MEMBER_OPERATION_POPUP_SETTING = "fellow_popUp_frequency_setting" // plus会员运营弹窗设置

        const val WEIGHT_TARGET_THING = "weight_target_thing"  //体重目标设定文案配置
        const val WEIGHT_GUIDE_TEXT = "weight_guide_txt"
        const val LAIMEI_FELLOW_DETAIL_IMGS = "laimei_fellow_detail_imgs"
        const val SPORT_PLAN_FEE_TYPE = "customized_sport_plan_fee_type"
        const val USER_TARGET = "user_target"

        /**
         * 公众号关注教学文案
         */
        const val WECHAT_OFFICIAL_FOLLOW_TEXT = "sport_notify_txt"
        /**
         * Keys are compared as exact, case-sensitive strings, so the mixed case in some values
         * must be kept.
         */
        const val VIP_MEMBER_COMPARE = "equity_compare" // 终身会员权益对比图list
    }
}
