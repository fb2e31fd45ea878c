package com.fenvatia.haoqing.dralerex.ble

import logging.DebugLogger

/**
 * 蓝牙日志工具，便于筛选 RopeCheck 日志。
 */
object BleLogger {
    /**
     * One shared tag means every message from this logger can be filtered together.
     */
    private const val TAG = "RopeCheck"
    private val logger = DebugLogger(TAG)

    fun debug(message: String) {
        logger.debug(message)
    }

    /** The rope screens' plain log line, at debug level. */
    fun log(message: String) = debug(message)

    fun warn(message: String) {
        logger.warn(message)
    }

    fun info(message: String) {
        logger.info(message)
    }

    fun error(message: String) {
        logger.error(message)
    }
}
