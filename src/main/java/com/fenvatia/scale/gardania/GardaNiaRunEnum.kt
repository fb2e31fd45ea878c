/*
 * Maps an integer run-state code from 1 to 3 to its enum and display string resource, with lookup
 * falling back to STANDBY.
 */
package com.fenvatia.scale.gardania

import androidx.annotation.StringRes
import com.fenvatia.scale.R

enum class GardaNiaRunEnum(
    val runType: Int,
    @StringRes val runDesc: Int
) {

    STANDBY(1, R.string.fascia_main_gear_standby),
    RUNNING(2, R.string.fascia_main_gear_running),
    PAUSE(3, R.string.fascia_main_gear_pause);

    companion object {
        @JvmStatic
        fun getGardaNiaRunEnum(runType: Int): GardaNiaRunEnum {
            for (type in GardaNiaRunEnum.values()) {
                if (type.runType == runType) {
                    return type
                }
            }
            // Codes outside 1..3, such as 0, are treated as STANDBY rather than raising an error.
            return STANDBY
        }
    }
}
