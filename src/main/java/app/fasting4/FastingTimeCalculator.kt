/*
 * Works out the times of a daily fasting window and the eating window that fills the rest of the
 * day, and where the current moment falls in that cycle. buildStagePair and
 * buildStagePairFromElapsed describe both stages as FastingStageTimeBean values from a start time
 * and a fasting length. checkFastingState and getFastingStage compare the device's current time of
 * day with the same start to give remaining or elapsed seconds. formatDuration and
 * formatHourMinute turn these numbers into clock strings.
 */
package app.fasting4

import com.fenvatia.haoqing.fasting.bean.FastingStageTimeBean
import java.util.Calendar
import java.util.TimeZone

class FastingTimeCalculator {

    companion object {
        /**
         * This splits a day into a fasting stage from the given time and an eating stage covering
         * the rest of 24 hours. For example, 20:00:00 with 960 minutes gives fasting from 72000 to
         * 12:00:00, with `endRealDurationSeconds` 129600 and `otherDay` true. Eating then runs from
         * 43200 to 20:00:00, lasting 28800 s with `otherDay` false.
         */
        @JvmStatic
        fun buildStagePair(hour: Int, minute: Int, second: Int, fastingMinutes: Long): Pair<FastingStageTimeBean, FastingStageTimeBean> {
            val fastingSeconds = fastingMinutes * 60
            val secondsPerDay = 86400L
            val eatingSeconds = secondsPerDay - fastingSeconds
            // The calendar is in UTC, which has no daylight-saving shifts, so adding seconds and
            // reading the fields back is plain wrap-around arithmetic modulo 86400. Only hour,
            // minute and second are read back.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, second)
            }
            val fastingStartSeconds = hour * 3600 + minute * 60 + second
            calendar.add(Calendar.SECOND, fastingSeconds.toInt())
            val fastingEndHour = calendar.get(Calendar.HOUR_OF_DAY)
            val fastingEndMinute = calendar.get(Calendar.MINUTE)
            val fastingEndSecond = calendar.get(Calendar.SECOND)
            val fastingEndSecondsOfDay = fastingEndHour * 3600 + fastingEndMinute * 60 + fastingEndSecond
            // `endDurationSeconds` wraps into 0..86399, while `endRealDurationSeconds` does not and can
            // exceed 86400.
            val fastingStage = FastingStageTimeBean(
                startHour = hour,
                startMinute = minute,
                startSecond = second,
                startDurationSeconds = fastingStartSeconds,
                endHour = fastingEndHour,
                endMinute = fastingEndMinute,
                endSecond = fastingEndSecond,
                endDurationSeconds = fastingEndSecondsOfDay,
                endRealDurationSeconds = (fastingStartSeconds + fastingSeconds).toInt(),
                otherDay = fastingStartSeconds + fastingSeconds >= secondsPerDay,
                totalDurationSeconds = fastingSeconds.toInt(),
            )

            // The calendar still holds the fasting end, and fasting plus eating seconds is 86400,
            // so this add lands back on the starting time of day and the eating stage ends where
            // fasting began.
            calendar.add(Calendar.SECOND, eatingSeconds.toInt())
            val eatingEndHour = calendar.get(Calendar.HOUR_OF_DAY)
            val eatingEndMinute = calendar.get(Calendar.MINUTE)
            val eatingEndSecond = calendar.get(Calendar.SECOND)
            val eatingStartSeconds = fastingEndSecondsOfDay
            val eatingEndSecondsOfDay = eatingEndHour * 3600 + eatingEndMinute * 60 + eatingEndSecond
            val eatingStage = FastingStageTimeBean(
                startHour = fastingEndHour,
                startMinute = fastingEndMinute,
                startSecond = fastingEndSecond,
                startDurationSeconds = eatingStartSeconds,
                endHour = eatingEndHour,
                endMinute = eatingEndMinute,
                endSecond = eatingEndSecond,
                endDurationSeconds = eatingEndSecondsOfDay,
                endRealDurationSeconds = (eatingStartSeconds + eatingSeconds).toInt(),
                otherDay = eatingStartSeconds + eatingSeconds >= secondsPerDay,
                totalDurationSeconds = eatingSeconds.toInt(),
            )
            return Pair(fastingStage, eatingStage)
        }

