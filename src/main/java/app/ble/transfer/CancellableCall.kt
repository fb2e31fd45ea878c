package app.ble.transfer

/**
 * A file transfer to a device that runs once (execute), can be stopped (cancel) and copied for a
 * new attempt (clone); Factory makes one for a request. Written for the build from its callers,
 * FileSendCall and RequestHandlerFactory.
 */
interface CancellableCall {
    fun execute()

    fun cancel()

    fun clone(): CancellableCall

    interface Factory {
        fun create(request: FileWriteRequest): CancellableCall
    }
}
