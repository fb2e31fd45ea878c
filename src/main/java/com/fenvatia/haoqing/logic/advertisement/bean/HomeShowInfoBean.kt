/*
 * Carries home-screen display settings: top bars for new and old users, two Int reminder switches
 * and an invite activity, all Serializable.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

data class HomeShowInfoBean(
    var newUserDays: Int = 0,
    var newUserTopBar: HomeTopBarBean? = null,
    var oldUserTopBar: HomeTopBarBean? = null,
    var dailyWeightRemindSwitch: Int = 0,
    var recordWeightRemindSwitch: Int = 0, // 记录体重提醒开关
    var inviteActivity: InviteActivityBean? = null,
) : Serializable
