// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback. One of the SDK's transports
// (minified name), written from dfu.DfuTransportFactory, the one caller.
package mode20;

import android.content.Context;

import com.realsil.sdk.dfu.model.DfuConfig;

import transport.Transport;
import transport.TransportCallback;

public class Transport20Default extends Transport {
    public Transport20Default(Context context, DfuConfig dfuConfig, TransportCallback callback) {
        super(context, dfuConfig, callback);
    }
}
