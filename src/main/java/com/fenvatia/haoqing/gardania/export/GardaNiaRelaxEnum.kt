/*
 * Enum of relax modes keyed by relaxType, with a lookup from the type.
 */
package com.fenvatia.haoqing.gardania.export

/**
 * 描述：放松模式
 */
enum class GardaNiaRelaxEnum(val relaxType: Int, val relaxDesc: String) {
    FREEDOM(1, "自由放松"),
    COURSE(2, "课程放松模式"),
    SMART_COURSE(3, "单机智能课程");

    companion object {
        fun findByRelaxType(relaxType: Int): GardaNiaRelaxEnum {
            return entries.find { it.relaxType == relaxType } ?: GardaNiaRelaxEnum.FREEDOM
        }
    }
}
