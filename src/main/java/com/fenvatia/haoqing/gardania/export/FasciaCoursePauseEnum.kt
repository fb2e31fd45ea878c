/*
 * Enum of course pause sources keyed by an integer type, resolved through a lookup by type.
 */
package com.fenvatia.haoqing.gardania.export

import kotlin.jvm.JvmStatic

enum class FasciaCoursePauseEnum(val type: Int, val desc: String) {
    APP_PAUSE(1, "APP端开始暂停课程"),
    DEVICE_PAUSE(2, "设备端开始暂停课程");

    companion object {
        @JvmStatic
        fun getFasciaCoursePauseEnum(type: Int): FasciaCoursePauseEnum {
            // Any code other than 1 or 2 yields APP_PAUSE.
            return entries.find { it.type == type } ?: APP_PAUSE
        }
    }
}
