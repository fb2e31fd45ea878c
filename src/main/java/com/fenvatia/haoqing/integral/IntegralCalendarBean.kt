/*
 * One calendar day's sign state, plus whether each neighbouring day was signed.
 */
package com.fenvatia.haoqing.integral

import java.io.Serializable

class IntegralCalendarBean(
    var date: Int = 0,
    var sign: Boolean = false,
    var previousSign: Boolean = false,
    var nextSign: Boolean = false
) : Serializable
