/*
 * Routes info and error messages for health code through one shared DebugLogger tagged with TAG.
 */
package com.fenvatia.haoqing.health

import logging.DebugLogger

object HealthLog {
    const val TAG = "HiHealthLog"

    @JvmField
    val logger: DebugLogger = DebugLogger(TAG)

    fun logInfo(message: String) {
        logger.info(message)
    }

    fun logError(message: String) {
        logger.error(message)
    }
}
