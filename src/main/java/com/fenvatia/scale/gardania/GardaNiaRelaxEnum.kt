/*
 * Maps an integer relaxation-mode code to its mode and a fixed text label, with lookup falling
 * back to FREEDOM.
 */
package com.fenvatia.scale.gardania

enum class GardaNiaRelaxEnum(
    val relaxType: Int,
    val relaxDesc: String
) {

    FREEDOM(1, "自由放松"),
    COURSE(2, "课程放松模式"),
    SMART_COURSE(3, "单机智能课程");

    companion object {
        fun findByType(type: Int): GardaNiaRelaxEnum {
            for (item in GardaNiaRelaxEnum.values()) {
                if (item.relaxType == type) {
                    return item
                }
            }
            // An unmatched type, e.g. 0 or 4, yields FREEDOM.
            return FREEDOM
        }
    }
}
