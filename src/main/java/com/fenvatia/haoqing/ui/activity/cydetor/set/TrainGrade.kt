/*
 * Lists training grades keyed by level, with names and plank-duration descriptions; NONE uses
 * level -1 and empty text.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set

enum class TrainGrade(val level: Int, val levelName: String, val levelDesc: String) {
    NONE(-1, "", ""),
    JUNIOR(0, "初级", "平板支撑时长<1分钟"),
    MIDDLE(1, "中级", "平板支撑时长1~2分钟"),
    HIGH(2, "高级", "平板支撑时长>2分钟");


    companion object {

        @JvmStatic
        fun getTrainGrade(level: Int): TrainGrade {
            for (grade in entries) {
                if (grade.level == level) {
                    return grade
                }
            }

            return JUNIOR
        }
    }
}
