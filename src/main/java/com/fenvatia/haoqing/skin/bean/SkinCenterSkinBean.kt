/*
 * Serializable model of one skin covering receiving, validity, pricing and display fields. The
 * receive field is the only one mapped by fastjson from a differently named key, "isReceive".
 * getPriceFormatValue turns the price, stored in cents, into display text.
 */
package com.fenvatia.haoqing.skin.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable
import app.date.NumberUtils

class SkinCenterSkinBean(
    //	"skinId":"",//皮肤id
    var skinId: Int = 0,

    //	"uniqueCode":"",//唯一标识
    var uniqueCode: String = "",

    //	"img":"",//皮肤图片地址
    var img: String = "",

    var previewImgs: ArrayList<String> = java.util.ArrayList<String>(),

    //	"name":"", //皮肤名称
    var name: String = "",

    //	"receiveCondition":""//任务ID0为通用
    var receiveCondition: Int = 0,

    // "vaildDayCount":"",//领取后有效天数
    var vaildDayCount: Int = 0,

    //	"desc":""//任务描述
    var desc: String = "",

    var launchTime: Int = 0,

    //	"activityUrl":""//活动链接
    var activityUrl: String? = "",

    //	"receiveTime":""//领取时间 0未领取
    var receiveTime: Int = 0,

    //	"isReceive":""//是否可领取 0不可领取 1可领取
    @field:JSONField(name = "isReceive")
    var receive: Int = 0,

    //	"validStartTime":""//有效的开始时间
    var validStartTime: Int = 0,

    //	"validEndTime":""//有效的截止时间
    var validEndTime: Int = 0,

    //	"chargeFlag":""//收费类型 0免费
    var chargeFlag: Int = 0,

    var lastUseTime: Int = 0,

    //	"price":""//金额（单位分）
    var price: Int = 0,

    //	"youzanUrl":""//有赞购买链接
    var youzanUrl: String = "",

    //	"moduleId":""//模块ID 1主题皮肤 2饮水皮肤
    var moduleId: Int = 0,

    var newImg: String = "",
    var bgImg: String = "",
    var btnColor: String = "",
    var isUsed: Boolean = false
) : Serializable {

    /**
     * Divides cents by 100f and lets NumberUtils round half up to two places. If the text ends in
     * ".0", everything from the dot is cut, so "12.0" becomes "12". Other texts, such as "12.5",
     * are returned unchanged.
     */
    fun getPriceFormatValue(): String {
        val value = NumberUtils.formatFloatHalfUp(price / 100f, 2)
        if (value.endsWith(".0")) {
            val endIndex = value.indexOf(".")
            return value.substring(0, endIndex)
        }
        return value
    }
}
