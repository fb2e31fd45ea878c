/*
 * Serializable background track: an audio file name and its address, both defaulting empty.
 */
package com.fenvatia.haoqing.ui.activity.course.bean

import java.io.Serializable

data class CourseBgmMusic(
    var fileName: String = "", //音频名字
    var url: String = "" //音频地址
) : Serializable{

}
