/*
 * Groups today's, cumulative and current-month jump-rope statistics; each default builds a new,
 * separate bean instance.
 */
package com.fenvatia.haoqing.dralerex.bean

import java.io.Serializable

data class RopeV2MainStaticsBean(
    var today: TodayBean = TodayBean(),
    var sum: SumBean = SumBean(),
    var currentMonth: MonthBean = MonthBean()
) : Serializable
