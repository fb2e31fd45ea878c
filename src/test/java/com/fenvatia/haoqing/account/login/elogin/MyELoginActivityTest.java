/*
 * Checks that a failing register step on MyELoginActivity's registerCallback raises a toast with
 * the error text it was given, or with the elogin_error string when that text is empty.
 */
package com.fenvatia.haoqing.account.login.elogin;

import static org.junit.Assert.assertEquals;

import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** One-tap login: a failed register step shows the login manager's error, or the generic one when it gives none. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyELoginActivityTest {

    @Test
    public void aFailedRegisterStepShowsItsOwnErrorText() {
        // get() returns the activity without running its lifecycle, so the test reaches the
        // registerCallback field directly and never goes through the screen's setup.
        MyELoginActivity activity = Robolectric.buildActivity(MyELoginActivity.class).get();
        activity.registerCallback.onRegisterStep(null, "This number is already bound", 1);
        // Idling the main looper runs any task the callback posted, so a toast raised from such a
        // task exists before the latest toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("This number is already bound", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRegisterStepWithNoErrorShowsTheGenericError() {
        MyELoginActivity activity = Robolectric.buildActivity(MyELoginActivity.class).get();
        // The same failing call as the test above, but with an empty error string, so the generic
        // string must be chosen in its place.
        activity.registerCallback.onRegisterStep(null, "", 1);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.elogin_error), ShadowToast.getTextOfLatestToast());
    }
}
