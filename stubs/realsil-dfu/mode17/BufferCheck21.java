// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback. One of the SDK's transports
// (minified name), written from dfu.DfuTransportFactory, the one caller.
package mode17;

import android.content.Context;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.params.QcConfig;

import transport.Transport;
import transport.TransportCallback;

/** A transport that also keeps the update's factory-test settings. */
public class BufferCheck21 extends Transport {
    protected final QcConfig qcConfig;

    public BufferCheck21(Context context, DfuConfig dfuConfig, QcConfig qcConfig, TransportCallback callback) {
        super(context, dfuConfig, callback);
        this.qcConfig = qcConfig;
    }
}
