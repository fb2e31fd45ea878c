/*
 * Shows TrainMoreDialog over a bare FragmentActivity with the exit row asked for, and checks that
 * the row is visible.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The training plan's more dialog: the exit row shows when the caller asks for it. */
@RunWith(RobolectricTestRunner.class)
public class TrainMoreDialogTest {

    @Test
    public void showExitTrueShowsTheExitRow() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrainMoreDialog dialog = new TrainMoreDialog();
        // The flag is set before showDialog, so it is in place by the time the dialog's view is
        // created.
        dialog.setShowExit(true);
        dialog.showDialog(page.getSupportFragmentManager().beginTransaction());
        // A fragment transaction commits asynchronously; idling the main looper runs it, so
        // getView returns the dialog's view.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.tv_exit).getVisibility());
    }
}
