/*
 * Wraps a DebugLogger tagged StepCounterLog, so step counter messages land under that tag as info
 * or error.
 */
package com.fenvatia.haoqing.running

import androidx.compose.runtime.internal.StabilityInferred
import logging.DebugLogger

@StabilityInferred(parameters = 0)
object StepCounterLogger {

    private const val TAG = "StepCounterLog"

    val logger = DebugLogger(TAG)

    fun logInfo(message: String) {
        logger.info(message)
    }

    fun logError(message: String) {
        logger.error(message)
    }
}
