package com.fenvatia.haoqing.running.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import app.persistence.RunSettingCache;
import app.running.RunContext;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.running.activity.setting.RunSettingActivity;
import com.fenvatia.haoqing.running.client.SportClient;
import com.fenvatia.haoqing.running.service.SportBinder;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import jalderio.JaldeRioConfig;
import okhttp3.OkHttpClient;
import running.RunningConfig;

/**
 * Job 23, outdoor running: the running area is open only while the server's running_offline_config names a
 * closing time still ahead; without it (no server) the route opens nothing and says the area is offline; with
 * it the running home shows the server's closing notice; only a whole positive closing time counts. The settings
 * opened from the running home are saved for the user and close; the running user the main screen hands on before
 * the sport service is bound reaches the service.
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
    public void theRunningSettingsOpenedFromTheRunningHomeAreSavedForTheUserAndClose() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9123, "Gao");
        newProcessScreens();
        JaldeRioConfig.applyOfflineConfig(app, "{\"offlineTime\":" + (System.currentTimeMillis() / 1000 + 86400) + "}");
        // The server answers the settings' save; every other request fails.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("config/saveSetting.d")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        // The main screen, then the running home by its route, as the home card opens it.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        RunNavigator.openRunningMain(main);
        RunMainActivity run = Robolectric.buildActivity(RunMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        run.findViewById(R.id.run_set_setting_layout).performClick();
        Intent next = shadowOf(run).getNextStartedActivity();
        assertEquals(RunSettingActivity.class.getName(), next.getComponent().getClassName());
        RunSettingActivity settings = Robolectric.buildActivity(RunSettingActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        settings.autoStopSwitch.setChecked(true);
        settings.onBackPressed();
        for (int i = 0; i < 100 && !settings.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(settings.isFinishing());
        assertEquals(1, RunSettingCache.helper.loadRunSetting(app, 9123).getAutoStopStatus());
    }

    @Test
    public void theRunningUserHandedOnBeforeTheSportServiceIsBoundReachesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9124, "Gao");
        newProcessScreens();
        RunContext.setUserInfo(null);
        // The main screen hands the running user on at its start (reportSportData), before any run binds the service.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        Robolectric.buildActivity(NewMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // A run binds the sport service: its binder (SportService.onBind), handed on as SportManager's connection does.
        SportBinder binder = new SportBinder();
        SportClient.getInstance().bindService(binder, Robolectric.buildActivity(RunMainActivity.class).get());
        assertEquals(9124, RunContext.getUserInfo().getUserId());
        SportClient.getInstance().unbindService(binder);
    }

    /**
     * A new process: the screen list holds none of earlier tests' screens (a visitor's one stops the main screen's
     * hand-on), and no running screen has set the running module's user yet.
     */
    private static void newProcessScreens() {
        for (Activity stale : ActivityStack.getInstance().getActivities()) {
            ActivityStack.getInstance().removeActivity(stale);
        }
        RunningConfig.init(null, null);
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
