package com.fenvatia.scale.library.pedometer.core;

import android.content.Context;
import android.content.Intent;

import com.fenvatia.haoqing.running.service.SportStepService;

/**
 * Starts and stops the step-count service the program runs ({@link SportStepService}; the older
 * pedometer's own service is an older copy of it): a start makes the service count from the
 * current steps, a stop ends it.
 */
public class StepController {

    private static StepController instance;

    private final Context context;
    private boolean stepRunning;

    private StepController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StepController getInstance(Context context) {
        if (instance == null) {
            instance = new StepController(context);
        }
        return instance;
    }

    public boolean isStepRunning() {
        return stepRunning;
    }

    public void stopStep() {
        context.stopService(serviceIntent());
        stepRunning = false;
    }

    public void restartStep() {
        stepRunning = context.startService(serviceIntent()) != null;
    }

    private Intent serviceIntent() {
        return new Intent(context, SportStepService.class);
    }
}
