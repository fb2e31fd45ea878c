package com.fenvatia.haoqing.ui.activity.newtarge.home

/**
 * Confirm-button callback of NewThemeTipDialog (and the cards that open it).
 */
fun interface ConfirmListener {
    fun onConfirm()
}

/**
 * Cancel-button callback of NewThemeTipDialog.
 */
fun interface CancelListener {
    fun cancel()
}
