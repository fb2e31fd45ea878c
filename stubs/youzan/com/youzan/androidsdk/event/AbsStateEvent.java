// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.event;

import android.content.Context;

/** The page is ready. */
public abstract class AbsStateEvent extends Event {
    @Override
    public String subscribe() {
        return "webReady";
    }

    @Override
    public void call(Context context, String data) {
        call(context);
    }

    public abstract void call(Context context);
}
