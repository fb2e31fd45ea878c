/*
 * Sends debug and error messages through one DebugLogger, so every EMS check message shares the
 * EmsCheck tag.
 */
package com.fenvatia.haoqing.ems

import logging.DebugLogger

object EmsLog {

    private const val TAG_UPLOAD = "EmsCheck"

    private val upLoadLog = DebugLogger(TAG_UPLOAD)

    fun logD(message: String) {
        upLoadLog.debug(message)
    }

    fun logE(message: String) {
        upLoadLog.error(message)
    }
}
