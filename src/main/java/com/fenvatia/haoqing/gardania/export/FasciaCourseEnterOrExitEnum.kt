/*
 * Enum of the app and device sources for entering or leaving course mode, keyed by an integer
 * type, with a lookup from that type.
 */
package com.fenvatia.haoqing.gardania.export

import kotlin.jvm.JvmStatic

enum class FasciaCourseEnterOrExitEnum(val type: Int, val desc: String) {
    APP_ENTER(1, "APP端进入课程模式"),
    APP_EXIT(2, "APP端退出课程模式"),
    DEVICE_EXIT(3, "设备端退出课程模式");

    companion object {
        @JvmStatic
        fun getFasciaCourseModeEnum(type: Int): FasciaCourseEnterOrExitEnum {
            // Unmatched codes, e.g. 0 or 4, fall back to APP_ENTER.
            return entries.find { it.type == type } ?: APP_ENTER
        }
    }
}
