package taldalix.bluetooth

import gc0.g

/**
 * The Boolean result is ignored. Connection state reaches callers through connectListeners
 * instead.
 */
class ConnectResultConsumer : g<Boolean?> {
    override fun accept(result: Boolean?) {
        // The connection result is not used.
    }
}
