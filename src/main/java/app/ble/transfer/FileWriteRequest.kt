/*
 * Holds the settings for a file write, built only through the nested Builder because the
 * constructor is private. The Builder takes the device MAC, file path, retry count and file suffix
 * up front and keeps defaults for the rest unless they are changed. build copies the current
 * values into a new immutable request, so later Builder changes do not touch requests already
 * built.
 */
package app.ble.transfer

import app.ble2.FotaCallback

import android.bluetooth.BluetoothGattCharacteristic
import com.fenvatia.haoqing.gardania.ble.file.FileSuffixTypeEnum

class FileWriteRequest private constructor(
    val deviceMac: String,
    val filePath: String,
    val characteristic: BluetoothGattCharacteristic?,
    val gattTarget: FotaCallback?,
    val ackTimeout: Long,
    val chunkDelay: Long,
    val chunkSize: Int,
    val retryDelay: Long,
    val maxRetries: Int,
    val fileSuffix: FileSuffixTypeEnum
) {
    class Builder(val deviceMac: String, val filePath: String, val maxRetries: Int, val fileSuffix: FileSuffixTypeEnum) {
        var characteristic: BluetoothGattCharacteristic? = null

        var gattTarget: FotaCallback? = null

        /**
         * Each optional field is a public var, so it can be set directly as well as through the
         * chaining setters below.
         */
        var ackTimeout: Long = 120

        var chunkDelay: Long = 120

        var chunkSize: Int = 50

        var retryDelay: Long = 3

        fun build(): FileWriteRequest {
            return FileWriteRequest(deviceMac, filePath, characteristic, gattTarget, ackTimeout, chunkDelay, chunkSize, retryDelay, maxRetries, fileSuffix)
        }

        /**
         * Each setter returns this so calls can be chained before build. maxRetries and fileSuffix
         * have no setter and keep the values given to the Builder constructor.
         */
        fun setCharacteristic(characteristic: BluetoothGattCharacteristic?): Builder {
            this.characteristic = characteristic
            return this
        }

        fun setGattTarget(gattTarget: FotaCallback?): Builder {
            this.gattTarget = gattTarget
            return this
        }

        fun setChunkDelay(chunkDelay: Long): Builder {
            this.chunkDelay = chunkDelay
            return this
        }

        fun setChunkSize(chunkSize: Int): Builder {
            this.chunkSize = chunkSize
            return this
        }

        fun setRetryDelay(retryDelay: Long): Builder {
            this.retryDelay = retryDelay
            return this
        }

        fun setAckTimeout(ackTimeout: Long): Builder {
            this.ackTimeout = ackTimeout
            return this
        }
    }
}
