/*
 * Factory that wraps each FileWriteRequest in a new FileSendCall, returned as a CancellableCall.
 */
package app.ble.transfer

class RequestHandlerFactory : CancellableCall.Factory {
    override fun create(request: FileWriteRequest): CancellableCall {
        return FileSendCall(request)
    }
}
