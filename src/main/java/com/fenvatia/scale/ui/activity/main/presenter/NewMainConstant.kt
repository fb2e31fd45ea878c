/*
 * Groups fixed key strings, string values, a request code and a navigation-source enum for the
 * main screen. The string and number values are compile-time constants, reached through the
 * companion object as NewMainConstant.name without creating an instance. The class holds no state,
 * so a key only matches when both the writer and the reader use the same constant.
 */
package com.fenvatia.scale.ui.activity.main.presenter

class NewMainConstant {
    companion object {
        const val msgId = "msg_id" //消息id

        const val romType = "rom_type"

        /**
         * 推送 消息标题
         */
        const val notificationTitle = "n_title"
        /**
         * 推送 消息内容
         */
        const val notificationContent = "n_content"
        /**
         * 推送 extras
         */
        const val notificationExtras = "n_extras"
        /**
         * 是否需要检测弹框
         */
        const val checkDialogFlag = "isCheckDialog"

        const val from = "from"
        const val fromAlarm = "fromAlarm"
        const val clearNotification = "clearNotification"

        /**
         * 是否需要重新刷新数据
         */
        const val isNeedReload = "isNeedReload"

        /**
         * 要跳转到的tab
         */
        const val tabTo = "tabTo"
        /**
         * tabToValue and tabToValue1 are separate keys with different text, so they never collide
         * with each other or with tabTo.
         */
        const val tabToValue = "tabToValue"

        const val tabToValue1 = "tabToValue1"

        /**
         * These tab values are strings, not numbers, so they must be compared as text: "3" equals
         * tabValueThree, but the integer 3 does not.
         */
        const val tabValueThree = "3"

        /**
         * 来源标识
         */
        const val yzWebSource = "M_Web_YZ"

        const val tabValueFour = "4"


        /**
         * 请求码
         */
        const val notifyRequestCode = 2457
        /**
         * 首页自定义的sharepreference key
         */
        const val sfKey = "sf_key"
        /**
         * sharepreternce 是否展示，标题，内容
         */
        const val title = "title"
        const val content = "content"
        const val sfData = "sf_data"

    }


    /**
     * Each constant carries no data. Its ordinal follows declaration order, so inserting or
     * reordering entries shifts the ordinal of every later one.
     */
    enum class TabtoType {
        FROM_OTHER_MAINACTIVITY, //其它MainActivity跳转来的
        FROM_MESSAGECENTER_ACTIVITY, //消息中心来的MainActivity
        FROM_ACTIVITIES_ACTIVITY, //活动MainActivity
        FROM_CARD_DETAIL_ACTIVITY, //勋章来的MainActivity
        FROM_TOPICS_DETAIL_ACTIVITY, //话题详情来的MainActivity
        FROM_BBS_HOT_MAINACTIVITY,//跳转到圈子热门
        FROM_BBS_WEIGHED_ACTIVITY,//跳转到圈子我的圈子
        FROM_WEIGHED_REPORT,
        FROM_SPORTANDIET_AVTIVITY,//跳转到运动来的
        FROM_WIFI_WEIGHT_ACTIVITY,//wifi称跳转过来的
        FROM_KNOWLEDGE_LISTS_CONTENT_ACTIVITY,//知识详情
        FROM_BBS_CONTENT_ACTIVITY,//圈子详情
        FROM_YOUZAN_OR_H5,//有赞/Web 其他h5跳转过来的
        FROM_LOGIN_ACCUNT,//登录
        FROM_WEEK_REPORT,//七天报告
        FROM_JPUSH_SCHEME, //来自极光推送 scheme 打开app
        FROM_ALISPORT
    }
}
