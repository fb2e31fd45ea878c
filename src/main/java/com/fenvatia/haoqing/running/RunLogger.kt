package com.fenvatia.haoqing.running

import androidx.compose.runtime.internal.StabilityInferred
import logging.DebugLogger

@StabilityInferred(parameters = 0)
object RunLogger {

    private const val TAG = "RunLog"

    /**
     * All running logs share the "RunLog" tag.
     */
    val logger = DebugLogger(TAG)

    fun logInfo(message: String) {
        logger.info(message)
    }

    fun logError(message: String) {
        logger.error(message)
    }

    /** A step of one run's record (start, settle, upload), logged as info. */
    fun runningRecord(message: String) = logInfo(message)

    fun runningRecordError(message: String) = logError(message)
}
