package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

/**
 * Desc 新人礼包配置实体类
 *
 */
data class NewUserGiftBean(
    /** 开屏广告-图片  */
    var modalImg: String = "",
    /** 开屏广告-图片  */
    var rectangleImg: String = "",
    /** 开屏广告-展示天数 (小于0不展示广告； 0:当天展示(即无限制)；1（1天） 2（2天） 3（3天）) */
    var days: Int = 0,
    /** 开屏广告-跳转 */
    var linkUrl: String = "",
    /** 是否总是显示广告 1:是 0否*/
    var alwaysShowModal: Int = 0,
    /** "训练首页运动减脂明细对应文案" */
    var title: String = "",
    /** "训练首页运动减脂明细对应文案" */
    var subTitle: String = "",
    /** 弹窗*/
    var popUp: NewUserPopupBean? = null,
    /** 轻提示*/
    var snackbar: NewUserPopupBean? = null,
    /** 使用引导*/
    var useGuide: NewUserGuideBean? = null,
    /** 老用户首页顶部透出*/
    var oldUserTopBar: NewUserGuideBean? = null,
    /** 关闭每日提醒开关*/
    var dailyWeightRemindSwitch: Int = 0,
    /** 关闭首次记录提醒开关*/
    var recordWeightRemindSwitch: Int = 0
) : Serializable
