package taldalix.bluetooth

import io.reactivex.functions.Consumer

/**
 * The Boolean result is ignored. Connection state reaches callers through connectListeners
 * instead.
 */
class ConnectResultConsumer : Consumer<Boolean?> {
    override fun accept(result: Boolean?) {
        // The connection result is not used.
    }
}
