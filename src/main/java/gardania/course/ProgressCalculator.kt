/*
 * Turns completed and planned counts into a whole-number percentage of completed over their sum.
 */
package gardania.course

import app.date.NumberUtils

/**
 * 进度计算器
 */
class ProgressCalculator {

    companion object {
        /**
         * 计算进度百分比
         * @param period 总数下限，总数低于该值时返回 0
         * @param completed 已完成数
         * @param planned 已规划数
         * @return 进度百分比
         */
        @JvmStatic
        fun calculatePercent(period: Int, completed: Int, planned: Int): Int {
            // A sum of zero or less returns 0 before any division, and a sum below period also
            // returns 0. For example, with period 5, completed 3 and planned 1 give 0, while
            // completed 3 and planned 3 give 50.
            return if (planned + completed <= 0) {
                0
            } else if (planned + completed < period) {
                0
            } else {
                NumberUtils.roundToInt(
                    completed.toFloat() / (planned + completed).toFloat() * 1f * 100
                )
            }
        }
    }
}
