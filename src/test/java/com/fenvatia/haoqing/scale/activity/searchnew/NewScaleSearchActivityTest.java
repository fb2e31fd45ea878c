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

import java.io.IOException;

import app.dialog.WeightChangeConfirmDialog;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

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
 * search page shows the bind-failed page with that reason, and Retry takes it back to searching; a weighing from a
 * new broadcast scale, confirmed as the user's, asks to bind it, and offline the failed page says there is no network.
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

    @Test
    public void aWeighingOnANewScaleConfirmedAsTheUserAsksToBindAndOfflineShowsTheFailedPage() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9025, "Li");
            shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
            ARouter.getInstance().build("/scale/activity/scalesearch").navigation(app);
            ActivityController<NewScaleSearchActivity> page =
                    Robolectric.buildActivity(NewScaleSearchActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            NewScaleSearchActivity search = page.get();
            ShadowLooper.idleMainLooper();

            // A broadcast scale's advertisement: a live reading (flag 1), then the final 70.00 kg (flag 3).
            String head = "000000000000000000000000000000" + "0A30" + "0000";
            ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:01", head + "01" + "1B58" + "0000");
            ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:01", head + "03" + "1B58" + "0000");
            ShadowLooper.idleMainLooper();

            // 70 kg is far from the user's (unset) base weight, so the page asks whether it was them.
            WeightChangeConfirmDialog isItYou = (WeightChangeConfirmDialog)
                    search.getSupportFragmentManager().findFragmentByTag("mBindIntelligentPopup");
            isItYou.getView().findViewById(R.id.tv_confirm).performClick();
            for (int i = 0; i < 100 && search.getFailFragment() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull(search.getFailFragment());
            assertEquals(search.getString(R.string.not_network),
                    ((TextView) search.getFailFragment().getView().findViewById(R.id.scale_search_bind_fail_tips_tv)).getText().toString());
            page.pause().stop().destroy();
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
