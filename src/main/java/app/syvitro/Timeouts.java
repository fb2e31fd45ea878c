/*
 * Connect and read timeouts, both 3000 milliseconds.
 */
package app.syvitro;

public final class Timeouts {
    public static final long CONNECT_TIMEOUT_MS = 3000L;
    public static final long READ_TIMEOUT_MS = 3000L;
}
