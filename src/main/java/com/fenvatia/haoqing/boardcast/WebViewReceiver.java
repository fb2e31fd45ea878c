/*
 * Listens for the main-refresh broadcast and responds by calling onMainRefresh, which does nothing
 * here and can be overridden by a subclass. getIntentFilter supplies a matching filter for
 * registering an instance.
 */
package com.fenvatia.haoqing.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.date.StringUtil;

public class WebViewReceiver extends BroadcastReceiver {

    public static final String ACTION_MAIN_REFRESH = "com.fenvatia.scale.bbs.mainrefresh";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // hasValue checks the action before equals is called, so an intent with no action is
        // ignored.
        if (intent != null && StringUtil.hasValue(intent.getAction()) && intent.getAction().equals(ACTION_MAIN_REFRESH)) {
            onMainRefresh();
        }
    }

    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_MAIN_REFRESH);
        return filter;
    }

    public void onMainRefresh() {

    }

}
