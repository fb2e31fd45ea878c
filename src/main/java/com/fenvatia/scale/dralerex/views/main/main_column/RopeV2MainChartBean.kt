/*
 * Holds four integer series for the main chart, each empty by default, and is serializable.
 */
package com.fenvatia.scale.dralerex.views.main.main_column

import java.io.Serializable

data class RopeV2MainChartBean(
    var countList: List<Int> = mutableListOf(),
    var durationList: List<Int> = mutableListOf(),
    var burnList: List<Int> = mutableListOf(),
    var dateList: List<Int> = mutableListOf()
) : Serializable
