/*
 * Bridges a confirm dialog to a caller-supplied action: confirm runs it, cancel goes to
 * RopeAlertHelper.
 */
package com.fenvatia.scale.dralerex.main.train.mode

import com.fenvatia.scale.ui.dialog.ConfirmDialog2
import unnamed.RopeAlertHelper

class AltDialogCallback(
    private val action: () -> Unit
) : ConfirmDialog2.ConfirmDialogListener {

    override fun onCancel() {
        RopeAlertHelper.onDialogCancel()
    }

    override fun onConfirm() {
        action()
    }

}
