package devicecheck

/**
 * State of the current scale from ScaleDeviceStateChecker.check; name is the nickname or product
 * name, hasMultiDevices whether more than one device is bound.
 */
interface ScaleDeviceCheck {
    /** A broadcast scale: no connection step follows. */
    fun onBroadcastScale(name: String, hasMultiDevices: Boolean)

    /** A Bluetooth scale, connected or not. */
    fun onScaleDetected(name: String, hasMultiDevices: Boolean)

    /** The Bluetooth scale is connected. */
    fun onBleScaleConnected(name: String, hasMultiDevices: Boolean)
}
