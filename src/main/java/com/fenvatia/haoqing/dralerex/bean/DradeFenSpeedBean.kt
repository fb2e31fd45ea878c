/*
 * Serializable pair of integer stamp and speed, each defaulting to zero.
 */
package com.fenvatia.haoqing.dralerex.bean

import java.io.Serializable

data class DradeFenSpeedBean (
    var stamp: Int = 0,
    var speed: Int = 0
  ): Serializable
