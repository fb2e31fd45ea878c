/*
 * Tests the smart-lock sheet and the app lock service under Robolectric by reading results back
 * through a new LockedAppsRepository instead of the sheet's own fields, so what is checked is the
 * switch state that was stored. The first test only flips the sheet's switches. The other two
 * store a locked app, allow usage-stats access and overlay drawing, and feed a foreground event
 * into the shadow UsageStatsManager. They then ask the shadow window manager whether an
 * AppLockView was added. The second test swaps the shared OkHttp client, so its finally block must
 * put the client back and clear Retrofit before later tests run.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.app.databinding.LayoutSmartLockDisableSelectionBinding;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockedAppInfo;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.serives.AppLockService;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.firstpage.TipsRepository;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import applock.LockedAppsRepository;
import main.NewMainPresenter;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Smart app lock: the Me tab's smart-lock sheet stores the calorie and fasting monitoring switches for the user as they are turned on and off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SmartLockDialogTest {

    /**
     * Both switches are expected off for a newly signed-in user, so one click each should turn
     * them on.
     */
    @Test
    public void theMonitoringSwitchesStoreTheirState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test in this class signs in with its own user id, so switch state stored for one
        // test's user is not read by another test.
        SignedInUser.signIn(app, 9690, "Lin");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmartLockDialog dialog = SmartLockDialog.Companion.newInstance();
        dialog.show(host.getSupportFragmentManager(), "SmartLockDialog");
        // The looper is idled several times so that work posted while the sheet is being shown
        // also runs before the binding is looked up.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
        }
        // getBinding returns the binding attached to the included layout's root view when it was
        // inflated, which gives typed access to both switches.
        LayoutSmartLockDisableSelectionBinding selection =
                DataBindingUtil.getBinding(dialog.getView().findViewById(R.id.layout_disable_selection));
        // The repository reads the stored values, so the asserts below pass only if the clicks
        // were saved and not just drawn.
        LockedAppsRepository repository = new LockedAppsRepository();
        Switch calorie = selection.switchCalorieExcessMonitoring;
        Switch fasting = selection.switchFastingPeriodMonitoring;

        // Both switches are clicked before the looper is idled, so any saving posted by the clicks
        // is run together.
        calorie.performClick();
        fasting.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(repository.isCalorieExcessSwitchOn());
        assertTrue(repository.isFastingPeriodSwitchOn());

        // A second click turns calorie monitoring off, and fasting must stay on, which shows that
        // each switch is stored on its own.
        calorie.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(repository.isCalorieExcessSwitchOn());
        assertTrue(repository.isFastingPeriodSwitchOn());
    }

    /**
     * With calories still left in the day's plan, a locked app in front must not be covered even
     * though the calorie lock is on.
     */
    @Test
    public void underTheDaysPlanTheCalorieLockLeavesALockedAppOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9691, "Lin");
        LockedAppsRepository repository = new LockedAppsRepository();
        // The locked app is stored as the JSON of a LockedAppInfo, and its package name is the
        // same one the later usage event reports.
        repository.addLockedApp(JSON.toJSONString(new LockedAppInfo("Notes", "com.example.notes", "")));
        // This marks the usage-stats app op as allowed for this app's uid and package, so the
        // service can query usage events in the shadow.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);

        // Today's diet summary as the server gives it to the main screen: 1200 eaten against 1500 recommended + 300 burned.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // Only the today-summary path gets a 200 answer. Every other request fails with an
        // IOException, so no request leaves the test.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/getTodaySummary.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"breakfisrtIntake\":400,\"lunchIntake\":600,"
                            + "\"dinnerIntake\":200,\"extraMealIntake\":0,\"recommendIntake\":1500,\"sportBurn\":300}}",
                            MediaType.get("application/json"))).build();
        }).build());
        // Retrofit is rebuilt so that it uses the swapped client, and clear() drops anything the
        // manager held from before the swap.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        // The service starts as null so the finally block destroys it only if it was built.
        ServiceController<AppLockService> lock = null;
        try {
            // The summary request completes on another thread, so the loop polls up to 100 times
            // with 20 ms sleeps and idles the main looper each time to deliver the result. It
            // stops as soon as a non-zero calories-left figure is stored. From the answer,
            // 400+600+200+0 = 1200 eaten against 1500+300 = 1800, so the stored figure is not
            // expected to be zero.
            new TipsRepository().getTodaySummary().subscribe(new NewMainPresenter.DietSummaryObserver(app));
            for (int i = 0; i < 100 && repository.getTodayCaloriesLeft() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }

            // The calorie lock turned on in the sheet starts the lock service.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SmartLockDialog dialog = SmartLockDialog.Companion.newInstance();
            dialog.show(host.getSupportFragmentManager(), "SmartLockDialog");
            ShadowLooper.idleMainLooper();
            LayoutSmartLockDisableSelectionBinding selection =
                    DataBindingUtil.getBinding(dialog.getView().findViewById(R.id.layout_disable_selection));
            // Turning the switch on is expected to start AppLockService. getNextStartedService
            // returns that start intent, so the service can be built from it.
            selection.switchCalorieExcessMonitoring.performClick();
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(AppLockService.class.getName(), started.getComponent().getClassName());

            // The locked app comes to the front.
            shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                    .addEvent("com.example.notes", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
            // The event one second back falls inside the service's look-back. The service is only
            // created here, without onStartCommand, and the looper idle lets its first check run.
            lock = Robolectric.buildService(AppLockService.class, started).create();
            ShadowLooper.idleMainLooper();
            // The shadow window manager lists every view added through this service's
            // WINDOW_SERVICE, so no AppLockView in that list means nothing covered the app.
            ShadowWindowManagerImpl windows = Shadow.extract(lock.get().getSystemService(Context.WINDOW_SERVICE));
            for (View shown : windows.getViews()) {
                assertFalse("a lock screen covers the app", shown instanceof AppLockView);
            }
        } finally {
            // The service is destroyed before the client is restored. Then the original client
            // goes back and Retrofit is reset so that the next test rebuilds it.
            if (lock != null) lock.destroy();
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * The foreground event is recorded before the lock applies. After the event history is
     * cleared, the lock must still cover the app once the switch goes on, which holds only if the
     * app seen earlier is still treated as in front.
     */
    @Test
    public void aLockedAppOpenedBeforeTheLockAppliesIsCoveredOnceItApplies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9692, "Lin");
        LockedAppsRepository repository = new LockedAppsRepository();
        repository.addLockedApp(JSON.toJSONString(new LockedAppInfo("Notes", "com.example.notes", "")));
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);

        // The locked app comes to the front while no lock applies, and stays there.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent("com.example.notes", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        // The service is built with no intent. Its creation and the idle that follows happen while
        // the calorie switch is still off.
        ServiceController<AppLockService> lock = Robolectric.buildService(AppLockService.class).create();
        try {
            ShadowLooper.idleMainLooper();
            // More than a minute on, the event has left the service's one-minute look-back; then
            // the calorie lock is turned on, with none of the day's calories left.
            ShadowUsageStatsManager.reset();
            // The switch is set straight in the repository, without the sheet, and the one-second
            // clock advance lets the service's next check see it.
            repository.setCalorieExcessSwitch(true);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ShadowWindowManagerImpl windows = Shadow.extract(lock.get().getSystemService(Context.WINDOW_SERVICE));
            boolean covered = false;
            // The check covers all added views, so the lock screen may sit anywhere in the list.
            for (View shown : windows.getViews()) {
                covered |= shown instanceof AppLockView;
            }
            assertTrue("a lock screen covers the app", covered);
        } finally {
            lock.destroy();
        }
    }
}
