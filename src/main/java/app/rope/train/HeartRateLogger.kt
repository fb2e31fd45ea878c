/*
 * Holds one DebugLogger tagged ROPE_V2_CHECK and forwards info and warn messages to it.
 */
package app.rope.train

import logging.DebugLogger

object HeartRateLogger {
    @JvmField
    val logger = DebugLogger(TAG)

    fun logInfo(message: String) {
        logger.info(message)
    }

    fun logWarn(message: String) {
        logger.warn(message)
    }

    const val TAG = "ROPE_V2_CHECK"

}
