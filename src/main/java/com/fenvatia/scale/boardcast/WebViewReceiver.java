/*
 * Base receiver that turns the ACTION_MAIN_REFRESH broadcast into a call to onRefresh, which is
 * empty here and meant to be overridden by subclasses. createIntentFilter supplies the matching
 * filter for registering an instance.
 */
package com.fenvatia.scale.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.utils.common.StringUtils;

public class WebViewReceiver extends BroadcastReceiver {

    public static final String ACTION_MAIN_REFRESH = "com.fenvatia.scale.bbs.mainrefresh";


    /**
     * Returns a new filter on each call that matches only the refresh action.
     */
    public IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_MAIN_REFRESH);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Null intents, empty actions and any other action are ignored.
        if (intent != null
                &&
                StringUtils.isNotEmpty(intent.getAction())) {
            if (intent.getAction().equals(ACTION_MAIN_REFRESH)) {
                onRefresh();
            }
        }

    }

    // 由子类重写以处理刷新
    public void onRefresh() {

    }

}
