/*
 * Confirm listener that finishes the held FenvatiaFotaActivity; onCancel is an empty no-op, so the
 * screen stays open.
 */
package com.fenvatia.scale.ui.activity.fota

import com.fenvatia.scale.ui.dialog.ConfirmDialog2

/**
 * 确认后结束当前activity
 *
 */

class DisconnectDialogFinisher(private val activity: FenvatiaFotaActivity) : ConfirmDialog2.ConfirmDialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        activity.finish()
    }
}
