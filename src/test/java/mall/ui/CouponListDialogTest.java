/*
 * Robolectric test that shows a failure CouponListDialog on a bare FragmentActivity. It checks
 * that the dismiss runnable the dialog posts on ActivityStack's handler is removed once the
 * activity is destroyed. That handler is shared, so a callback left on it would run after the page
 * is gone.
 */
package mall.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.ui.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The coupon result dialog: the failure state's auto-close does not outlive the page it was shown on.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponListDialogTest {

    @Test
    public void aPageClosedWithinTheFailureWaitLeavesNoAutoCloseBehind() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        CouponListDialog failure = CouponListDialog.newInstance(false, new ArrayList<>());
        failure.show(page.get().getSupportFragmentManager(), "receive");
        ShadowLooper.idleMainLooper();
        Handler handler = ActivityStack.getInstance().getHandler();
        // The failure state (first argument false, empty coupon list) posts its auto-close once
        // the show transaction has run.
        assertTrue(handler.hasCallbacks(failure.getDismissRunnable()));

        page.pause().stop().destroy();

        assertFalse(handler.hasCallbacks(failure.getDismissRunnable()));
    }
}
