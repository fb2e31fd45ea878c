/*
 * Maps an integer type to a video entry with a description and a title string resource. fromType
 * returns FASCIA_INSTALL_HOT for every input, including unknown types.
 */
package com.fenvatia.haoqing.gardania

enum class VideoEnum(val type: Int, val desc: String, val nameResId: Int) {
    FASCIA_INSTALL_HOT(1, "安装热敷头",R.string.video_fascia_gun_main_install_hot ),
    ;

    companion object {
        fun fromType(type: Int): VideoEnum {
            return when(type) {
                1 -> FASCIA_INSTALL_HOT
               else -> FASCIA_INSTALL_HOT
            }
        }
    }
}
