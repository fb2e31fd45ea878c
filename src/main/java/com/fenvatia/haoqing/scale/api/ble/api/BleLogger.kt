package com.fenvatia.haoqing.scale.api.ble.api

import logging.Logger

/** The scale's Bluetooth log, all under one tag so it can be filtered together. */
object BleLogger {
    private val writer = Logger.tag("ScaleBle")

    @JvmField
    val LOG = Channel()

    class Channel {
        fun i(msg: Any?) = writer.info(msg)
        fun info(msg: Any?) = writer.info(msg)
        fun log(msg: Any?) = writer.log(msg)
        fun w(msg: Any?) = writer.warn(msg)
        fun error(msg: Any?) = writer.error(msg)
    }

    fun log(msg: Any?) = writer.log(msg)

    fun i(msg: Any?) = writer.info(msg)

    /** A line that is also worth keeping in the file log. */
    fun f(msg: Any?) = writer.info(msg)
}
