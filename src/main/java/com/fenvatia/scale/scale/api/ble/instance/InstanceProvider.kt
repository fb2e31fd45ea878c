package com.fenvatia.scale.scale.api.ble.instance

/**
 * Each call builds a new ScaleLocalBluetoothInstance; nothing is cached between calls.
 */
object InstanceProvider : () -> ScaleLocalBluetoothInstance {
    /**
     * Invoke instance.
     *
     * @return the instance
     */
    override fun invoke(): ScaleLocalBluetoothInstance = ScaleLocalBluetoothInstance()
}
