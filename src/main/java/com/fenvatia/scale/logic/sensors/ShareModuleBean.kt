/*
 * Carries the source of a share action as a Serializable value, so it can be passed through a
 * Bundle or Intent extra. fromType is expected to hold one of the companion's codes.
 * moduleTypeName and name are optional labels that default to empty strings.
 */
package com.fenvatia.scale.logic.sensors

import java.io.Serializable

/**
 * As a data class, two instances are equal when fromType and both names match. That makes the
 * strings part of any comparison, not just the source code.
 */
data class ShareModuleBean(
        val fromType: Int,
        val moduleTypeName: String = "",
        val name: String = ""
) : Serializable {
    /**
     * The codes run from 0x01 to 0x24, but FROM_NEW_TARGET_SHARE reuses 0x0b, so it is equal to
     * FROM_TRAIN_REPORT. A when or equality check can't tell the two apart, and a branch on either
     * value catches both. FROM_WEEK_REPORT (0x0a) is still defined but is marked as superseded by
     * FROM_NEW_WEEK_REPORT (0x23). A new code should take the next free value, 0x25, so that it
     * doesn't collide with an existing source.
     */
    companion object {

        //来源与web打开的h5页面的分享
        const val FROM_WEB = 0x01

        //橙会首页打开的排名页面分享
        const val FROM_TALDALIX_RANK = 0x02

        //橙会首页打开的邀请好友分享页面
        const val FROM_INVITE_FRIEND = 0x03

        //橙会的挑战详情页面的分享
        const val FROM_DIALY_CHALLENGE = 0x04

        //橙会的微社区话题详情分享
        const val FROM_TOPICESDETAILACTIVITY = 0x05

        //橙会的打卡详情
        const val FROM_SIGNDETAILACTIVITY = 0x06

        //橙会的挑战结束页面的分享
        const val FROM_TARGETREPORT = 0x07

        //橙会打卡的考勤界面的分享
        const val FROM_STUDENT_REPORT = 0x08

        //橙会的有赞商店的界面的分享
        const val FROM_YOUZAN = 0x09

        //橙会新目标的周报分享(废弃,使用FROM_NEW_WEEK_REPORT )
        const val FROM_WEEK_REPORT = 0x0a

        //橙会新目标的总报分享
        const val FROM_TRAIN_REPORT = 0x0b

        //横屏分享界面的体重变化分享
        const val SHARE_WEIGHT_CHANGE = 0x0c

        //横屏分享界面的身体变化分享
        const val SHARE_BODY_CHANGE = 0x0d

        //横屏分享界面的身体构成分享
        const val SHARE_BODY_COMPOSE = 0x0e

        //横屏分享界面的体重差距分享
        const val SHARE_WEIGHT_COMLPAR = 0x0f

        //横屏分享界面的体重详情分享
        const val SHARE_WEIGHT_DETAIL = 0x10

        //橙会的训练课详情分享
        const val SHARE_COURSE_TRAIN = 0x11

        //跑步单次详情界面的分享
        const val FROM_RUN_DETAIL = 0x12

        //跑步单次详情界面的分享
        const val FROM_RUN_DETAIL1 = 0x13
        
         //我的习惯页面的分享
        const val FROM_HABIT = 0x14

        //饮食界面的饮食记录分享
        const val FROM_DIET = 0x15

        //饮食界面的单个食谱详情
        const val FROM_RECIPE_DETAIL = 0x16

        //橙会的训练详情分享，包含训练总报，训练列表页，训练列表关于我的训练课
        const val FROM_TRAIN = 0x17

        //绳频记录的详情分享
        const val FROM_DRALEREX_RECORD = 0x18

        //绳频跳的统计详情
        const val FROM_DRALEREX_STATISTICS = 0x19

        //勋章界面的勋章分享
        const val FROM_MEDAL = 0x1a

        //专属计划预览
        const val FROM_SPECIAL_PLAN_PREVIEW = 0x1b

        //二维码分享
        const val FROM_QRCODE = 0x1c

        //动态分享
        const val FROM_DYNAMIC = 0x1d

        //筋膜详情
        const val FROM_FASCIA_COURSE_RECORD = 0x1e

        //饮水记录
        const val FROM_DRINK = 0x1f

        //话题分享
        const val FROM_TOPIC = 0x20

        //到店
        const val FROM_ARTICLE = 0x21

        //课程详情
        const val FROM_COURSE_DETAIL = 0x22

        // 新周报
        const val FROM_NEW_WEEK_REPORT = 0x23

        // 跳绳挑战赛统计
        const val FROM_ROPE_CHALLENGE_STATISTICS = 0x24

        // 新目标的总报 废弃,改成FROM_TRAIN_REPORT
        const val FROM_NEW_TARGET_SHARE = 0x0b
    }

}
