/*
 * Holds everything needed to show one AI chat message: ids, text, sender details, reply-streaming
 * flags, animation switches and a set of optional card payloads (daily summary, recipe, sport,
 * drink, calorie, check-in, weight, prompts and tips). The displayTime property turns createTime
 * into a short label by comparing it with the current local day and year. Instances are
 * Serializable and order against ChatMessageBean by createTime, newest first.
 */
package com.fenvatia.haoqing.ai.bean

import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.ChatMessageBean
import app.util7.ResourceUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 *  ai聊天 ui信息
 */
data class ChatMessageUIBean(
    var sId: Long = 0,
    var msgId: String? = null,                // 消息ID
    var msgPartnerId: String? = null,                    // 对话ID
    var content: String? = null,                // 内容
    var msgType: Int = 0,                // 发送方类型
    var useful: Int = 0,                // 内容有效性
    var createTime: Long = 0,            // 消息创建时间，单位毫秒

    var btnList: List<ChatMessageButtonBean>? = null,             // 气泡按钮列表

    var msgStyle: Int = -1,                          // 消息样式类型
    var dailySummaryBean: ChatMessageMediaDaySummaryBean? = null,                 // 日汇总卡
    var recipeList: List<ChatMessageMediaRecipeBean>? = null,                   // 饮食单卡
    var sportList: List<ChatMessageMediaSportBean>? = null,                    // 体能消耗列表
    var drinkSummaryBean: ChatMessageMediaDrinkBean? = null,                   // 喝水数据
    var calorieSummaryBean: ChatMessageMediaProgressBean? = null,              // 当天卡路里消耗情况

    var useGuideBean: ChatMessageMediaUseGuideBean? = null,                    // 功能使用说明
    var welcomeBean: ChatMessageMediaWelcomeListBean? = null,                    // AI 欢迎页

    // 打卡 类型
    var todayExercisesBean: ChatMessageMediaTodayPunchExerciseBean? = null,         // 当日 打卡运动信息
    var todayFoodsBean: ChatMessageMediaTodayPunchDietBean? = null,                     // 当日 饮食打卡数据

    // 打卡记录
    var punchExercise: ChatMessageMediaPunchSportInfoBean? = null,               // 运动记录卡
    var punchFoods: ChatMessageMediaPunchFoodInfoBean? = null,               // 饮食记录卡

    var weightBean: ChatMessageMediaTodayWeightBean? = null,               // 记录体重
    var msgStatus: Int = 0,              // 消息状态
    var sendUserId: Int = 0,             // 用户id
    var sendUserName: String? = null,             // 用户name
    var sendUserAvatar: String? = null,             // 用户avatar
    var sendUserSex: Short = 1,             // 用户sex

    var replyStatus: Int = 1,             // 回复状态
    var replyIsFinish: Boolean = false,             // 回复流是否结束

    var isHide: Boolean = false,             // 隐藏消息不展示到ui
    var extraJson: String? = null,             // 扩展json

    var initUserGuideBean: ChatMessageCommonPromptBean? = null,                     // 初始化 引导

    var possibleAskList: List<ChatMessageCommonPromptBean>? = null,             // 你可以这样问我

    var needShowFastMenu: Boolean = false,             // 默认隐藏
    var needTyperAnim: Boolean = false,             // 进入页面默认不做打字机
    var isShowSendAnim: Boolean = true,             // 默认显示发送动画

    var tipsList: MutableList<ChatMessageTipsParentBean>? = null,             // tips 引导

    var autoPromptBean: ChatMessageAutoPromptBean? = null,             // 自动 talking 引导
) : Serializable, Comparable<ChatMessageBean> {
    // Recomputed on every read from the current clock, so the same message can show a different
    // label later; a createTime of zero or less gives an empty string.
    val displayTime: String
        get() {
            if (createTime <= 0) return ""
            return formatDisplayTime(createTime)
        }

    // Branch order matters: same day, then yesterday, then same year, then the full date. Because
    // yesterday is tested before the year, a message from the last day of a year viewed on the
    // first day of the next shows the yesterday label, not a full date.
    private fun formatDisplayTime(timestamp: Long): String {
        val now = Calendar.getInstance()
        val targetTime = Calendar.getInstance()
        targetTime.timeInMillis = timestamp

        // All three formatters are built on each call and use the default locale. The Calendar
        // instances use the default time zone.
        val hourMinuteFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val monthDayFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        val yearMonthDayFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        return when {
            isSameDay(now, targetTime) -> {
                // 同一天
                hourMinuteFormat.format(Date(timestamp))
            }

            isYesterday(now, targetTime) -> {
                // 昨天
                ResourceUtils.getString(R.string.yesterday) + hourMinuteFormat.format(Date(timestamp))
            }

            isSameYear(now, targetTime) -> {
                // 同一年
                monthDayFormat.format(Date(timestamp))
            }

            else -> {
                // 跨年
                yearMonthDayFormat.format(Date(timestamp))
            }
        }
    }

    // Compares year, month and day-of-month fields, so two times count as the same day only on the
    // local calendar, not within 24 hours.
    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
            cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
    }

    private fun isSameYear(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
    }

    // Works on a clone so the caller's "now" calendar is not shifted.
    private fun isYesterday(cal1: Calendar, cal2: Calendar): Boolean {
        // 使用副本，避免修改传入的日历
        val yesterday = cal1.clone() as Calendar
        // Rolling DAY_OF_MONTH back by one crosses month and year boundaries. On the first of a
        // month, it gives the last day of the previous month.
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        return isSameDay(yesterday, cal2)
    }

    // Reversed comparison: the result is negative when this message is newer than other, so an
    // ascending sort puts the newest messages first.
    override fun compareTo(other: ChatMessageBean): Int {
        return other.createTime.compareTo(this.createTime)  // 按时间倒序
    }
}
