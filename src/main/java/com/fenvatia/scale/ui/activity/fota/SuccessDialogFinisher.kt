/*
 * Confirm listener that calls finish on the given FenvatiaFotaActivity; cancel is an empty
 * override.
 */
package com.fenvatia.scale.ui.activity.fota

import com.fenvatia.scale.ui.dialog.ConfirmDialog2

/**
 * 确认后结束当前activity
 */

class SuccessDialogFinisher(private val activity: FenvatiaFotaActivity) : ConfirmDialog2.ConfirmDialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        activity.finish()
    }
}
