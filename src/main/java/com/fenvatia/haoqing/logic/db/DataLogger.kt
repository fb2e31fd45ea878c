/*
 * Thin wrapper that sends info and debug messages to a DebugLogger tagged "DataLog".
 */
package com.fenvatia.haoqing.logic.db

import logging.DebugLogger

object DataLogger {

    const val TAG = "DataLog"
    private val logger = DebugLogger(TAG)

    fun info(message: String) {
        logger.info(message)
    }

    fun debug(message: String) {
        logger.debug(message)
    }
}
