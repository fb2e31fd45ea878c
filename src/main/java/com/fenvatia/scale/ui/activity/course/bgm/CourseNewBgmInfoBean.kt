package com.fenvatia.scale.ui.activity.course.bgm

import java.io.Serializable

/**
 * 新的课程背景音乐 - 信息实体类
 * */
data class CourseNewBgmInfoBean(

    /** 文件名 */
    var fileName: String = "",

    /** 下载地址 */
    var url: String = "",

    /** 唯一标识符 */
    var uniqueCode: String = "",

    /** 检验码 */
    var md5: String = ""
) : Serializable
