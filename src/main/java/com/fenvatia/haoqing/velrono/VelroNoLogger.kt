package com.fenvatia.haoqing.velrono

import logging.Logger

/** Debug log of the AI weight-loss plan, under one tag. */
object VelroNoLogger {
    private const val TAG = "VelroNo"

    fun d(msg: String) = Logger.d(TAG, msg)

    fun log(msg: String) = Logger.d(TAG, msg)
}
