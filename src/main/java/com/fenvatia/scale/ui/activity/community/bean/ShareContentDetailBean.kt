/*
 * Flat serializable share detail covering both course and train shares in one type; strings
 * default to empty and numbers to zero, so no field is null.
 */
package com.fenvatia.scale.ui.activity.community.bean

import java.io.Serializable

data class ShareContentDetailBean(
    /** 分享链接 */
    var url: String = "",
    /** course：课程名称 */
    var courseName: String = "",
    /** course：课程编号*/
    var courseNo:String = "",
    var count: Int = 0,
    /** train: 课程名称 */
    var trainName:String = "",
    /** train: 训练课总天数 */
    var needTrainDay:Int = 0,
    /** train：当前完成天数 */
    var finishDay:Int = 0,
    var trainOrigin :Int = 0,
    /** train:课程id */
    var trainId:Int = 0
) : Serializable
