/*
 * Passes system broadcasts to a step counter through two callbacks. Screen off and shutdown run
 * saveStep. The minute tick, date change and time change run checkNewDay. A flag guards register
 * and unregister, so repeated calls to either are harmless. The receiver always registers and
 * unregisters on the context given to the constructor; onReceive ignores the context it is handed.
 */
package com.fenvatia.haoqing.running.service.step;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * The system broadcasts the step counter reacts to: screen off and shutdown save the count, the
 * minute tick and date or time changes check whether a new day began.
 */
public class StepReceiver extends BroadcastReceiver {
    private final Context context;
    private final Runnable saveStep;
    private final Runnable checkNewDay;
    private boolean registered;

    public StepReceiver(Context context, Runnable saveStep, Runnable checkNewDay) {
        this.context = context;
        this.saveStep = saveStep;
        this.checkNewDay = checkNewDay;
    }

    /**
     * A second register call does nothing until unregister has run.
     */
    public void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        // Screen off and the minute tick reach only receivers registered in code, not ones
        // declared in the manifest, so this registration is what lets them arrive.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        registered = true;
    }

    public void unregister() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // flag is checked first.
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or null action runs neither callback. Any other action that gets past the
        // first test is one of the three time broadcasts.
        String action = intent == null ? null : intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action) || Intent.ACTION_SHUTDOWN.equals(action)) {
            saveStep.run();
        } else if (action != null) {
            checkNewDay.run();
        }
    }
}
