/*
 * Turns fasting stage durations into HH:MM text and wraps the fasting service lookups the widgets
 * use; each lookup is a direct ServiceRegistry call for a user id.
 */
package com.fenvatia.haoqing.widgets.fasting

import app.registry.ServiceRegistry

/**
 * 轻断食时间计算助手
 */
class FastingTimeHelper {

    companion object {

        /**
         * Returns [remaining, elapsed]. Total minutes round up and remaining minutes round down. A
         * 57,600,000 ms total with 5,430,000 ms left gives 960 and 90 minutes, so the result is
         * "01:30" remaining and "14:30" elapsed.
         */
        fun formatRemainingTime(restartTotalTimeMs: Long, remainingTimeMs: Long): Array<String> {
            val totalMinutes = Math.ceil(restartTotalTimeMs / (1000.0 * 60)).toInt()
            val remainingMinutes = Math.floor(remainingTimeMs / (1000.0 * 60)).toInt()
            val elapsedMinutes = totalMinutes - remainingMinutes
            val remainingHourPart = remainingMinutes / 60
            val remainingMinutePart = remainingMinutes % 60
            val elapsedHourPart = elapsedMinutes / 60
            val elapsedMinutePart = elapsedMinutes % 60
            return arrayOf(
                String.format("%02d:%02d", remainingHourPart, remainingMinutePart),
                String.format("%02d:%02d", elapsedHourPart, elapsedMinutePart)
            )
        }

        fun isFastingActive(userId: Int): Boolean {
            return ServiceRegistry.getInstance().fasting.isFastingValid(userId)
        }
        
        fun getFastingDuration(userId: Int): Long {
            return ServiceRegistry.getInstance().fasting.getFastingStartSeconds(userId)
        }
        
        fun getStageDuration(userId: Int): Long {
            return ServiceRegistry.getInstance().fasting.getFastingDurationMinutes(userId)
        }
    }
}
