/*
 * Enum of course start sources keyed by an integer type.
 */
package com.fenvatia.haoqing.gardania.export

import kotlin.jvm.JvmStatic

enum class FasciaCourseStartEnum(val type: Int, val desc: String) {
    APP_START(1, "APP端开始课程"),
    DEVICE_START(2, "设备端开始课程");

    companion object {
        @JvmStatic
        fun getFasciaCourseStartEnum(type: Int): FasciaCourseStartEnum {
            // Unknown codes such as 0 or 3 resolve to APP_START rather than raising an error.
            return entries.find { it.type == type } ?: APP_START
        }
    }
}
