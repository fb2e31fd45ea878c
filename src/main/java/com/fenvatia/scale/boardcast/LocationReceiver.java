/*
 * Dispatches location broadcasts to subclass callbacks. onReceive checks the intent action: a
 * change pulls the location extra and calls onLocationChanged, and a failure calls
 * onLocationFailure. createIntentFilter builds the filter matching both actions. Registering an
 * instance with that filter is what routes both broadcasts here.
 */
package com.fenvatia.scale.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.location.BDLocation;
import com.fenvatia.scale.service.LocationService;

public abstract class LocationReceiver extends BroadcastReceiver {
    public static final String ACTION_LOCATION_CHANGE = "com.fenvatia.scale.location.change";
    public static final String ACTION_LOCATION_FAILURE = "com.fenvatia.scale.location.failure";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_LOCATION_CHANGE.equals(intent.getAction())) {
            // The fix is read under the same extra key the location service writes it with, so
            // both sides must keep that key in step.
            BDLocation location = (BDLocation) intent.getExtras().get(LocationService.EXTRA_LOCATION);
            onLocationChanged(location);
        } else if (ACTION_LOCATION_FAILURE.equals(intent.getAction())){
            onLocationFailure();
        }
    }
    
    /**
     * Both the change and failure actions are added, so a receiver registered with this filter
     * receives change and failure broadcasts.
     */
    public IntentFilter createIntentFilter(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_LOCATION_CHANGE);
        filter.addAction(ACTION_LOCATION_FAILURE);
        return filter;
    }
    
    public abstract void onLocationChanged(BDLocation location);
    
    /**
     * Empty by default, so a subclass that only overrides onLocationChanged ignores failures.
     */
    public void onLocationFailure(){
        
    }
}
