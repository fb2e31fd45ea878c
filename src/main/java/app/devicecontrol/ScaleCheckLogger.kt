/*
 * Sends info and warning messages through one shared DebugLogger created with the ScaleCheck tag.
 */
package app.devicecontrol

import logging.DebugLogger

/**
 * 使用固定 tag `ScaleCheck` 的日志工具。
 */
object ScaleCheckLogger {
    const val TAG = "ScaleCheck"

    val logger: DebugLogger = DebugLogger(TAG)

    fun logInfo(message: String) {
        logger.info(message)
    }

    fun logWarn(message: String) {
        logger.warn(message)
    }
}
