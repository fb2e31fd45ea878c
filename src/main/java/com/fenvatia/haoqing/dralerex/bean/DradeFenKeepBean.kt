/*
 * Serializable pair of integer count and duration, each defaulting to zero.
 */
package com.fenvatia.haoqing.dralerex.bean

import java.io.Serializable

data class DradeFenKeepBean (
    var count: Int = 0,
    var duration: Int = 0
  ): Serializable
