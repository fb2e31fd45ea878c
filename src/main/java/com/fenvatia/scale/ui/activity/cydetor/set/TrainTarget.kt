/*
 * Maps goal codes 0 to 2 onto training targets with display text.
 */
package com.fenvatia.scale.ui.activity.cydetor.set

enum class TrainTarget(val goal: Int, val targetDesc: String) {

    REDUCE_FAT(0, "减脂减重"),
    ADD_MUSCLE(1, "增肌塑形"),
    KEEP(2, "维持健康");

    companion object {
        @JvmStatic
        fun getTrainTarget(goal: Int): TrainTarget {
            for (target in values()) {
                if (target.goal == goal) {
                    return target
                }
            }
            // Any unmatched goal code, such as 3, resolves to REDUCE_FAT.
            return REDUCE_FAT
        }
    }
}
