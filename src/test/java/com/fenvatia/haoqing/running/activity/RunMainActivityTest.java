package com.fenvatia.haoqing.running.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.amap.api.location.AMapLocation;
import com.fenvatia.haoqing.running.activity.runfinish.RunFinishActivity;
import com.fenvatia.haoqing.running.activity.share.RunShareCardView;
import org.json.JSONObject;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import android.location.LocationManager;
import com.fenvatia.haoqing.logic.appImage.oss.OssManager;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.service.SportService;
import app.date.AesCipher;
import app.running.RunningServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import running.GpsFileManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import app.persistence.RunTargetCache;
import com.fenvatia.haoqing.running.activity.target.RunTargetActivity;
import app.running.RunContext;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.running.activity.run.lock.RunningLockActivity;
import com.fenvatia.haoqing.running.activity.setting.RunSettingActivity;
import com.fenvatia.haoqing.ui.view.ColorArcProgressBar;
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
 * Outdoor running: the running area is open only while the server's running_offline_config names a
 * closing time still ahead; without it (no server) the route opens nothing and says the area is offline; with
 * it the running home shows the server's closing notice; only a whole positive closing time counts. The settings
 * opened from the running home are saved for the user and close; the running user the main screen hands on before
 * the sport service is bound reaches the service. A run started from the running home, fed location fixes and
 * finished with the stop button, uploads its GPS track (encrypted with the GPS key) and its record, and opens its
 * report with the id the server gave it, which opens; the report's share card shows the route when private and the
 * map otherwise. The running page, and the lock page a run opens when the screen
 * comes on over the keyguard, place the trophy at the end of the progress arc; a tap after a swipe to the left leaves
 * the lock page open. A target picked on the target page the running home opens is saved and starts a run with that
 * target; a tab of the target page switches to its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunMainActivityTest {

    private OkHttpClient shared;
    /** The running page and sport service of a run a test starts, and the program's clock. */
    private ActivityController<RunningPageActivity> page;
    private ServiceController<SportService> service;
    private final TestScheduler clock = new TestScheduler();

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
        RxJavaPlugins.reset();
        if (page != null) {
            page.pause().stop().destroy();
            service.destroy();
        }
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

    @Test
    public void aRunStartedFromTheRunningHomeFinishesAndReachesItsUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9125, "Gao");
        String key = ClientConfigJNI.getServiceGpsEncryptKey(app);
        // The server also gives the GPS bucket's credentials (encrypted with the GPS key, as the loader decrypts them)
        // and takes the run's record.
        String credentials = AesCipher.encrypt(app, key, "{\"accessKeyId\":\"id\",\"accessKeySecret\":\"secret\",\"securityToken\":\"token\",\"expiration\":\"2099-01-01T00:00:00Z\"}");
        List<String> records = new CopyOnWriteArrayList<>();
        // The GPS bucket answers the track's upload in-process.
        List<byte[]> tracks = new CopyOnWriteArrayList<>();
        java.lang.reflect.Field ossManager = GpsFileManager.class.getDeclaredField("ossManager");
        ossManager.setAccessible(true);
        OssManager bucket = (OssManager) ossManager.get(GpsFileManager.getInstance());
        bucket.clientConfig.setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            okio.Buffer sent = new okio.Buffer();
            chain.request().body().writeTo(sent);
            tracks.add(sent.readByteArray());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("ETag", "\"e\"").header("x-oss-request-id", "r")
                    .body(ResponseBody.create("", MediaType.get("application/xml"))).build();
        }).build());
        try {
            RunningPageActivity running = startRun(app, 9125, "{\"autoStopStatus\":0}", request -> {
                String path = request.url().encodedPath();
                if (path.endsWith("get-ossAccessInfo.json")) {
                    return "{\"result\":{\"code\":0},\"data\":\"" + credentials + "\"}";
                } else if (path.endsWith("data/save.d")) {
                    okio.Buffer sent = new okio.Buffer();
                    request.body().writeTo(sent);
                    records.add(sent.readUtf8());
                    return "{\"result\":{\"code\":0},\"data\":{\"id\":4711}}";
                }
                return null;
            });
            assertTrue(RunningServer.getInstance().isRunning());
            // The location SDK's fixes, handed to the program's AMapLocationListener (RunningServer) as the SDK hands
            // them (the served SDK can't locate on the JVM): a straight 140 m northwards, one fix every 20 s.
            for (int i = 0; i < 8; i++) {
                AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
                fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
                fix.setLatitude(31.2300 + i * 0.0002);
                fix.setLongitude(121.4700);
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                RunningServer.getInstance().onLocationChanged(fix);
                idle(clock, 20);
            }
            // Pause, then hold the stop button until its ring is full, as the user finishes a run.
            running.findViewById(R.id.run_running_pause_layout).performClick();
            idle(clock, 1);
            View stop = running.findViewById(R.id.run_running_stop_layout);
            long now = SystemClock.uptimeMillis();
            stop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            idle(clock, 2);
            stop.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 1, 1, 0));
            Intent finish = null;
            for (int i = 0; i < 100 && finish == null; i++) {
                Thread.sleep(50);
                idle(clock, 1);
                finish = shadowOf(running).getNextStartedActivity();
            }
            // The track went to the GPS bucket encrypted with the GPS key, and the record to the server with it.
            assertEquals(1, tracks.size());
            String track = AesCipher.decrypt(app, key, new String(tracks.get(0)));
            assertTrue(track, track.contains("31.2314"));
            assertEquals(1, records.size());
            Map<String, String> form = new HashMap<>();
            for (String field : records.get(0).split("&")) {
                String[] pair = field.split("=", 2);
                form.put(pair[0], URLDecoder.decode(pair.length > 1 ? pair[1] : "", "UTF-8"));
            }
            JSONObject record = new JSONObject(form.get("runningRecordJson"));
            assertEquals(9125, record.getInt("userId"));
            assertTrue(form.get("runningRecordJson"), record.getDouble("distance") > 100);
            assertFalse(form.get("locationsUrl").isEmpty());
            // The server's answer opens the run's report with the id it gave the record.
            assertEquals(RunFinishActivity.class.getName(), finish.getComponent().getClassName());
            assertEquals(4711, finish.getIntExtra("runId", 0));
            // The report opens on that id, its page see-through over the run's map.
            RunFinishActivity report = Robolectric.buildActivity(RunFinishActivity.class, finish).setup().get();
            idle(clock, 1);
            assertEquals(0, report.scrollView.getBackground().getAlpha());
        } finally {
            bucket.clientConfig.setOkHttpClient(null);
        }
    }

    @Test
    public void theReportsShareCardShowsTheRouteWhenPrivateAndTheMapOtherwise() throws Exception {
        Activity report = Robolectric.buildActivity(Activity.class).setup().get();
        RunShareCardView card = new RunShareCardView(report);
        card.setPrivateMode(true);
        assertEquals(View.VISIBLE, card.privateMapView.getVisibility());
        assertEquals(View.GONE, card.normalMapView.getVisibility());
        card.setPrivateMode(false);
        assertEquals(View.GONE, card.privateMapView.getVisibility());
        assertEquals(View.VISIBLE, card.normalMapView.getVisibility());
    }

    @Test
    public void aRunStartedFromTheRunningHomeShowsItsTrophyAtTheArcsEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9126, "Gao");
        RunningPageActivity running = startRun(app, 9126, "{\"autoStopStatus\":0}", request -> null);
        assertTrophyAtTheArcsEnd(running);
    }

    @Test
    public void theLockPageARunOpensWhenTheScreenComesOnShowsItsTrophyAtTheArcsEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9127, "Gao");
        startRun(app, 9127, "{\"autoStopStatus\":0,\"showAtLockScreen\":1}", request -> null);
        // The screen comes on over the keyguard during the run.
        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(clock, 1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RunningLockActivity.class.getName(), next.getComponent().getClassName());
        RunningLockActivity lock = Robolectric.buildActivity(RunningLockActivity.class, next).setup().get();
        idle(clock, 1);
        assertTrophyAtTheArcsEnd(lock);
    }

    @Test
    public void aTapAfterASwipeToTheLeftLeavesTheLockPageOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9130, "Gao");
        startRun(app, 9130, "{\"autoStopStatus\":0,\"showAtLockScreen\":1}", request -> null);
        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(clock, 1);
        RunningLockActivity lock = Robolectric.buildActivity(RunningLockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle(clock, 1);
        // The user swipes 150 px to the left, which leaves the page open, then taps the screen further left.
        long now = SystemClock.uptimeMillis();
        lock.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 400, 0));
        lock.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 150, 400, 0));
        lock.onTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 150, 400, 0));
        lock.onTouchEvent(MotionEvent.obtain(now + 1000, now + 1000, MotionEvent.ACTION_DOWN, 20, 400, 0));
        lock.onTouchEvent(MotionEvent.obtain(now + 1000, now + 1100, MotionEvent.ACTION_UP, 20, 400, 0));
        assertFalse(lock.isFinishing());
    }

    @Test
    public void aTargetPickedOnTheTargetPageStartsARunWithThatTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9128, "Gao");
        RunMainActivity home = openHome(app, 9128, "{\"autoStopStatus\":0}", request -> null);
        home.findViewById(R.id.run_set_target_layout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RunTargetActivity.class.getName(), next.getComponent().getClassName());
        RunTargetActivity targets = Robolectric.buildActivity(RunTargetActivity.class, next).setup().get();
        idle(clock, 1);
        // On the distance page (the first), the user picks 5 km and taps "save and go".
        View distance = targets.fragments.get(0).getView();
        distance.findViewById(R.id.run_target_rb2).performClick();
        distance.findViewById(R.id.run_target_saveandgo_btn).performClick();
        RunningPageActivity running = runningPage(app, targets);
        assertEquals("5", RunTargetCache.helper.getTarget(app, 9128, 0));
        assertEquals(String.format(app.getString(R.string.run_target_model_text), "5", app.getString(R.string.km)),
                ((TextView) running.findViewById(R.id.running_target_state_tv)).getText().toString());
    }

    @Test
    public void aTabOfTheTargetPageSwitchesToItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9129, "Gao");
        RunMainActivity home = openHome(app, 9129, "{\"autoStopStatus\":0}", request -> null);
        home.findViewById(R.id.run_set_target_layout).performClick();
        RunTargetActivity targets = Robolectric.buildActivity(RunTargetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle(clock, 1);
        // The tab row, a tab for each page (distance, time, calories); the user taps the third.
        ViewGroup tabs = targets.findViewById(R.id.run_target_tab_layout);
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(2).performClick();
        idle(clock, 1);
        assertEquals(2, targets.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.run_target_tab_name2), ((TextView) tabs.getChildAt(2).findViewById(R.id.run_target_tab_name)).getText().toString());
        assertEquals(View.VISIBLE, tabs.getChildAt(2).findViewById(R.id.run_target_tab_index).getVisibility());
        assertEquals(View.GONE, tabs.getChildAt(0).findViewById(R.id.run_target_tab_index).getVisibility());
    }

    /** The page placed its trophy (400 ms in) at the bottom right of its arc, 10 dp in from the arc's end. */
    private static void assertTrophyAtTheArcsEnd(Activity page) {
        View trophy = page.findViewById(R.id.running_trophy_img);
        ColorArcProgressBar arc = page.findViewById(R.id.running_arc_pb);
        int[] at = new int[2];
        trophy.getLocationInWindow(at);
        assertEquals(arc.getRight() - (int) arc.getMargin() - 20, at[0] + trophy.getWidth());
    }

    /** The server's answer to a request, or null for one it fails. */
    private interface Server {
        String answer(okhttp3.Request request) throws IOException;
    }

    /**
     * A run started from the running home, reached from the main screen: the server gives the home's data, the user's
     * running settings ({@code settings}) and what {@code more} answers; the sport service is the one the system
     * creates for the program's start and bind. Returns the running page, its countdown over and the run started.
     */
    private RunningPageActivity startRun(Application app, int userId, String settings, Server more) throws Exception {
        RunMainActivity home = openHome(app, userId, settings, more);
        // Start: the home starts the sport service and opens the running page, whose countdown starts the run.
        home.findViewById(R.id.run_main_control).performClick();
        return runningPage(app, home);
    }

    /** The running home, reached from the main screen, with the server as {@link #startRun} gives it. */
    private RunMainActivity openHome(Application app, int userId, String settings, Server more) throws Exception {
        newProcessScreens();
        JaldeRioConfig.applyOfflineConfig(app, "{\"offlineTime\":" + (System.currentTimeMillis() / 1000 + 86400) + "}");
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body = path.endsWith("data/getHomeSummary.json") ? "{\"result\":{\"code\":0},\"data\":{\"homePath\":\"run/" + userId + "\"}}"
                    : path.endsWith("config/getSetting.json") ? "{\"result\":{\"code\":0},\"data\":" + settings + "}"
                    : more.answer(chain.request());
            if (body == null) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Intent serviceIntent = new Intent(app, SportService.class);
        service = Robolectric.buildService(SportService.class, serviceIntent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, SportService.class), service.get().onBind(serviceIntent));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        RunNavigator.openRunningMain(main);
        RunMainActivity home = Robolectric.buildActivity(RunMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(clock, 2);
        return home;
    }

    /** The running page {@code from} opened, on the sport service, its countdown over and the run started. */
    private RunningPageActivity runningPage(Application app, Activity from) {
        idle(clock, 1);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        page = Robolectric.buildActivity(RunningPageActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        idle(clock, 5);
        return page.get();
    }

    /** Lets the program's main thread and its timers run for the given seconds of its clock. */
    private static void idle(TestScheduler clock, int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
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
