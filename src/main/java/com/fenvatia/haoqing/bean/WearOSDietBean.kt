/*
 * Serializable snapshot of total and per-meal calories with a timestamp, all defaulting to zero;
 * totalCalorie is stored, not summed from meals.
 */
package com.fenvatia.haoqing.bean

import java.io.Serializable

data class WearOSDietBean(
    var totalCalorie: Int = 0,
    var breakfastCalorie: Int = 0,
    var lunchCalorie: Int = 0,
    var dinnerCalorie: Int = 0,
    var snackCalorie: Int = 0,
    var timestamp: Long = 0L,
): Serializable
