package com.fenvatia.scale.library.pedometer.core;

import android.content.Context;
import android.content.Intent;

/**
 * Starts and stops the pedometer's sensor service ({@code pedometer.service.SensorService}): a
 * start carries the "start" action the service waits for, a stop ends the service, which saves
 * the steps counted so far.
 */
public class StepController {

    private static final String SENSOR_SERVICE = "com.fenvatia.scale.library.pedometer.service.SensorService";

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
        Intent intent = serviceIntent();
        intent.putExtra("action", "start");
        stepRunning = context.startService(intent) != null;
    }

    private Intent serviceIntent() {
        return new Intent().setClassName(context, SENSOR_SERVICE);
    }
}
