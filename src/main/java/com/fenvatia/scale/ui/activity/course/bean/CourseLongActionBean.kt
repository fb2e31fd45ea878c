/*
 * One timed course action segment: body section, start point and duration, image and memo URLs,
 * mets, and playback state.
 */
package com.fenvatia.scale.ui.activity.course.bean

import java.io.Serializable

data class CourseLongActionBean(
        var sectionName: String = "",/*部位*/
        var startPoint: Int = 0, /*开始时间点*/
        var duration: Int = 0, /*持续时长*/
        var imgUrl: String? = null,/*相片url*/
        var memoUrl: String? = null,/*备注url*/
        var mets: Float = 1f,
        var isCurrentPlay: Boolean = false,/*是否在播放中*/
        var realPlayTime: Long = 0L /*实际运动时间*/
): Serializable {

    /**
     * Overrides the generated toString with all eight fields; keep it in sync when fields change.
     */
    override fun toString(): String {
        return "CourseLongActionBean(sectionName='$sectionName', startPoint=$startPoint, duration=$duration, imgUrl=$imgUrl, memoUrl=$memoUrl, mets=$mets, isCurrentPlay=$isCurrentPlay, realPlayTime=$realPlayTime)"
    }
}
