/*
 * Serializable summary grouping today, sum and current-month beans, each defaulting to a fresh
 * instance.
 */
package com.fenvatia.scale.dralerex.bean

import java.io.Serializable

data class RopeV2MainStaticsBean(

    var today: TodayBean = TodayBean(),

    var sum: SumBean = SumBean(),

    var currentMonth: MonthBean = MonthBean(),

   ) : Serializable
