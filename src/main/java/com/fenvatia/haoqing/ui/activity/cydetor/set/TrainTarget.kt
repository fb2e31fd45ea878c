/*
 * Enumerates training goals with numeric codes and display text, and the lookup maps a code back
 * to its goal.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set

enum class TrainTarget(val goal: Int, val targetDesc: String) {
// 目标选择界面 数据
    REDUCE_FAT(0, "减脂减重"),
    ADD_MUSCLE(1, "增肌塑形"),
    KEEP(2, "维持健康");


    companion object{

        /**
         * Any unknown code returns REDUCE_FAT.
         */
        @JvmStatic
        fun getTrainTarget(goal:Int) : TrainTarget {

            for (target in entries) {
                if (target.goal == goal) {
                    return target
                }
            }

            return REDUCE_FAT
        }
    }

}
