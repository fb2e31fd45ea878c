/*
 * Drives the fasting main and settings screens under Robolectric with OkHttp interceptors in place
 * of the network. goOffline runs before each test: it makes every request fail and records the
 * form of each updateSetting.d request in sent. restore destroys the screen that openMainScreen
 * opened, resets FastingDataInstance and puts back the shared client. Tests set up a running fast
 * either by writing it into FastingDataInstance (chooseFastStartedAnHourAgo) or by answering the
 * current-setting fetch. They then check texts, the recorded form, or the alarms the shadow
 * AlarmManager holds, found through hasAlarm. Each test signs in its own user id.
 */
package com.fenvatia.haoqing.fasting.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.fasting.setting.FastingSettingActivity;
import com.fenvatia.scale.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;


import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean;

import app.fasting.alarm.FastingAlarms;
import app.fasting2.FastingDataInstance;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import androidx.fragment.app.DialogFragment;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Intermittent fasting: the fasting main screen shows the fast the user chose as it runs, ending it
 * early saves the next fast after a meal starting now, an alert switched off in the settings keeps no alarm, and
 * the settings opened offline keep the stored alerts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FastingMainActivityTest {

    @Test
    public void theMainScreenShowsTheChosenFastRunning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9327, "Lu");
        FastingMainActivity main = openMainScreen(app);
        // With no setting chosen the mode name is empty; after chooseFastStartedAnHourAgo the same
        // view must read "16+8".
        assertEquals("", ((TextView) main.findViewById(R.id.tv_fasting_mode_name)).getText().toString());

        FastingModeBean listed = chooseFastStartedAnHourAgo();

        assertEquals("16+8", ((TextView) main.findViewById(R.id.tv_fasting_mode_name)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_fasting_status).getVisibility());
        assertEquals(app.getString(R.string.fasting_main_status_early_stop_fasting),
                ((TextView) main.findViewById(R.id.tv_fasting_main_stage_early)).getText().toString());
        assertEquals(app.getString(R.string.fasting_status_stage_1),
                ((TextView) main.findViewById(R.id.tv_fasting_status_name)).getText().toString());
        // == checks identity: the setting's templateId is 3 and the other template's is 5, so the
        // instance added as listed must be the one marked selected.
        assertTrue(FastingDataInstance.INSTANCE.getTemplates().get(0) == listed && listed.getSelectStatus());
    }

    @Test
    public void endingTheFastEarlyStartsTheMealNowAndSavesTheNextFast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9329, "Lu");
        FastingMainActivity main = openMainScreen(app);
        chooseFastStartedAnHourAgo();

        main.findViewById(R.id.tv_fasting_main_stage_early).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("turnoffDialog");
        // The hour is read on both sides of the tap; if the clock turns to a new hour meanwhile,
        // startHour may come from either reading, and the assertion accepts both.
        int before = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Ending the fast sends a setting update; the request fails offline, but goOffline's
        // interceptor records its form before throwing.
        dialog.getDialog().findViewById(R.id.tv_cancel).performClick();
        int after = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Polls up to 100 rounds, each 20 ms of real time plus 100 ms of looper time, until the
        // interceptor has recorded the form.
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        // The 8 h meal starts now, so the saved 16 h fast starts 8 h from now.
        assertEquals(1, sent.size());
        FormBody form = sent.get(0);
        assertEquals("s-fast", field(form, "id"));
        // 960 minutes is the 16 h fast set by chooseFastStartedAnHourAgo (16 × 60).
        assertEquals("960", field(form, "jejunitasMinute"));
        String startHour = field(form, "startHour");
        // Example: tapped at 22:10, the 8 h meal ends at 06:10, so startHour must be (22 + 8) % 24
        // = 6.
        assertTrue(startHour, startHour.equals(String.valueOf((before + 8) % 24))
                || startHour.equals(String.valueOf((after + 8) % 24)));
    }

    @Test
    public void aMealStartAlertSwitchedOffInTheSettingsKeepsNoAlarm() throws Exception {
        Calendar started = Calendar.getInstance();
        started.add(Calendar.HOUR_OF_DAY, -1);
        // The same 16 h fast with templateId 3, started an hour ago, but delivered as the server's
        // answer to the currentSetting.json fetch.
        String setting = "{\"result\":{\"code\":0},\"data\":{\"setting\":{\"settingId\":\"s-fast\",\"status\":1,\"templateId\":3,\"startHour\":"
                + started.get(Calendar.HOUR_OF_DAY) + ",\"startMinute\":" + started.get(Calendar.MINUTE) + ",\"jejunitasMinute\":960}}}";
        // Replaces the client that goOffline set; the shared field still holds the client from
        // before goOffline, so restore puts that one back.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("jejunitas/currentSetting.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(setting, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        // Lets canScheduleExactAlarms report true, so scheduling the fasting alerts is allowed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Application app = RuntimeEnvironment.getApplication();
        // Online, as the main screen's fetch of the running fast is answered.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the active network the INTERNET capability; the offline test below sets
        // capabilities without it.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        SignedInUser.signIn(app, 9333, "Lu");
        // The main screen fetches the running fast, and its alerts (all on) are registered.
        FastingMainActivity main = openMainScreen(app);
        // The alarms are registered only after the fetch is answered, so this polls up to 500
        // rounds of 20 ms.
        for (int i = 0; i < 500 && !hasAlarm(app, FastingAlarms.REQUEST_CODE_MEAL_START); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(hasAlarm(app, FastingAlarms.REQUEST_CODE_MEAL_START));

        main.findViewById(R.id.iv_fasting_setting).performClick();
        ActivityController<FastingSettingActivity> settings =
                Robolectric.buildActivity(FastingSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Turns off the meal-start alert. The settings screen is then taken to destroy before the
        // asserts, so changes applied on pause, stop or destroy count as well.
        settings.get().findViewById(R.id.switch_meal_stage_start).performClick();
        settings.pause().stop().destroy();

        assertFalse(hasAlarm(app, FastingAlarms.REQUEST_CODE_MEAL_START));
        // Only the meal-start alarm goes; the meal-end alarm must still be scheduled.
        assertTrue(hasAlarm(app, FastingAlarms.REQUEST_CODE_MEAL_END));
    }

    @Test
    public void openingTheSettingsOfflineAndLeavingKeepsTheStoredAlerts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // New capabilities with none added, so the active network reports no internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        SignedInUser.signIn(app, 9335, "Lu");
        // The meal-start alert is already on for this user before the settings open, with nothing
        // set by the test.
        assertTrue(FastingAlarms.isMealStartEnabled(9335));

        ARouter.getInstance().build("/fasting/setting/FastingSettingActivity").navigation(app);
        Robolectric.buildActivity(FastingSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup()
                .pause().stop().destroy();

        // Leaving the settings offline must not turn off either stored alert.
        assertTrue(FastingAlarms.isMealStartEnabled(9335));
        assertTrue(FastingAlarms.isFastingEndEnabled(9335));
    }

    /**
     * Matches each scheduled alarm by the request code of its PendingIntent; with no alarm
     * scheduled it returns false.
     */
    private static boolean hasAlarm(Application app, int requestCode) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                return true;
            }
        }
        return false;
    }

    /**
     * The interceptor may add from a thread other than the test's while the test polls isEmpty, so
     * the list is a concurrent one.
     */
    private final List<FormBody> sent = new CopyOnWriteArrayList<>();
    /**
     * The client in place before goOffline, put back by restore.
     */
    private OkHttpClient shared;
    /**
     * Set only by openMainScreen; it stays null in tests that never open the main screen, hence
     * the null check in restore.
     */
    private ActivityController<FastingMainActivity> screen;

    /** No server: every call fails at once; the forms of the setting updates are kept. */
    @Before
    public void goOffline() {
        shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            if (request.url().encodedPath().endsWith("updateSetting.d")) {
                // The form is recorded before the throw, so a failing update still leaves its
                // fields for the test to read.
                sent.add((FormBody) request.body());
            }
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void restore() {
        if (screen != null) {
            screen.destroy();
        }
        // FastingDataInstance is a single shared object; without a reset, templates and the
        // setting from one test would carry into the next.
        FastingDataInstance.INSTANCE.reset();
        HttpClientHolder.setHttpClient(shared);
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    private FastingMainActivity openMainScreen(Application app) {
        // Navigating from the application records the started intent, and the screen is built from
        // it on the next line.
        ARouter.getInstance().build("/fasting/main/FastingMainActivity").navigation(app);
        screen = Robolectric.buildActivity(FastingMainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Runs what setup posted to the main looper before the test reads the screen.
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    /** A 16+8 fast chosen an hour ago: its setting and templates arrive as the fetch stores them. */
    private static FastingModeBean chooseFastStartedAnHourAgo() {
        // Local time one hour back; the add wraps across midnight, so at 00:30 the start is 23:30
        // of the day before and startHour is 23.
        Calendar started = Calendar.getInstance();
        started.add(Calendar.HOUR_OF_DAY, -1);
        FastingModeBean chosen = new FastingModeBean();
        chosen.setSettingId("s-fast");
        chosen.setStatus(1);
        chosen.setTemplateId(3);
        chosen.setStartHour(started.get(Calendar.HOUR_OF_DAY));
        chosen.setStartMinute(started.get(Calendar.MINUTE));
        chosen.setJejunitasMinute(16 * 60);
        FastingModeBean other = new FastingModeBean();
        other.setTemplateId(5);
        FastingModeBean listed = new FastingModeBean();
        listed.setTemplateId(3);
        // The setting and both templates are in place before updateTemplateSelection, so it can
        // match templateId 3 against the list.
        FastingDataInstance.INSTANCE.setCurrentSetting(chosen);
        FastingDataInstance.INSTANCE.getTemplates().add(other);
        FastingDataInstance.INSTANCE.getTemplates().add(listed);
        FastingDataInstance.INSTANCE.updateTemplateSelection();
        // Lets updates posted to the main looper reach the views before the caller reads them.
        ShadowLooper.idleMainLooper();
        return listed;
    }

    private static String field(FormBody form, String name) {
        // Linear search over the form's fields; a missing name returns null, which fails the
        // assertEquals that reads it.
        for (int i = 0; i < form.size(); i++) {
            if (form.name(i).equals(name)) {
                return form.value(i);
            }
        }
        return null;
    }
}
