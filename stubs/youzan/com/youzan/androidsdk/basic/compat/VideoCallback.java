// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.basic.compat;

/** Told true when a page's video goes full screen and false when it leaves it. */
public interface VideoCallback {
    void onVideoCallback(boolean fullscreen);
}
