/*
 * Answers the two buttons of a ConfirmDialog2. Both buttons dismiss the alert through
 * RopeAlertHelper first. Only confirming goes on to open RopeBridgeConnectActivity, passing the
 * page source taken from RopeV2MainActivityNew.
 */
package com.fenvatia.scale.dralerex.main.train.mode
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity

import com.fenvatia.haoqing.dralerex.bridge.RopeBridgeConnectActivity
import com.fenvatia.haoqing.dralerex.main.main.RopeV2MainActivityNew
import com.fenvatia.scale.ui.dialog.ConfirmDialog2
import unnamed.RopeAlertHelper

class ConnectDialogCallback(
    private val activity: RopeV2TrainStartActivity,
) : ConfirmDialog2.ConfirmDialogListener {
    override fun onCancel() {
        RopeAlertHelper.dismiss()
    }

    override fun onConfirm() {
        RopeAlertHelper.dismiss()
        // Without a context the connect page cannot be opened, so just close
        activity.context?.let { context ->
            RopeBridgeConnectActivity.start(context, RopeV2MainActivityNew.getPageSource())
        } ?: run {
            activity.finish()
        }
    }
}
