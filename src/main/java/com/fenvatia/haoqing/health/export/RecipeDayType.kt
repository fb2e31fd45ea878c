/*
 * Maps integer codes 1 to 6 to diet day types with display names, and lookup by code falls back to
 * the normal day.
 */
package com.fenvatia.haoqing.health.export

/**
 * 饮食意向的日类型，包括正常日 无碳水日 高碳水日 断食日啦
 *
 */
enum class RecipeDayType(val dayType: Int, val dayName: String) {
    /**
     * 正常日
     */
    RECIPE_NORMAL_DAY_TYPE(1, "正常日"),

    /**
     * 断食日
     */
    RECIPE_FAST_DIET_DAY_TYPE(2, "断食日"),

    /**
     * 无碳日
     */
    RECIPE_NONE_CARB_DIET_DAY_TYPE(3, "无碳日"),

    /**
     * 低碳日
     */
    RECIPE_LOW_CARB_DIET_DAY_TYPE(4, "低碳日"),

    /**
     * 中碳日
     */
    RECIPE_MIDDLE_CARB_DIET_DAY_TYPE(5, "中碳日"),

    /**
     * 高碳日
     */
    RECIPE_HIGH_CARB_DIET_DAY_TYPE(6, "高碳日"),

    ;

    companion object {
        /**
         * Scans entries in declaration order. An unknown code such as 0 or 7 returns
         * RECIPE_NORMAL_DAY_TYPE, so the result is never null.
         */
        fun findByDayType(dayType: Int): RecipeDayType {
            entries.forEach {
                if (it.dayType == dayType)
                    return it
            }
            return RECIPE_NORMAL_DAY_TYPE
        }
    }
}
