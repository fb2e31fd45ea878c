package app.device5;

/**
 * Told the outcome of {@link DeviceIdentity#reportIdentifier}; that call is retired and reports
 * nothing, so the callback has no member called.
 */
public interface IdentityCallback {
}
