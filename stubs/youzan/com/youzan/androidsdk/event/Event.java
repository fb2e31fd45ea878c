// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.event;

import android.content.Context;

/** A message a store page posts to the app; subscribe() names the message type it handles. */
public abstract class Event {
    public abstract String subscribe();

    public abstract void call(Context context, String data);
}
