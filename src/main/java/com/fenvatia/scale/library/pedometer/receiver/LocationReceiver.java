/*
 * Base receiver for location broadcasts. createLocationFilter gives the two action strings a
 * subclass must register for, and onReceive sends a failure broadcast to the overridable
 * onLocationFailure hook.
 */
package com.fenvatia.scale.library.pedometer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

public abstract class LocationReceiver extends BroadcastReceiver {

    public static final String ACTION_LOCATION_CHANGE = "com.fenvatia.scale.location.change";
    public static final String ACTION_LOCATION_FAILURE = "com.fenvatia.scale.location.failure";

    public IntentFilter createLocationFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_LOCATION_CHANGE);
        intentFilter.addAction(ACTION_LOCATION_FAILURE);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, or one with a null or empty action, is dropped before any string
        // comparison.
        if (null != intent && !TextUtils.isEmpty(intent.getAction())) {
            if (ACTION_LOCATION_CHANGE.equals(intent.getAction())) {
                
            } else if (ACTION_LOCATION_FAILURE.equals(intent.getAction())) {
                onLocationFailure();
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react when a failure broadcast arrives.
     */
    public void onLocationFailure() {}

}
