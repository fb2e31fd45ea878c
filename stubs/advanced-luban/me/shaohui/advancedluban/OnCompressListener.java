// Stand-in for the AdvancedLuban image compressor (me.shaohui.advancedluban), which no registry serves:
// the callbacks of one compression.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
