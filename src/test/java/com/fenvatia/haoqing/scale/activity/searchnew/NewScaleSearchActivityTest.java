package com.fenvatia.haoqing.scale.activity.searchnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ble.ScaleConnectDispatcher;
import com.fenvatia.ble.bean.BleResponse;

/**
 * Job 10, find and bind a scale (no scale here): when the phone's scanner refuses a scan as too frequent, the
 * search page shows the bind-failed page with that reason, and Retry takes it back to searching.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewScaleSearchActivityTest {

    @Test
    public void aRefusedScanShowsTheFailedPageAndRetrySearchesAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9010, "Li");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        ARouter.getInstance().build("/scale/activity/scalesearch").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<NewScaleSearchActivity> page = Robolectric.buildActivity(NewScaleSearchActivity.class, started).setup();
        NewScaleSearchActivity search = page.get();
        ShadowLooper.idleMainLooper();

        ScaleConnectDispatcher.Companion.getInstance().dispatchScanState(BleResponse.BleScannerCode.SCANTOOFREQUENTLY);
        ShadowLooper.idleMainLooper();
        assertNotNull(search.getFailFragment());
        assertEquals("\u626b\u63cf\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5",
                ((TextView) search.getFailFragment().getView().findViewById(R.id.scale_search_bind_fail_tips_tv)).getText().toString());

        search.getFailFragment().getView().findViewById(R.id.scale_search_bind_fail_retry_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(search.getFailFragment());
        // Leaving the page unregisters its scanner callbacks from the shared dispatcher.
        page.pause().stop().destroy();
    }
}
