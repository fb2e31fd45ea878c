/*
 * Maps the stored duration codes 1 to 3 onto options of about 20, 30 and 40 minutes, each with
 * display text. Unknown codes fall back to TWENTY. A nested serializable bean records the chosen
 * devices and builds a comma-separated string of their codes.
 */
package com.fenvatia.scale.ui.activity.cydetor.set

import java.io.Serializable

/**
 * value is the stored code, and duration is the length in minutes.
 */
enum class TrainDuration(val value: Int, val durationDesc: String, val duration: Int) {

    TWENTY(1, "20分钟左右", 20),
    THIRTY(2, "30分钟左右", 30),
    FORTY(3, "40分钟左右", 40);


    companion object {
        @JvmStatic
        fun getTrainDuration(value: Int): TrainDuration {
            for (duration in values()) {
                if (duration.value == value) {
                    return duration
                }
            }
            // For example, getTrainDuration(0) or getTrainDuration(4) returns TWENTY.
            return TWENTY
        }
    }

    /**
     * 自定义组合器材参数
     */
    data class TrainSetDeviceIntervalBean(
        var isAddRope: Boolean,
        var isAddGardaNia: Boolean
    ) : Serializable {

        /**
         * 获取智能器材字符串
         */
        fun getSmartDevicesString(): String {
            // The fascia gun code is always placed before the rope code. With both selected the
            // result is the two codes joined by a comma, and with neither selected nothing is
            // appended.
            val smartDevices: StringBuilder = StringBuilder()
            if (isAddGardaNia) {
                smartDevices.append(if (smartDevices.isNotEmpty()) "," else "")
                smartDevices.append(TrainDevice.FASCIA_GUN.value.toString())
            }
            if (isAddRope) {
                smartDevices.append(if (smartDevices.isNotEmpty()) "," else "")
                smartDevices.append(TrainDevice.ROPE.value.toString())
            }
            return smartDevices.toString()
        }
    }
}
