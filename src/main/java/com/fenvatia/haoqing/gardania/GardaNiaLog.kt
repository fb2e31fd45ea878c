/*
 * Sends each message to Logger with the fixed tag GardaNia; log and d share Logger.d, i and info
 * share Logger.i.
 */
package com.fenvatia.haoqing.gardania

import logging.Logger

/**
 * The fascia gun's log, under one tag.
 */
object GardaNiaLog {
    private const val TAG = "GardaNia"

    fun log(msg: String) = Logger.d(TAG, msg)

    fun d(msg: String) = Logger.d(TAG, msg)

    fun i(msg: String) = Logger.i(TAG, msg)

    fun info(msg: String) = Logger.i(TAG, msg)

    fun error(msg: String) = Logger.e(TAG, msg)
}
