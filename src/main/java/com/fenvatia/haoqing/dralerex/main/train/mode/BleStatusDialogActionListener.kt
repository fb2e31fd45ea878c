/*
 * Wires a themed dialog's buttons: confirm runs the supplied callback, and cancel only clears the
 * dialog through RopeErrorDialogManager.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

import app.rope.train.RopeErrorDialogManager
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog

/**
 * 蓝牙状态对话框按钮监听器
 * 确认时执行传入的回调
 */
class BleStatusDialogActionListener(
    private val callback: () -> Unit
) : YmThemeColorDialog.ButtonListener {
    /**
     * Only the callback runs on this path; clearDialog is not called here.
     */
    override fun onYesClick() {
        callback.invoke()
    }

    override fun onNoClick() {
        RopeErrorDialogManager.clearDialog()
    }
}
