// Stand-in for the TopOn (AnyThink) ad SDK class com.anythink.rewardvideo.api.ATRewardVideoAd. No ad
// source is present: every load reports no fill, on the main thread, and no ad is ever ready to show.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private Map<String, Object> localExtra;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    /** Takes the SDK's multiple-loaded listener; the stand-in never loads, so it is not kept. */
    public void setAdMultipleLoadedListener(Object listener) {
    }

    /** Takes the SDK's app-download listener; the stand-in shows no ad, so it is not kept. */
    public void setAdDownloadListener(Object listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(AdError.noFill());
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
