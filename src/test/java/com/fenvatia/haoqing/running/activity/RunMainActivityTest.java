package com.fenvatia.haoqing.running.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.scale.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.locator.RunNavigator;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import jalderio.JaldeRioConfig;
import okhttp3.OkHttpClient;

/**
 * Job 23, outdoor running: the running area is open only while the server's running_offline_config names a
 * closing time still ahead; without it (no server) the route opens nothing and says the area is offline; with
 * it the running home shows the server's closing notice; only a whole positive closing time counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunMainActivityTest {

    private OkHttpClient shared;

    @Before
    public void noNetwork() {
        // No network: the program's shared client fails every call, no host is asked.
        shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void network() {
        HttpClientHolder.setHttpClient(shared);
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void withoutTheServersConfigTheRouteOpensNothingAndSaysOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9120, "Gao");
        JaldeRioConfig.resetOfflineConfig(app);
        RunNavigator.openRunningMain(app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.running_offline_toast_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void beforeTheClosingTimeTheHomeShowsTheServersNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9121, "Gao");
        long closes = System.currentTimeMillis() / 1000 + 86400;
        JaldeRioConfig.applyOfflineConfig(app, "{\"offlineTime\":" + closes + ",\"offlineText\":\"Running closes tomorrow\"}");

        RunNavigator.openRunningMain(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RunMainActivity.class.getName(), next.getComponent().getClassName());
        RunMainActivity run = Robolectric.buildActivity(RunMainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, run.findViewById(R.id.running_offline_notice).getVisibility());
        assertEquals("Running closes tomorrow", ((TextView) run.findViewById(R.id.running_offline_notice_text)).getText().toString());

        run.findViewById(R.id.running_offline_notice_close).performClick();
        assertEquals(View.GONE, run.findViewById(R.id.running_offline_notice).getVisibility());
    }

    @Test
    public void theConfigNeedsAWholePositiveTimeAndAPassedTimeClosesTheArea() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9122, "Gao");
        String fallback = app.getString(R.string.running_default_offline_text);
        long now = System.currentTimeMillis() / 1000;
        assertTrue(JaldeRioConfig.applyOfflineConfig(app, "{\"offlineTime\":" + (now + 60) + ",\"offlineText\":\" \"}"));
        assertTrue(JaldeRioConfig.isPending(app));
        assertEquals(fallback, JaldeRioConfig.getOfflineText(app));
        for (String refused : new String[]{"{\"offlineTime\":1.5}", "{\"offlineTime\":0}", "{\"offlineTime\":\"soon\"}", "not json", ""}) {
            assertFalse(refused, JaldeRioConfig.applyOfflineConfig(app, refused));
            assertFalse(refused, JaldeRioConfig.isPending(app) || JaldeRioConfig.isExpired(app));
        }
        JaldeRioConfig.applyOfflineConfig(app, "{\"offlineTime\":" + now + ",\"offlineText\":\"Closed\"}");
        assertTrue(JaldeRioConfig.isExpired(app));
        assertEquals("Closed", JaldeRioConfig.getOfflineText(app));
    }
}
