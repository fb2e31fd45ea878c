// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback. The base of the SDK's transports
// (minified name), written from dfu.DfuTransportFactory, the one caller.
package transport;

import android.content.Context;

import com.realsil.sdk.dfu.model.DfuConfig;

/** One way of moving a firmware image to the device, for the update settings it was made with. */
public abstract class Transport {
    protected final Context context;
    protected final DfuConfig dfuConfig;
    protected final TransportCallback callback;

    protected Transport(Context context, DfuConfig dfuConfig, TransportCallback callback) {
        this.context = context;
        this.dfuConfig = dfuConfig;
        this.callback = callback;
    }
}
