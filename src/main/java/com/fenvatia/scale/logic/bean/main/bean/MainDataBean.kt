/*
 * Holds home-page data as plain Serializable classes nested in MainDataBean, with no logic joining
 * them. Every constructor parameter has a default, so each nested class can be made with no
 * arguments and then filled through its var properties. ModuleBean reaches ModuleDataBean through
 * its list, which is nullable and null by default, so callers must check it before use.
 * TipsBean.urlId defaults to -1, while the other numeric fields default to 0.
 */
package com.fenvatia.scale.logic.bean.main.bean

import java.io.Serializable

/**
 * Has no members of its own; the nested classes are not inner, so each can be built without a
 * MainDataBean instance.
 */
class MainDataBean {

    /**
     * 首页顶部tips
     */
    class TipsBean(var id: String = "",
                   var type: Int = 0,
                   var content: String = "",
                   var schema: String = "",
                   var tipsType: Int = 0,
                   var tag: String = "",//标签字段
                   var urlId: Int = -1,
                   var jumpUrl: String = "") : Serializable//最终url

    /**
     * 首页附加功能模块
     */
    class ModuleBean(var moduleType: Int = 0,
                           var buttonName: String = "",
                           var sideModule: Int = 0,
                           var customRankStatus: Int = 0,
                           var list: List<ModuleDataBean>? = null)
        : Serializable

    /**
     * 首页附加功能模块具体数据
     */
    class ModuleDataBean(var desc: String = "",
                         var imgUrl: String = "",
                         var redirectUrl: String = "",
                         var youzanAlias: String = "")
        : Serializable


    /**
     * Carries a module type code with its description and icon URL, and has no ModuleBean-style
     * list.
     */
    class ModuleRankBean( var moduleType: Int = 0,
                          var moduleDesc: String = "" ,
                          var iconUrl: String = "" )
        : Serializable




    /**
     * 首页 今日总结项目
     */
    class TodaySummaryBean( var breakfisrtIntake: Int =0 , // 早餐摄入卡路里
                            var breakfirstIsFastCard: Int = 0, // 早餐快餐标记
                            var lunchIntake: Int = 0, // 午餐摄入卡路里
                            var lunchIsFastCard: Int =0, // 午餐快餐标记
                            var dinnerIntake : Int = 0, // 晚餐摄入卡路里
                            var dinnerIsFastCard: Int =0, // 晚餐快餐标记
                            var extraMealIntake: Int =0, // 加餐摄入卡路里
                            var recommendIntake:Int = 0, // 推荐摄入卡路里
                            var extraMealRecommendIntake:Int =0, // 加餐推荐摄入卡路里
                            var sportBurn: Int =0, // 运动消耗卡路里
                            var stepCount :Int = 0 )
        : Serializable
}
