package com.fenvatia.scale.logic.advertisement.bean

import java.io.Serializable

/**
 * 飘窗数据
 */
data class HomeSlideActivityBean(
    var id:String?=null,
    var iconUrl:String?=null,
    var endTime:Int=0,
    var startTime:Int=0,
    var showIntervalTime:Int=0,
    var priority:Int=0,
    var redirectUrl:String?=null,
    var name:String?=null
):Serializable
