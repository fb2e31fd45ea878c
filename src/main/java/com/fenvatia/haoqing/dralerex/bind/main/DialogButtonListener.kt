package com.fenvatia.haoqing.dralerex.bind.main

import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import app.rope.train.DeviceCheckUtils

class DialogButtonListener(private val activity: RopeV2CheckActivity) : YmThemeColorDialog.ButtonListener {
    override fun onYesClick() {
        // Reconnects the previous rope only if one is still bound. The activity closes either way,
        // and its onDestroy handles the unbound case.
        if (DeviceCheckUtils.isCurrentDeviceBound()) {
            RopeLocalBluetoothInstance.instance.reconnectLastDevice()
        }
        activity.finish()
    }

    override fun onNoClick() {
    }
}
