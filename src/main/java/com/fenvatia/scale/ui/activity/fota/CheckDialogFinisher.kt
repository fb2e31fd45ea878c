/*
 * Listener that finishes the passed FenvatiaFotaActivity on confirm and does nothing on cancel.
 */
package com.fenvatia.scale.ui.activity.fota

import com.fenvatia.scale.ui.dialog.ConfirmDialog2

/**
 * 确认后结束当前activity
 */

class CheckDialogFinisher(private val activity: FenvatiaFotaActivity) : ConfirmDialog2.ConfirmDialogListener {
    override fun onConfirm() {
        activity.finish()
    }

    override fun onCancel() {
    }
}
