package devicecheck

/**
 * Result of PermissionChecker.check: exactly one callback, the first check that fails, or onPass
 * when all pass.
 */
interface PermissionCheck {
    /** No bound device, or the visitor account. */
    fun onNoDevice()

    fun onBluetoothOff()

    /** Location service off, or no location permission. */
    fun onLocationOff()

    fun onPass()
}
