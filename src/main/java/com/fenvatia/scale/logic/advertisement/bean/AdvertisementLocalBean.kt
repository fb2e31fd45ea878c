/*
 * Serializable holder of one advertisement's locally kept click flag and last show time.
 */
package com.fenvatia.scale.logic.advertisement.bean

import java.io.Serializable

/**
 * New instances start unclicked, with an empty id and a show time of zero.
 */
data class AdvertisementLocalBean(
    var hasClick:Boolean=false,
    // 运营配置id
    var id:String="",
    // 上次展示时间
    var lastShowTime:Long=0L
): Serializable
