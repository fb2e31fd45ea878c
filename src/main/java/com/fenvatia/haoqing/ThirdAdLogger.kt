/*
 * Sends debug and info messages through one DebugLogger, created once and tagged with TAG.
 */
package com.fenvatia.haoqing

import logging.DebugLogger

object ThirdAdLogger {
    const val TAG = "ThirdAdLog"
    private val logger: DebugLogger = DebugLogger(TAG)

    fun logDebug(message: String) {
        logger.debug(message)
    }

    fun logInfo(message: String) {
        logger.info(message)
    }
}
