/*
 * Holds what a scale scan needs: the target mac, an optional name and three optional listeners,
 * all set through Builder.
 */
package app.ble.broadcast

class ScaleRequest private constructor(
    val deviceMac: String?,
    val deviceName: String?,
    val callback: BleScanCallback?,
    val options: BleScanListener?,
    val settings: BindCheckCallback?
) {
    /**
     * The mac is required here and is never null, but it may be empty, which ScaleRealCall treats
     * as free search mode.
     */
    class Builder(private val deviceMac: String) {
        private var callback: BleScanCallback? = null
        private var deviceName: String? = null
        private var options: BleScanListener? = null
        private var settings: BindCheckCallback? = null

        fun build() = ScaleRequest(
            deviceMac = deviceMac,
            deviceName = deviceName,
            callback = callback,
            options = options,
            settings = settings
        )

        /**
         * Each setter returns the same Builder for chaining; any field never set stays null in the
         * built request.
         */
        fun callback(callback: BleScanCallback?) = apply {
            this.callback = callback
        }

        fun options(options: BleScanListener?) = apply {
            this.options = options
        }

        fun settings(settings: BindCheckCallback?) = apply {
            this.settings = settings
        }

        fun deviceName(deviceName: String?) = apply {
            this.deviceName = deviceName
        }

    }
}
