// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): the compression's callbacks.
package com.dormetia.photopicker.compress;

import java.util.ArrayList;

public final class CompressCallbacks {
    private CompressCallbacks() {
    }

    public interface OnCompressListener {
        void onSuccess(ArrayList<TImage> images);

        void onFail(ArrayList<TImage> images, String msg);
    }
}
