/*
 * Serializable drink progress holding goal, completed capacity and timestamp, each defaulting to
 * zero.
 */
package com.fenvatia.haoqing.bean

import java.io.Serializable

data class WearOSDrinkBean(
    var goal: Int = 0,
    var completedCapacity: Int = 0,
    var timestamp: Long = 0L,
): Serializable
