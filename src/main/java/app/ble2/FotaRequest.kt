/*
 * Collects the settings for one firmware upgrade into an immutable request that can only be
 * created through its nested Builder. The builder takes the device address and file path up front
 * and keeps defaults for everything else. Each setter changes one value and returns the same
 * builder, so calls can be chained. build() copies the current values, so setter calls made
 * afterwards leave requests already built unchanged.
 */
package app.ble2

import android.bluetooth.BluetoothGattCharacteristic

class FotaRequest private constructor(
    val deviceMac: String,
    val filePath: String,
    val characteristic: BluetoothGattCharacteristic?,
    val callback: FotaCallback?,
    val timeoutSeconds: Long,
    val delayMillis: Long,
    val packetSize: Int,
    val fileVersion: Int,
    val hardwareVersion: Int
) {
    /**
     * Unset values fall back to a packet size of 50, a 120-second timeout, a 120 ms delay and
     * versions of 0, with a null callback and characteristic.
     */
    class Builder(private val deviceMac: String, private val filePath: String) {
        private var callback: FotaCallback? = null
        private var characteristic: BluetoothGattCharacteristic? = null
        private var hardwareVersion = 0x00
        private var fileVersion = 0x00
        private var packetSize = 50
        private var timeoutSeconds = 120L
        private var delayMillis = 120L


        /**
         * Arguments are positional, and adjacent Long or Int parameters would still compile if
         * swapped, so keep this order in step with the constructor.
         */
        fun build(): FotaRequest {
            return FotaRequest(
                deviceMac,
                filePath,
                characteristic,
                callback,
                timeoutSeconds,
                delayMillis, packetSize, fileVersion, hardwareVersion
            )
        }

        fun setCharacteristic(characteristic: BluetoothGattCharacteristic?): Builder {
            this.characteristic = characteristic
            return this
        }

        fun setCallback(callback: FotaCallback?): Builder {
            this.callback = callback
            return this
        }

        fun setDelayMillis(delayMillis: Long): Builder {
            this.delayMillis = delayMillis
            return this
        }

        fun setTimeoutSeconds(timeoutSeconds: Long): Builder {
            this.timeoutSeconds = timeoutSeconds
            return this
        }

        fun setPacketSize(packetSize: Int): Builder {
            this.packetSize = packetSize
            return this
        }

        fun setFileVersion(fileVersion: Int): Builder {
            this.fileVersion = fileVersion
            return this
        }

        fun setHardwareVersion(hardwareVersion: Int): Builder {
            this.hardwareVersion = hardwareVersion
            return this
        }
    }
}
