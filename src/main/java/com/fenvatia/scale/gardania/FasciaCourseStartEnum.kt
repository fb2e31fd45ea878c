/*
 * Maps start codes 1 and 2 to app-side or device-side course starts.
 */
package com.fenvatia.scale.gardania

/**
 * 筋膜枪课程开始enum
 */
enum class FasciaCourseStartEnum(val type: Int, val desc: String) {
    APP_START(1, "APP端开始课程"),
    DEVICE_START(2, "设备端开始课程");

    companion object {
        /**
         * 按type查找，找不到时返回APP_START
         */
        @JvmStatic
        fun getFasciaCourseStartEnum(type: Int): FasciaCourseStartEnum {
            values().forEach {
                if (it.type == type) return it
            }
            // Any other code, such as 0, defaults to APP_START instead of null.
            return APP_START
        }
    }
}
