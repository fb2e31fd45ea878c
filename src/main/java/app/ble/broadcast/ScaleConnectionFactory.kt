/*
 * Implements BleCall.Factory by wrapping each ScaleRequest in a new ScaleRealCall.
 */
package app.ble.broadcast

class ScaleConnectionFactory : BleCall.Factory {
    override fun create(request: ScaleRequest): BleCall {
        return ScaleRealCall(request)
    }
}
