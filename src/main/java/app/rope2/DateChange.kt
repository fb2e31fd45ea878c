/*
 * Turns chart HTTP beans into one RopeV2MainChartBean whose burn, duration, count and date lists
 * are parallel and ordered by startDate, so index i in each list describes the same record.
 */
package app.rope2

import com.fenvatia.haoqing.dralerex.bean.RopeV2MainChartHttpBean
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainChartBean

fun toRopeChartBean(beanList: List<RopeV2MainChartHttpBean>): RopeV2MainChartBean {
    val sorted = beanList.sortedBy { it.startDate }
    val bean = RopeV2MainChartBean()
    bean.burnList = sorted.map { it.totalBurn }.toMutableList()
    bean.durationList = sorted.map { it.totalDuration }.toMutableList()
    bean.countList = sorted.map { it.ropeCount }.toMutableList()
    bean.dateList = sorted.map { it.startDate }.toMutableList()
    return bean
}
