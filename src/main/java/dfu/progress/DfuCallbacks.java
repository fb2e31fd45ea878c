/*
 * Listener base for percent, progress and throughput reports per address; each method defaults to
 * an empty body.
 */
package dfu.progress;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.Throughput;

public abstract class DfuCallbacks {

    public void onPercentChanged(String address, int percent) {
    }

    public void onProgress(String address, DfuProgressInfo progressInfo) {
    }

    public void onThroughput(String address, int currentIndex, Throughput throughput) {
    }
}
