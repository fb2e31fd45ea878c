/*
 * Base receiver that turns the step broadcasts sent by the sensor service into method calls.
 * createFilter gives the actions to register it with, and onReceive routes each action to a hook.
 * Subclasses must implement onStepChanged; the other hooks do nothing unless overridden.
 * ACTION_NOT_SUPPORT is in the filter but has no branch in onReceive, so it reaches no hook.
 */
package com.fenvatia.scale.library.pedometer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

/**
 * 计步变化监听
 */
public abstract class StepReceiver extends BroadcastReceiver {

    /**
     * These action strings must match those the service sends, or the broadcasts are never
     * delivered to this receiver.
     */
    public static final String ACTION_STEP_CHANGE = "com.fenvatia.scale.receiver.step.changestep";
    public static final String ACTION_LITTLE_TEN = "com.fenvatia.scale.receiver.step.littleten";
    public static final String ACTION_CACHE = "com.fenvatia.scale.receiver.step.cache";
    public static final String ACTION_NOT_SUPPORT = "com.fenvatia.scale.receiver.step.notsupport";

    /**
     * EXTRA_STEP_TOTAL, EXTRA_STEP_CHANGE and EXTRA_STEP_START_TIME go with ACTION_STEP_CHANGE.
     * EXTRA_STEP_COUNT goes with ACTION_CACHE.
     */
    public static final String EXTRA_STEP_TOTAL = "step_total";
    public static final String EXTRA_STEP_CHANGE = "step_change";
    public static final String EXTRA_STEP_COUNT = "step_count";
    public static final String EXTRA_STEP_START_TIME = "step_starttime";

    /**
     * The start and stop actions use a different prefix from the step actions, but they are
     * registered through the same filter.
     */
    public static final String ACTION_START_STEP = "com.fenvatia.scale.service.step.startstep";
    public static final String ACTION_STOP_STEP = "com.fenvatia.scale.service.step.stopstep";

    /**
     * Builds a new filter on each call covering all six actions. The caller registers this
     * receiver with it.
     */
    public IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_STEP_CHANGE);
        filter.addAction(ACTION_LITTLE_TEN);
        filter.addAction(ACTION_NOT_SUPPORT);
        filter.addAction(ACTION_CACHE);
        filter.addAction(ACTION_START_STEP);
        filter.addAction(ACTION_STOP_STEP);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an empty action is ignored, not treated as an error.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if (ACTION_STEP_CHANGE.equals(intent.getAction())) {
            // Missing extras default to 0, so a broadcast without them reports 0 steps rather than
            // failing. The start time is read as an int, matching how the service puts it.
            onStepChanged(intent.getIntExtra(EXTRA_STEP_TOTAL, 0),
                    intent.getIntExtra(EXTRA_STEP_CHANGE, 0), intent.getIntExtra(EXTRA_STEP_START_TIME, 0));
        } else if (ACTION_LITTLE_TEN.equals(intent.getAction())) {
            onLittleTen();
        } else if (ACTION_CACHE.equals(intent.getAction())) {
            // The cached count is the saved total that the service restores when it starts.
            onStepCache(intent.getIntExtra(EXTRA_STEP_COUNT, 0));
        } else if (ACTION_START_STEP.equals(intent.getAction())) {
            onStartStep();
        } else if (ACTION_STOP_STEP.equals(intent.getAction())) {
            onStopStep();
        }
    }

    /**
     * These default hooks are empty, so a subclass only overrides the ones it needs.
     */
    public void onStartStep() {

    }

    public void onStopStep() {

    }

    public void onStepCache(int stepCache) {

    }

    /**
     * 步数改变后回调
     *
     * @param totalStep  总计步数
     * @param stepChange 步数改变
     */
    public abstract void onStepChanged(int totalStep, int stepChange, int startTime);

    /**
     * Called for ACTION_LITTLE_TEN, which the service sends when its listener reports that event.
     */
    public void onLittleTen() {

    }
}
