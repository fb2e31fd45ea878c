/*
 * Maps course-mode codes 1 to 3 to app entry, app exit or device exit events.
 */
package com.fenvatia.scale.gardania

/**
 * 筋膜枪课程模式的进入和退出枚举
 */
enum class FasciaCourseEnterOrExitEnum(val type: Int, val desc: String) {
    APP_ENTER(1, "APP端进入课程模式"),
    APP_EXIT(2, "APP端退出课程模式"),
    DEVICE_EXIT(3, "设备端退出课程模式");

    companion object {
        /**
         * 按type查找，找不到时返回APP_ENTER
         */
        @JvmStatic
        fun getFasciaCourseModeEnum(type: Int): FasciaCourseEnterOrExitEnum {
            values().forEach {
                if (it.type == type) return it
            }
            // Unknown codes, for example 0 or 4, fall back to APP_ENTER rather than failing.
            return APP_ENTER
        }
    }
}
