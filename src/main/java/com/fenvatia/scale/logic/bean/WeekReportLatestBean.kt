/*
 * Wraps one Long timestamp, zero by default, in a Serializable class.
 */
package com.fenvatia.scale.logic.bean

import java.io.Serializable

data class WeekReportLatestBean(var timestamp: Long = 0) : Serializable
