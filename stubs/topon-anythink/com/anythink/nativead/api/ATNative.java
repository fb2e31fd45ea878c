// Stand-in for the TopOn (AnyThink) ad SDK class com.anythink.nativead.api.ATNative (native ad loader).
// No ad source is present: every request reports no fill, on the main thread, and no ad is ever ready.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;
    private ATAdSourceStatusListener sourceStatusListener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    /** Takes the SDK's multiple-loaded listener; the stand-in never loads, so it is not kept. */
    public void setAdMultipleLoadedListener(Object listener) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFail(AdError.noFill());
            }
        });
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
