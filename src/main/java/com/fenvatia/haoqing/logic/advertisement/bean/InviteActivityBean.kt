/*
 * Holds an invite campaign's entry settings: link, icon, a show flag, a registration day count,
 * and title, subtitle, icon and placeholder text under the new and inviter prefixes.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

/**
 * Every property is mutable and has a default, so the class also gets a no-argument constructor;
 * the JSON key isShow is bound to show.
 */
data class InviteActivityBean(

    /**
     * 活动跳转链接
     */
    var linkUrl: String? = "",

    /**
     * 入口icon
     */
    var icon: String? = "",

    /**
     * 是否展示
     */
    @field:JSONField(name = "isShow")
    var show: Int = 0,

    var registeDays: Int = 0,


    var newMainTitle: String? = null,
    var newSubTitle: String? = null,
    var newIcon:String? = null,
    var newPlaceContent: String? = null,
    var inviterMainTitle: String? = null,
    var inviterSubTitle: String? = null,
    var inviterIcon:String? = null,
    var inviterPlaceContent: String? = null
): Serializable
