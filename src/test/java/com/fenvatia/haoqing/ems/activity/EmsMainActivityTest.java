package com.fenvatia.haoqing.ems.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ems.EmsUserInfo;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.home.EmsHomeFragment;
import com.fenvatia.haoqing.ems.activity.report.EmsReportFragment;
import com.fenvatia.haoqing.ems.export.EmsRouterKt;
import com.fenvatia.haoqing.ems.net.EmsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import app.util7.UserInfoUtil;
import okhttp3.OkHttpClient;

/** Job 30, EMS training device: the device center opens the EMS home for the signed-in user; its tabs switch between training and report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmsMainActivityTest {

    @Test
    public void opensForTheUserAndTheReportTabShowsTheReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9230, "Qian");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // As the device center does for an EMS group (PermissionResultListener): the user under "user", by route.
        Bundle extras = new Bundle();
        extras.putParcelable("user", UserInfoUtil.createEmsUser());
        EmsRouterKt.startEmsMainActivity(app, extras);
        Intent started = shadowOf(app).getNextStartedActivity();
        // No network: the device-config refresh the screen starts fails, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            EmsMainActivity ems = Robolectric.buildActivity(EmsMainActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals(9230, EmsConfig.getEmsUserInfo().getUserId());
            assertTrue(shown(ems) instanceof EmsHomeFragment);

            ems.findViewById(R.id.tab_ems_report_layout).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(shown(ems) instanceof EmsReportFragment);
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    private static Fragment shown(EmsMainActivity ems) {
        for (Fragment f : ems.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
