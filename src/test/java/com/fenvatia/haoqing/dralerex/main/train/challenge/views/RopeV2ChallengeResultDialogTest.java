/*
 * Opens the rope challenge's result dialog with no arguments in a Robolectric activity, taps its
 * button and checks that the dialog fragment has left the fragment manager.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.views;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The rope challenge's result dialog: its button closes it, also when it was given no record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RopeV2ChallengeResultDialogTest {

    @Test
    public void theButtonClosesADialogWithoutARecord() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit the dialog.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RopeV2ChallengeResultDialog.newInstance(null, null).show(page.getSupportFragmentManager(), "result");
        // show() commits the dialog as a queued transaction; idling the main looper runs it, so
        // findFragmentByTag can find the dialog.
        ShadowLooper.idleMainLooper();

        RopeV2ChallengeResultDialog dialog = (RopeV2ChallengeResultDialog) page.getSupportFragmentManager().findFragmentByTag("result");
        dialog.getVb().tvBelleLorButton.performClick();
        // Dismissal is queued as well; without this idle the tag would still resolve and
        // assertNull would fail.
        ShadowLooper.idleMainLooper();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("result"));
    }
}
