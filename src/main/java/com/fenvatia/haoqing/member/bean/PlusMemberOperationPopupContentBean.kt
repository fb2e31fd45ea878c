package com.fenvatia.haoqing.member.bean

import java.io.Serializable

/**
 * Every field is nullable with a default, so any may be absent; numeric fields default to 0, text
 * fields and payMethods to null.
 */
data class PlusMemberOperationPopupContentBean(
    var popUp: Int? = 0, //	前端弹窗类型
    var packageId: String? = null, // 套餐id
    var autoRenewStatus: Int? = 0, //	自动续费类型
    var payMethods: List<Int>? = null, //	可用支付方式
    var cardType: Int? = 0, //	套餐类型
    var title: String? = null, //	弹窗标题
    var titleDayReplace: Int? = 0, //是否替换标题天数，默认0
    var fellowRemainDays: Int? = 0, // 共享的剩余天数
    var subTitle: String? = null, // 副标题
    var img: String? = null, // 图片
    var priceDesc: String? = null, // 价格文字
    var autoRenewDesc: String? = null, // 续费文字
    var buttonText: String? = null, // 按钮文案
    var buttonDiscountsText: String? = null // 按钮优惠文案
) : Serializable
