package com.fenvatia.haoqing.ui.activity.course.bean

import java.io.Serializable

/**
 * mets defaults to 1.0 rather than zero; imgUrl and memoUrl default to null.
 */
data class CourseLongActionBean(
    var sectionName: String = "",
    var startPoint: Int = 0, //开始时间
    var duration: Int = 0,    //时长
    var imgUrl: String ?= null, //动作图
    var memoUrl: String ?= null,
    var mets: Float = 1.0f,
    var isCurrentPlay: Boolean = false, //是否当前动作
    var realPlayTime: Long = 0L //实际播放

) : Serializable{

    // sectionName is quoted, unlike the generated data class form
    override fun toString(): String {
        // Only the printed text changes; equals, hashCode and copy stay generated.
        return "CourseLongActionBean(sectionName='$sectionName', startPoint=$startPoint, duration=$duration, " +
            "imgUrl=$imgUrl, memoUrl=$memoUrl, mets=$mets, isCurrentPlay=$isCurrentPlay, realPlayTime=$realPlayTime)"
    }
}
