/*
 * Describes one menu entry whose numeric type can be checked against the fixed set of known type
 * codes kept in the companion.
 */
package com.fenvatia.haoqing.logic.bean.main.bean

import java.io.Serializable

/**
 * 多功能菜单
 */
data class MultifunctionMenuBean(
    var icon: String? = null,
    var
    name: String? = null,
    var type: Int? = null,
    var subscriptTxt1: String? = null,
    var subscriptTxt2: String? = null,
    var subscriptNum: Int = 0,
    var linkUrl: String? = null
) : Serializable {
    companion object {
       const val SLEEP_TYPE = 1
       const val REWARD_TYPE = 2 //打赏
       const val AI_RECOGNITION_TYPE = 3 //AI识别
       const val RECHARGE_TYPE = 4
       const val RECHARGE_TYPE_V2 = 5 //充值新需求
       const val JOGGING_TYPE=6
       const val PET_TYPE=7

        /**
         * Holds all seven type codes, one through seven.
         */
        private val VALID_TYPES: HashSet<Int> = hashSetOf(SLEEP_TYPE, REWARD_TYPE, AI_RECOGNITION_TYPE, RECHARGE_TYPE,RECHARGE_TYPE_V2,JOGGING_TYPE,PET_TYPE)

        /**
         * Returns the mutable set itself, not a copy.
         */
        fun getValidTypes() = VALID_TYPES
    }

}
