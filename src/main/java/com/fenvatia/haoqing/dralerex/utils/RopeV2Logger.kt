package com.fenvatia.haoqing.dralerex.utils

import logging.Logger

/**
 * The V2/V3 rope's log, under one tag.
 */
object RopeV2Logger {
    private const val TAG = "RopeV2"

    fun log(msg: String) = Logger.d(TAG, msg)

    fun logInfo(msg: String) = Logger.i(TAG, msg)
}
