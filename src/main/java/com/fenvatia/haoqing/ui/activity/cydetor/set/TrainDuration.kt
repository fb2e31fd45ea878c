/*
 * Describes three training-duration choices, each pairing a lookup code with a display label and a
 * length in minutes, and nests a serializable bean for the two optional devices.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

enum class TrainDuration(
    val value: Int,
    val durationDesc: String,
    val duration: Int
) {
    TWENTY(1, "20分钟左右", 20),
    THIRTY(2, "30分钟左右", 30),
    FORTY(3, "40分钟左右", 40);

    @StabilityInferred(parameters = 0)
    data class TrainSetDeviceIntervalBean(
        var isAddRope: Boolean,
        var isAddGardaNia: Boolean
    ) :
        Serializable {

        /**
         * Builds a comma-separated list of device codes, fascia gun before rope; with both flags
         * off it returns an empty string.
         */
        fun getSmartDevicesString(): String {
            val stringBuilder = StringBuilder()

            if (isAddGardaNia) {
                stringBuilder.append(if (stringBuilder.isNotEmpty()) "," else "")
                stringBuilder.append(TrainDevice.FASCIA_GUN.value.toString())
            }
            if (isAddRope) {
                stringBuilder.append(if (stringBuilder.isNotEmpty()) "," else "")
                stringBuilder.append(TrainDevice.ROPE.value.toString())
            }
            return stringBuilder.toString()
        }
    }

    companion object {

        @JvmStatic
        fun getTrainDuration(durationIndex: Int): TrainDuration {
            for (enum in entries) {
                if (enum.value == durationIndex) {
                    return enum
                }
            }

            return TWENTY
        }
    }
}
