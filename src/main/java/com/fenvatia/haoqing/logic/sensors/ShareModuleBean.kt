/*
 * Defines the serializable record a share screen passes along to say where a share came from, plus
 * the integer codes that go into its fromType field. Only fromType must be given; moduleTypeName
 * and name default to empty strings. Being Serializable, an instance can be put into an Intent
 * extra or a Bundle as one object. The companion constants are plain Int values that callers
 * compare against fromType, so the record itself does no checking of the code it carries.
 */
package com.fenvatia.haoqing.logic.sensors

import java.io.Serializable

/**
 * 分享来源集合
 */

data class ShareModuleBean(
    // 页面来源
    val fromType: Int, // 1:web; 2:互动 3:邀请好友 4:问答挑战--完成页面分享 9 有赞
    // 具体模块名称
    val moduleTypeName: String = "",
    // 模块名称
    val name: String = "",
):Serializable{

    /**
     * Codes for fromType. They mostly run from 1 upward, but FROM_INVITE_ACTIVITY_WECHAT is 39 and
     * sits among the low codes, so a new code must be checked against the whole list and not just
     * the last entry.
     */
    companion object{

        // 1 web
        const val FROM_WEB = 1
        // 2 互动
        const val FROM_TALDALIX_RANK = 2
        // 3 邀请好友
        const val FROM_INVITE_FRIEND = 3
        // 39 邀请活动-微信分享
        const val FROM_INVITE_ACTIVITY_WECHAT = 39
        // 4 问答挑战--完成页面分享
        const val FROM_DIALY_CHALLENGE = 4
        /**
         * Value 5 of fromType.
         */
        const val FROM_TOPICESDETAILACTIVITY = 5
        // 6 签到页
        const val FROM_SIGNDETAILACTIVITY = 6
        // 7 目标计划报告分享
        const val FROM_TARGETREPORT = 7
        // 8 学员报告分享
        const val FROM_STUDENT_REPORT = 8
        // 9 有赞
        const val FROM_YOUZAN = 9
        // 10 周报分享
        const val FROM_WEEK_REPORT = 10
        const val FROM_NEW_TARGET_SHARE = 11
        // 11 减脂计划完成分享
        const val FROM_TRAIN_REPORT = 11
        // 12 体重改变分享
        const val SHARE_WEIGHT_CHANGE = 12
        // 13 身体变化分享
        const val SHARE_BODY_CHANGE = 13
        // 14 身体构成分享
        const val SHARE_BODY_COMPOSE = 14
        // 15 对比体重
        const val SHARE_WEIGHT_COMLPAR = 15
        // 16 体重详情分享
        const val SHARE_WEIGHT_DETAIL = 16
        // 17 运动详情页分享
        const val SHARE_COURSE_TRAIN = 17


        // 18 运动-跑步详情
        const val FROM_RUN_DETAIL = 18
        // 19 运动-跑步详情1
        const val FROM_RUN_DETAIL1 = 19
        // 20 习惯
        const val FROM_HABIT = 20
        // 21 食物页分享
        const val FROM_DIET = 21
        // 22 食谱详情页分享
        const val FROM_RECIPE_DETAIL = 22
        // 23 训练分享
        const val FROM_TRAIN = 23
        // 24 跳绳页分享
        const val FROM_DRALEREX_RECORD = 24
        // 25 跳绳统计页分享
        const val FROM_DRALEREX_STATISTICS = 25
        // 26 勋章页分享
        const val FROM_MEDAL = 26
        // 27 特训计划分享
        const val FROM_SPECIAL_PLAN_PREVIEW = 27
        // 28 二维码分享
        const val FROM_QRCODE = 28
        // 29 广场详情分享
        const val FROM_DYNAMIC = 29
        // 30 筋膜课程体验分享
        const val FROM_FASCIA_COURSE_RECORD = 30
        // 31 喝水分享
        const val FROM_DRINK = 31
        // 32 话题分享
        const val FROM_TOPIC = 32
        // 33 文章分享
        const val FROM_ARTICLE = 33
        // 34 课程详情分享
        const val FROM_COURSE_DETAIL = 34
        // 35 周报分享
        const val FROM_NEW_WEEK_REPORT = 35
        // 36 跳绳挑战赛统计
        const val FROM_ROPE_CHALLENGE_STATISTICS = 36
        // 37 跳绳统计页-数据中心分享
        const val FROM_ROPE_DATACENTER_STATISTICS = 37
        // 38 运动-慢跑记录页
        const val FROM_JOGGING_RECORD = 38

    }
}
