/*
 * Maps the client's integer target-type codes to enum constants, with NONE as the fallback.
 */
package com.fenvatia.scale.ui.activity.newtarge.help

/**
 * 功能描述: 客户端的目标类型
 */
enum class NewTargetType(val targetType: Int, val targetTypeStr: String) {
    INCREASE(0, "增重"),
    REDUCE(1, "减重"),
    KEEP(2, "维持"),
    NONE(-1, "")
    ;

    companion object {
        /**
         * Linear scan over values; a code matching no constant, such as 5, returns NONE instead of
         * throwing.
         */
        @JvmStatic
        fun getNewTargetType(targetType: Int): NewTargetType {
            NewTargetType.values().forEach {
                if (it.targetType == targetType) {
                    return it
                }
            }
            return NewTargetType.NONE
        }
    }
}
