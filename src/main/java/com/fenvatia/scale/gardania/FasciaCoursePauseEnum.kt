/*
 * Maps pause codes 1 and 2 to app-side or device-side course pauses.
 */
package com.fenvatia.scale.gardania

/**
 * 筋膜枪课程暂停enum
 */
enum class FasciaCoursePauseEnum(val type: Int, val desc: String) {
    APP_PAUSE(1, "APP端开始暂停课程"),
    DEVICE_PAUSE(2, "设备端开始暂停课程");

    companion object {
        /**
         * 按type查找，找不到时返回APP_PAUSE
         */
        @JvmStatic
        fun getFasciaCoursePauseEnum(type: Int): FasciaCoursePauseEnum {
            values().forEach {
                if (it.type == type) return it
            }
            // Any other code, such as 3, defaults to APP_PAUSE instead of null.
            return APP_PAUSE
        }
    }
}
