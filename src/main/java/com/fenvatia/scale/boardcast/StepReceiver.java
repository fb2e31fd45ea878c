/*
 * Base receiver for step-count broadcasts. onReceive reads each intent's action and int extras and
 * calls one of three hooks, and createIntentFilter builds the filter to register it with.
 * Subclasses must implement onStepChanged; onStepCache and onNotSupport do nothing unless
 * overridden.
 */
package com.fenvatia.scale.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class StepReceiver extends BroadcastReceiver {
    public static final String ACTION_CHANGE_STEP = "com.fenvatia.scale.receiver.step.changestep";
    public static final String ACTION_LITTLE_TEN = "com.fenvatia.scale.receiver.step.littleten";
    public static final String ACTION_CACHE = "com.fenvatia.scale.receiver.step.cache";
    public static final String ACTION_NOT_SUPPORT = "com.fenvatia.scale.receiver.step.notsupport";

    public static final String EXTRA_STEP_TOTAL = "step_total";
    public static final String EXTRA_STEP_CHANGE = "step_change";
    public static final String EXTRA_STEP_COUNT = "step_count";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an unmatched action is ignored. A missing extra reads as 0, so a change
        // broadcast without extras reports total 0 and change 0.
        if (intent != null) {
            if (ACTION_CHANGE_STEP.equals(intent.getAction())) {
                onStepChanged(intent.getIntExtra(EXTRA_STEP_TOTAL, 0), intent.getIntExtra(EXTRA_STEP_CHANGE, 0));
            } else if (ACTION_CACHE.equals(intent.getAction())) {
                onStepCache(intent.getIntExtra(EXTRA_STEP_COUNT, 0));
            } else if (ACTION_NOT_SUPPORT.equals(intent.getAction())) {
                onNotSupport();
            }
        }
    }

    /**
     * The filter also admits LITTLE_TEN and NOT_SUPPORT, but onReceive acts only on CHANGE_STEP,
     * CACHE and NOT_SUPPORT and drops every other action.
     */
    public IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CHANGE_STEP);
        filter.addAction(ACTION_LITTLE_TEN);
        filter.addAction(ACTION_NOT_SUPPORT);
        filter.addAction(ACTION_CACHE);
        return filter;
    }

    /**
     * Receives the EXTRA_STEP_COUNT value of a cache broadcast and does nothing by default.
     */
    public void onStepCache(int totalStep) {

    }

    /**
     * Receives EXTRA_STEP_TOTAL and EXTRA_STEP_CHANGE from a change broadcast.
     */
    public abstract void onStepChanged(int totalStep, int changeStep);

    public void onNotSupport() {

    }
}
