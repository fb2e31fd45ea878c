/*
 * Sends debug and info messages through one DebugLogger tagged with TAG, which is created when the
 * object is first used.
 */
package app.buildinfo2

import logging.DebugLogger

object FasciaLogger {
    const val TAG = "FasciaLog"
    private val logger = DebugLogger(TAG)

    fun logDebug(message: String) {
        logger.debug(message)
    }

    fun logInfo(message: String) {
        logger.info(message)
    }
}
