/*
 * Starts NotificationActivityV2 under Robolectric twice: once marked as not the task root, and
 * once with the shadow's default state. Each time it checks that setup leaves the activity
 * finishing.
 */
package com.fenvatia.haoqing.logic.ropeble.nrf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The upgrade notification's tap target: it closes itself, whether the app was running or not.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityV2Test {

    @Test
    public void aTapOnTheUpgradeNotificationLeavesNoBlankScreen() {
        ActivityController<NotificationActivityV2> running = Robolectric.buildActivity(NotificationActivityV2.class);
        // Not being the task root matches a tap while the app's other screens are already running
        // below this one.
        shadowOf(running.get()).setIsTaskRoot(false);
        assertTrue(running.setup().get().isFinishing());

        // A plain build matches a tap when nothing of the app was running.
        assertTrue(Robolectric.buildActivity(NotificationActivityV2.class).setup().get().isFinishing());
    }
}
