/*
 * Holds device benefit day counts plus sharing-end and system times as a Serializable data class;
 * the time fields are nullable and default to -1.
 */
package com.fenvatia.haoqing.member.bean

import java.io.Serializable

data class DeviceBenefitsBean(
    var receiveDays:Int=0,
    var freeDays:Int=0,
    var fellowEndTime:Int? = -1,//共享结束时间
    var systemTime:Int? = -1//系统当前时间
):Serializable
