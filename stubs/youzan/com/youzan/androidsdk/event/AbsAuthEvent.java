// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.event;

import android.content.Context;

import org.json.JSONObject;

/** The page needs a signed-in buyer. */
public abstract class AbsAuthEvent extends Event {
    @Override
    public String subscribe() {
        return "getUserInfo";
    }

    @Override
    public void call(Context context, String data) {
        boolean fromFrontend = false;
        try {
            fromFrontend = new JSONObject(data).optBoolean("needLogin");
        } catch (Exception ignored) {
            // no payload: not asked by the page itself
        }
        call(context, fromFrontend);
    }

    public abstract void call(Context context, boolean isFromFrontend);
}
