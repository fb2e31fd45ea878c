/*
 * Receives the result of rewriting a user's profile on the scale after binding. Errors go to the
 * presenter's mail log, a null error is dropped, and success goes only to the general logger.
 */
package com.fenvatia.scale.scale.activity.weighting

import app.ble.packet.ScaleBleInstance

import logging.Logger

/**
 * 完成绑定回调
 */
class FinishBindCallback(private val presenter: ScaleWeighingPresenter) : ScaleBleInstance.Listeners.InstanceCallback {
    override fun onError(error: String?) {
        error?.let {
            presenter.mailLog.log("finishBind:重写用户信息异常 error!！！$it")
        }
    }

    override fun onSuccess() {
        Logger.log("", "重写用户信息成功")
    }
}
