/*
 * Maps challenge activity status codes 1 to 3 to the descriptions not started, in progress and
 * ended.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean

enum class EnumChallengeActivityStatus(val value: Int,val desc: String) {
    UN_START(1, "未开始"),
    START(2,"进行中"),
    END(3, "已结束");

    companion object {
        /**
         * Checks every entry. A code with no match, such as 4, returns tmpDesc unchanged.
         */
        fun getDescByValue(value: Int): String {
            var tmpDesc = ""
            for (code in EnumChallengeActivityStatus.entries) {
                if (code.value == value) {
                    tmpDesc = code.desc
                }
            }
            return tmpDesc
        }
    }
}
