/*
 * Serializable list item pairing an optional status description with a mutable selection flag.
 */
package com.fenvatia.haoqing.fasting.bean

import com.fenvatia.haoqing.fasting.constant.FastingStatusDescription

import java.io.Serializable

data class FastingStatusBean(
    var status: FastingStatusDescription? = null,
    var select: Boolean = false
): Serializable
