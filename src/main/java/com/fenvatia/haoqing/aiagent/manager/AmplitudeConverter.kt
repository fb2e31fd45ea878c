/*
 * Maps a raw recorder amplitude onto 0–100: 0 or less gives 0, 16383 gives 49, and 32767 or more
 * gives 100.
 */
package com.fenvatia.haoqing.aiagent.manager

class AmplitudeConverter {

    companion object {
        private const val MAX_AMPLITUDE = 32767.0

        fun toPercent(raw: Int): Int {
            if (raw <= 0) return 0

            val percent = raw / MAX_AMPLITUDE * 100
            return percent.coerceIn(0.0, 100.0).toInt()
        }
    }

}
