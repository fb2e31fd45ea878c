/*
 * Maps level codes to training grades, each with a plank-duration description.
 */
package com.fenvatia.scale.ui.activity.cydetor.set

enum class TrainGrade(val level: Int, val levelName: String, val levelDesc: String) {
    NONE(-1, "", ""),
    JUNIOR(0, "初级", "平板支撑时长<1分钟"),
    MIDDLE(1, "中级", "平板支撑时长1~2分钟"),
    HIGH(2, "高级", "平板支撑时长>2分钟");

    companion object {
        @JvmStatic
        fun getTrainGrade(level: Int): TrainGrade {
            for (trainGrade in values()) {
                if (trainGrade.level == level) {
                    return trainGrade
                }
            }
            // Level -1 matches NONE, but any other unknown level, such as 5, returns JUNIOR.
            return JUNIOR
        }
    }
}
