package app.ble.broadcast

/**
 * Asked by the scale dispatcher before it connects to a scale found while binding: false stops the
 * bind (e.g. after a time-out or once binding has finished).
 */
interface BindCheckCallback {
    fun shouldContinue(): Boolean
}