        @JvmStatic
        fun buildStagePairFromElapsed(elapsedSeconds: Long, fastingMinutes: Long): Pair<FastingStageTimeBean, FastingStageTimeBean> {
            // The elapsed count is split into clock fields, so 45296 s gives 12:34:56 before being
            // passed to buildStagePair.
            val hour = (elapsedSeconds / 3600).toInt()
            val minute = ((elapsedSeconds % 3600) / 60).toInt()
            val second = (elapsedSeconds % 60).toInt()
            return buildStagePair(hour, minute, second, fastingMinutes)
        }

        /**
         * 格式化以毫秒为单位的时长为 `HH:MM:SS` 格式
         *
         * @param totalMs 总时长（毫秒）
         * @return 格式化字符串，如 "16:00:00"
         */
        fun formatDuration(totalMs: Long): String {
            // Hours do not wrap at 24 and leftover milliseconds are dropped, so 90000000 ms gives
            // "25:00:00" and 1999 ms gives "00:00:01".
            val totalSeconds = totalMs / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }

        fun formatHourMinute(hour: Int, minute: Int): String {
            return String.format("%02d:%02d", hour, minute)
        }

        fun currentSecondsOfDay(): Long {
            // This reads the device's default time zone, unlike the UTC calendar in
            // buildStagePair, so checkFastingState compares the start with local clock time.
            val calendar = Calendar.getInstance()
            return toSecondsOfDay(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
            )
        }

        fun toSecondsOfDay(hour: Int, minute: Int, second: Int): Long {
            return hour * 3600L + minute * 60L + second
        }

        /**
         * Returns whether now is in the fasting stage and how many seconds remain in the current
         * stage. Adding 86400 before the modulo keeps the offset non-negative when now is earlier
         * in the day than the start. With a 20:00:00 start and 960 minutes, 08:00:00 gives (28800
         * - 72000 + 86400) % 86400 = 43200, which is below 57600, so the result is (true, 14400).
         * 14:00:00 gives offset 64800, eating offset 7200 and the result (false, 21600).
         */
        fun checkFastingState(hour: Int, minute: Int, second: Int, fastingMinutes: Long): Pair<Boolean, Long> {
            val currentSecondsOfDay = currentSecondsOfDay()
            val startSecondsOfDay = toSecondsOfDay(hour, minute, second)
            val fastingSeconds = fastingMinutes * 60
            val secondsPerDay = 86400L
            val eatingSeconds = secondsPerDay - fastingSeconds

            // 计算当前时间相对于开始时间的偏移量
            val offsetSeconds = (currentSecondsOfDay - startSecondsOfDay + secondsPerDay) % secondsPerDay

            return if (offsetSeconds < fastingSeconds) {
                // 处于断食阶段
                val remainingFastingSeconds = fastingSeconds - offsetSeconds
                Pair(true, remainingFastingSeconds)
            } else {
                // 处于吃饭阶段
                val eatingPhaseOffsetSeconds = offsetSeconds - fastingSeconds
                val remainingEatingSeconds = eatingSeconds - eatingPhaseOffsetSeconds
                Pair(false, remainingEatingSeconds)
            }
        }

        /** Whether now falls in the fasting stage, and the seconds already spent in the current stage. */
        fun getFastingStage(hour: Int, minute: Int, second: Int, fastingMinutes: Long): Pair<Boolean, Long> {
            val (isFasting, remainingSeconds) = checkFastingState(hour, minute, second, fastingMinutes)
            // Subtracting the remaining time from the full stage length gives the elapsed seconds.
            // At 08:00:00 in the checkFastingState example, that is 57600 - 14400 = 43200.
            val stageSeconds = if (isFasting) fastingMinutes * 60 else 86400L - fastingMinutes * 60
            return Pair(isFasting, stageSeconds - remainingSeconds)
        }
    }
}
