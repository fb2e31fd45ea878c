/*
 * Serializable holder of the ad switch flag and the remaining ad views.
 */
package com.fenvatia.haoqing.bean

import java.io.Serializable

data class AdSettingBean(
    //广告开关 1开
    var switchOn: Int = 0,
    //remainingTimes  剩余可看广告次数
    var remainingTimes: Int = 0,
) : Serializable{

    /**
     * Only a switchOn of exactly 1 enables ads; any other value disables them.
     */
    fun isAdEnabled(): Boolean {
        return this.switchOn == 1
    }
}
