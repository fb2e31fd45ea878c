package app.log2

import logging.DebugLogger

/**
 * Forwards info and debug messages to one DebugLogger tagged "CourseLog", created once for the
 * object.
 */
object CourseLogger {
    private const val LOG_TAG = "CourseLog"

    private val logger = DebugLogger(LOG_TAG)

    fun info(message: String) {
        logger.info(message)
    }

    fun debug(message: String) {
        logger.debug(message)
    }
}
