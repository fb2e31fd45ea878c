/*
 * Serializable holder for one month's ropeDays count, defaulting to zero.
 */
package com.fenvatia.scale.dralerex.bean

import java.io.Serializable

data class MonthBean(

    var ropeDays: Int = 0,

    ) : Serializable
