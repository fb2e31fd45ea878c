/*
 * Reports whether a connection is currently established, as a single query.
 */
package app.ble.broadcast;

public interface ConnectionState {
    boolean isConnected();
}
