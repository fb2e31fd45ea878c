package com.fenvatia.haoqing.ui.activity.taldalix.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.taldalix.report.ReportFragment;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.config7.TaldaLixRouter;
import app.home2.HomeFragment;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Job 29, grip-strength trainer: its home opens by route on the training tab, and the report tab shows the report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaldalixHomeActivityTest {

    @Test
    public void opensOnTrainingAndTheReportTabShowsTheReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9240, "Wu");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        TaldaLixRouter.INSTANCE.openMain(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        // No network: the report's requests fail, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            TaldalixHomeActivity grip = Robolectric.buildActivity(TaldalixHomeActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(grip.currentFragment instanceof HomeFragment && grip.currentFragment.isVisible());

            grip.findViewById(R.id.tab_report_layout).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(grip.currentFragment instanceof ReportFragment && grip.currentFragment.isVisible());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
