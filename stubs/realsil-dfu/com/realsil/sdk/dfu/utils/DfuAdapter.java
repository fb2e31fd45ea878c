// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback.
package com.realsil.sdk.dfu.utils;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.Throughput;

/** Base of the update adapters: holds the callback. */
public abstract class DfuAdapter {

    public static final int STATE_INIT_OK = 258;
    public static final int STATE_PREPARED = 527;
    public static final int STATE_DISCONNECTED = 4097;
    public static final int STATE_CONNECT_FAILED = 4098;

    /** Told about connection state, update progress and errors. All no-ops by default. */
    public abstract static class DfuHelperCallback {
        public void onStateChanged(int state) {
        }

        public void onProcessStateChanged(int state, Throughput throughput) {
        }

        public void onProgressChanged(DfuProgressInfo dfuProgressInfo) {
        }

        public void onError(int type, int code) {
        }
    }

    protected DfuHelperCallback callback;

    public boolean initialize(DfuHelperCallback callback) {
        this.callback = callback;
        if (callback != null) {
            callback.onStateChanged(STATE_INIT_OK);
        }
        return true;
    }

    public void abort() {
    }

    public void close() {
        callback = null;
    }
}
