package app.dialog2

/** Called when a dialog's confirm (or second confirm) button is pressed. */
fun interface ConfirmCallback {
    fun onConfirm()
}

/** Called when a dialog is cancelled by its cancel button or close icon. */
fun interface CancelCallback {
    fun cancel()
}

/** Called with the state of a dialog's tip check box when the dialog is confirmed. */
fun interface CheckCallback {
    fun onCheckChanged(checked: Boolean)
}
