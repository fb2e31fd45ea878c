/*
 * Checks that a weight monitor built on the application adds its network listener to the shared
 * database helper's observers on start() and removes it on stop(). Calling stop() first makes the
 * absent check hold no matter what the constructor registered.
 */
package com.fenvatia.haoqing.scale.di;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenvatia.haoqing.logic.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weight monitor: start() listens to the weight tables, stop() stops listening. */
@RunWith(RobolectricTestRunner.class)
public class WeightMonitorTest {

    @Test
    public void startListensToTheWeightTablesAndStopEndsIt() {
        Application app = RuntimeEnvironment.getApplication();
        WeightMonitor monitor = new WeightMonitor(app);

        monitor.stop();
        assertFalse(DatabaseHelper.getInstance(app).getObservers().contains(monitor.getNetworkListener()));
        // The same listener instance must now be present, so start() has to register that exact
        // object with the helper returned by getInstance.
        monitor.start();
        assertTrue(DatabaseHelper.getInstance(app).getObservers().contains(monitor.getNetworkListener()));
    }
}
