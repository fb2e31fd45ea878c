/*
 * Turns counts of seconds or milliseconds into display strings through companion functions, which
 * are also exposed to Java as statics. IMPL hands Java callers the companion object itself. No
 * function keeps state. The millisecond formatters and the Chinese seconds formatter return a
 * fixed zero string for input that is not positive or that reaches a full day, while the other
 * functions format any int as given.
 */
package time.format

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmStatic
import java.util.Formatter
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 用于将时间格式化为不同的字符串,提供如下方法
 *
 *
 * 1.秒转小时和分钟:[formatMmSs]
 *
 * 2.秒转小时,分钟和秒:[formatHhMmSs]
 *
 * 3.秒转分钟(向上取整):[formatMinutes]
 *
 * 4.秒转分钟和秒:[formatMmSsShort]
 *
 * 5.秒转四舍五入的分钟:[toMinutesRounded]
 *
 * 6.毫秒转小时,分钟和秒:[formatMillisHms]
 *
 * 7.秒转中文分钟和秒:[formatSecondsChinese]
 *
 * 8.毫秒转中文小时分钟秒:[formatMillisChinese]
 */
@StabilityInferred(parameters = 1)
class TimeFormatter {

    companion object {
        /** The formatter itself, for callers that reach it as TimeFormatter.IMPL. */
        @JvmField
        val IMPL: Companion = this

        /**
         * 秒转小时和分钟
         *
         * @param seconds 秒数
         * @return h:mm
         */
        @JvmStatic
        fun formatMmSs(seconds: Int): String {
            // Shows hours and the leftover minutes but drops the leftover seconds, so 3725 gives
            // "1:02".
            return String.format(
                Locale.getDefault(),
                "%d:%02d",
                seconds / 3600,
                seconds / 60 % 60
            )
        }

        /**
         * 秒转小时,分钟和秒
         *
         * @param seconds 秒数
         * @return hh:mm:ss
         */
        @JvmStatic
        fun formatHhMmSs(seconds: Int): String {
            // Hours are not capped at 24 and grow past two digits, so 90061 gives "25:01:01".
            return String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                seconds / 3600,
                seconds % 3600 / 60,
                seconds % 60
            )
        }

        /**
         * 秒转分钟,向上取整.
         * 160秒(2.667分钟)预期:3分钟
         * 170秒(2.833分钟)预期:3分钟
         *
         * @param seconds 秒数
         * @return 分钟
         */
        @JvmStatic
        fun formatMinutes(seconds: Int): String {
            // Dividing by 60f keeps the fraction so that ceil rounds up: 160 gives 2.667 and then
            // "3", while 120 stays "2".
            return Math.ceil((seconds / 60f).toDouble()).toFloat().roundToInt().toString()
        }

        /**
         * 秒转分钟和秒
         *
         * @param seconds 秒数
         * @return mm:ss
         */
        @JvmStatic
        fun formatMmSsShort(seconds: Int): String {
            // Minutes are never folded into hours, so 3725 gives "62:05".
            return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
        }

        /**
         * 秒转分钟.
         * 不足一分钟的部分超过30秒时进一分钟
         *
         * @param seconds 秒
         * @return 分钟 - int
         */
        @JvmStatic
        fun toMinutesRounded(seconds: Int): Int {
            if (seconds <= 0) {
                return 0
            }
            // Exactly 30 leftover seconds round down: 90 gives 1 and 91 gives 2.
            return seconds / 60 + if (seconds % 60 > 30) 1 else 0
        }

        /**
         * 毫秒转小时分钟秒.
         * 如果小时大于0,则显示小时,否则不显示小时
         *
         * @param millis 毫秒
         * @return 00:00 或 00:00:00
         */
        @JvmStatic
        fun formatMillisHms(millis: Long): String? {
            // The upper bound is one day, 86,400,000 ms.
            if (millis <= 0 || millis >= 24 * 60 * 60 * 1000) {
                return "00:00"
            }
            // Integer division drops any part of a second, so 1999 ms counts as 1 second.
            val totalSeconds = (millis / 1000).toInt()
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            val hours = totalSeconds / 3600
            val mFormatBuilder = StringBuilder()
            val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
            // The hour field appears only when it is nonzero: 3,725,000 gives "01:02:05" and
            // 65,000 gives "01:05".
            return if (hours > 0) {
                mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
            } else mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }

        /**
         * 转换秒-中文显示
         *
         * @param duration 秒
         * @return x分y秒 或 y秒
         */
        @JvmStatic
        fun formatSecondsChinese(duration: Int): String {
            if (duration <= 0 || duration >= 24 * 60 * 60) {
                return "0秒"
            }
            val seconds = duration % 60
            // Minutes are not split into hours, so 3725 gives "62分5秒".
            val minutes = duration / 60
            val mFormatBuilder = StringBuilder()
            val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
            return if (minutes > 0) {
                mFormatter.format("%d分%d秒", minutes, seconds).toString()
            } else mFormatter.format("%d秒", seconds).toString()
        }

        /**
         * 转换毫秒-中文显示
         *
         * @param millis 毫秒
         * @return x时mm分ss秒 或 x分y秒
         */
        @JvmStatic
        fun formatMillisChinese(millis: Long): String? {
            if (millis <= 0 || millis >= 24 * 60 * 60 * 1000) {
                return "0分0秒"
            }
            val totalSeconds = (millis / 1000).toInt()
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            val hours = totalSeconds / 3600
            val mFormatBuilder = StringBuilder()
            val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
            // 3,725,000 gives "1时02分05秒". Below one hour the fields are not padded, so 65,000
            // gives "1分5秒".
            return if (hours > 0) {
                mFormatter.format("%d时%02d分%02d秒", hours, minutes, seconds).toString()
            } else mFormatter.format("%d分%d秒", minutes, seconds).toString()
        }
    }
}
