/*
 * Maps the integer goal-type codes 0, 1 and 2 to enum values with a display label, and uses NONE
 * with an empty label for anything else.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help

enum class NewTargetType(val targetType: Int, val targetTypeStr: String) {
    INCREASE(0, "增重"), REDUCE(1, "减重"), KEEP(2, "维持"), NONE(-1, "");

    companion object {

        /**
         * 根据targetType找枚举值，枚举值默认为NONE
         */
        @JvmStatic
        fun getNewTargetType(targetType: Int): NewTargetType {
            // Linear scan in declaration order returning the first match; -1 and unknown codes
            // both end at NONE.
            for (newTargetType in entries) {
                if (newTargetType.targetType == targetType) {
                    return newTargetType
                }
            }

            return NONE
        }
    }
}
