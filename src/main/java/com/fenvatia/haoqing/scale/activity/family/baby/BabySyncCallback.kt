/*
 * Receives the result of a baby-hold mode write and only logs it, picking the enter or exit
 * wording by comparing its type with the presenter's BABY_MODEL.
 */
package com.fenvatia.haoqing.scale.activity.family.baby

import app.ble.packet.BleUserCommands
import logging.Logger

class BabySyncCallback(private val type: Int, val presenter: BabyWeightPresenter) : BleUserCommands.UserSyncCommands.ResultCallback2 {
    override fun onError(message: String?) {
        Logger.info("scalebaby:${if (type == presenter.BABY_MODEL)"进入" else "退出"}抱婴模式失败")
    }

    override fun onSuccess() {
        Logger.info("scalebaby:${if (type == presenter.BABY_MODEL) "进入" else "退出"}抱婴模式成功 成功！")
    }

}
