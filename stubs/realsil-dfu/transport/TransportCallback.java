// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback. The transports' callback type
// (minified name), written from dfu.DfuTransportFactory, the one caller.
package transport;

/** Receives a transport's events; the factory only hands it on. */
public interface TransportCallback {
}
