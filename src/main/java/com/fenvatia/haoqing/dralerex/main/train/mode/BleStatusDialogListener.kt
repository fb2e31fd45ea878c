/*
 * Handles a Bluetooth status dialog. Both buttons clear the dialog first. Confirm then opens the
 * device connection screen with DateStateHolder.pendingDate, or finishes the activity when
 * weakContext is null.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

import app.rope2.DateStateHolder
import app.rope.train.RopeErrorDialogManager
import com.fenvatia.haoqing.dralerex.bridge.RopeBridgeConnectActivity
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog

/**
 * 蓝牙状态对话框按钮监听器
 * 确认时跳转设备连接页，无法获取上下文时关闭当前页
 */
class BleStatusDialogListener(
    private val activity: RopeV2TrainStartActivity
) : YmThemeColorDialog.ButtonListener {
    override fun onYesClick() {
        // The dialog is cleared before either branch, so it is gone whether navigation or finish
        // follows.
        RopeErrorDialogManager.clearDialog()
        activity.weakContext?.let {
            RopeBridgeConnectActivity.start(it, DateStateHolder.pendingDate)
        } ?: activity.finish()
    }

    override fun onNoClick() {
        RopeErrorDialogManager.clearDialog()
    }
}
