/*
 * Maps numeric challenge activity status codes to display labels and looks labels up by code.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.main.bean

enum class EnumChallengeActivityStatus(val value: Int, val desc: String) {
    UN_START(1, "未开始"),
    START(2, "进行中"),
    END(3, "已结束");


    companion object {
        fun getDescByValue(value: Int): String {
            // Codes matching no entry yield an empty string instead of throwing.
            return values().firstOrNull { it.value == value }?.desc ?: ""
        }
    }
}
