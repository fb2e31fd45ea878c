/*
 * Finishes the wrapped FenvatiaFotaActivity when the dialog reports confirm; cancelling leaves the
 * activity running.
 */
package com.fenvatia.scale.ui.activity.fota

import com.fenvatia.scale.ui.dialog.ConfirmDialog2

/**
 * 确认后结束当前activity
 *
 */

class FailureDialogFinisher(private val activity: FenvatiaFotaActivity) : ConfirmDialog2.ConfirmDialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        activity.finish()
    }
}
