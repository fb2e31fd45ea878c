/*
 * Confirm dialog listener wrapping an action: confirm invokes the action, cancel calls
 * RopeAlertHelper.onDialogCancel instead.
 */
package com.fenvatia.scale.dralerex.main.train.mode

import com.fenvatia.scale.ui.dialog.ConfirmDialog2
import unnamed.RopeAlertHelper

class DialogCallback(
    private val action: () -> Unit
) : ConfirmDialog2.ConfirmDialogListener {

    override fun onCancel() {
        RopeAlertHelper.onDialogCancel()
    }

    override fun onConfirm() {
        action()
    }

}
