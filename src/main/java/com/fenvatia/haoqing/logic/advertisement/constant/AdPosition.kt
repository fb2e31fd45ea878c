/*
 * Lists the ad placements, each pairing a position string with a Chinese description. Both
 * properties are var, and enum constants are single shared instances, so any change to them is
 * seen wherever that constant is used.
 */
package com.fenvatia.haoqing.logic.advertisement.constant

enum class AdPosition(var position: String, var desc: String) {
    // 记体重
    WEIGHT("weight", "记体重"),

    // 跑步首页
    RUNNING("running", "跑步首页"),

    // 跳绳
    ROPE("rope", "跳绳"),

    // 跳绳活动
    ROPE_ACTIVITY("rope_activity", "跳绳活动"),

    // 课程
    COURSE("course", "课程"),

    // 经期
    MENSTRUAL("menstrual", "经期"),

    // 首页二楼运营位
    HOME_PULL("homePull", "首页二楼运营位"),

    // 首页卡片解锁更多
    HOME_WEIGHT_UNLOCK("home_weight_unlock", "首页卡片解锁更多"),

    // 我的页面中部活动
    PERSONAL_CENTER("personalCenter", "我的页面中部活动")
}
