/*
 * Robolectric tests drive the push settings screen and its reminder screens in-process for a
 * signed-in test user. Networked tests replace the shared OkHttp client with one whose interceptor
 * records or answers chosen requests and throws IOException for the rest, which acts as offline.
 * They then rebuild Retrofit and clear ApiManager2 before the screen is built, and in finally
 * restore the saved client and null Retrofit so later tests build a fresh one. Asynchronous
 * results are awaited by short sleeps alternated with idling the main looper, up to a fixed count.
 * Results are read from stored tables and alert settings, the alarm manager shadow and the
 * notification manager shadow.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.registry.ServiceRegistry;
import app.storage.AlertFacade;
import app.util7.AlertAlarmHelper;
import com.fenvatia.haoqing.boardcast.AlertReceiver;
import com.fenvatia.haoqing.common.EnumAlertType;
import app.storage.DatabaseConfig;
import app.util7.ApiManager2;
import messagepush.route.ReminderNavigator;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;
import okio.Buffer;
import app.menstrual.MenstrualSettingsLoader;
import app.menstrual.MenstruationRepository;
import app.ui.state.StateHolders;
import app.util7.UserInfoUtil;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/** Push settings: with system notifications off the screen says so, and a switch turned off is sent as off (status 2) when the user leaves; a new sport reminder is stored switched on and alarmed for its time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessagePushSettingActivityTest {

    @Test
    public void aSwitchTurnedOffIsSentAsOffOnLeaving() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test signs in its own user id, so rows and settings it writes carry that id.
        SignedInUser.signIn(app, 9601, "Sun");
        // With system notifications reported off, the tip row at the top of the screen is expected
        // to be visible.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // No server: every call fails, the settings upload is only recorded on its way out.
        AtomicReference<String> sent = new AtomicReference<>();
        // The app's client is kept here so finally can put it back after the stub has served this
        // test.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // For the settings upload the interceptor copies the form body into an okio Buffer and
        // URL-decodes it, so the JSON inside reads as plain text. It then throws as well, so the
        // screen sees the upload fail.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("notify/setting/save.d")) {
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                sent.set(URLDecoder.decode(body.readUtf8(), "UTF-8"));
            }
            throw new IOException("offline");
        }).build());
        // Retrofit is rebuilt on the stub client before the screen exists, because the screen
        // issues its calls while it is being set up.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            MessagePushSettingActivity screen = Robolectric.buildActivity(MessagePushSettingActivity.class).setup().get();
            // Runs work posted during setup so the switches and the tip reflect the loaded
            // settings before they are checked.
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_system_notification_tip).getVisibility());
            CompoundButton comments = screen.findViewById(R.id.switch_new_comments_received);
            assertTrue(comments.isChecked());
            // The comment switch starts on and one click turns it off locally; nothing is sent
            // until the screen is left.
            comments.performClick();
            assertFalse(comments.isChecked());

            // Leaving the screen triggers the upload. The loop then waits up to 50 × 20 ms, about
            // 1 s, for the interceptor to record the body.
            screen.onBackPressed();
            for (int i = 0; i < 50 && sent.get() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull(sent.get());
            // An off switch appears as status 2 in the uploaded JSON. The whole decoded body is
            // the failure message, so a mismatch shows what was sent.
            assertTrue(sent.get(), sent.get().contains("\"commentStatus\":2"));
        } finally {
            HttpClientHolder.setHttpClient(shared);
            // Nulling Retrofit makes the next test's initRetrofit build it again on whatever
            // client that test installs.
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /** Mend MessagePushSettingActivity.kt: reloading the menstrual switches saved the default start time over the stored one. */
    @Test
    public void aCustomPeriodStartReminderTimeIsKeptWhenTheScreenReloadsItsSwitches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9614, "Lin");
        // Sex value 2 is set before the screen opens, and with it the start reminder row is
        // asserted visible.
        UserInfoUtil.getInstance().getCurrentUser().setSex((short) 2);
        // The server keeps the menstrual settings it is sent and answers them back; every other call fails.
        List<String> sent = new CopyOnWriteArrayList<>();
        // The stub acts like a server that stores what it receives. Only the menstrual save is
        // answered, and every other request fails.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/menstrual/save.do")) {
                throw new IOException("offline");
            }
            // Each form field is parsed as an integer into a JSON object. That object is recorded
            // in sent and echoed back as the response's data.
            FormBody form = (FormBody) chain.request().body();
            JSONObject kept = new JSONObject();
            try {
                for (int i = 0; i < form.size(); i++) {
                    kept.put(form.name(i), Integer.parseInt(form.value(i)));
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            sent.add(kept.toString());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":" + kept + "}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            MessagePushSettingActivity screen = Robolectric.buildActivity(MessagePushSettingActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            CompoundButton start = screen.findViewById(R.id.switch_start_menstrual_reminder);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_start_menstrual_reminder).getVisibility());
            // Nothing is cached for this user yet, so the start reminder is off.
            assertFalse(start.isChecked());

            // Her settings come from the server with the start reminder 2 days 8 hours ahead, and the
            // change is announced to the open screen.
            MenstrualSetBean fetched = new MenstrualSetBean();
            fetched.setDays(5);
            fetched.setPeriod(28);
            // 2 days 8 hours is 2 × 86400 + 8 × 3600 = 201600 seconds before the period start.
            fetched.setStartAlertTime(2 * 86400 + 8 * 3600);
            // The settings are cached first and the IntValueState(1) event is posted after, so the
            // screen reloads its switches from the cached values.
            new MenstruationRepository().cacheMenstrualSet(fetched);
            EventBus.getDefault().post(new StateHolders.IntValueState(1));
            // Waits up to about 1 s for the reload to send a save. The extra idle after the loop
            // lets the answer's callbacks run on the main thread.
            for (int i = 0; i < 50 && sent.isEmpty(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            ShadowLooper.idleMainLooper();

            assertTrue(start.isChecked());
            // The stored start time must still be 201600 and not a default written back while the
            // switches were reloaded.
            assertEquals(2 * 86400 + 8 * 3600, MenstrualSettingsLoader.loadMenstrualSettings().getStartAlertTime());
            // Every save that reached the stub must carry 201600. If no save was sent, this loop
            // checks nothing.
            for (String setting : sent) {
                assertTrue(setting, setting.contains("\"startAlertTime\":" + (2 * 86400 + 8 * 3600)));
            }
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /** Mend ThreeWheelPickerViewNew.kt: the wheel's first hour was not preselected, so saving unscrolled sent hour 0 and was refused. */
    @Test
    public void aMorningMealReminderAtHalfPastFiveIsSavedUnscrolledWithoutARangeWarning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9615, "Zhao");
        // Her morning meal reminder is on at 05:30; 5 is the first hour on the morning wheel.
        ServiceRegistry.getInstance().getAlert().setTargetRecipeSwitchMorning(9615, true);
        // 5 × 60 + 30 = 330 minutes past midnight, shown as 05:30.
        ServiceRegistry.getInstance().getAlert().setTargetRecipeTimeMorning(9615, 5 * 60 + 30);
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Every request fails, so only the locally stored alert settings are used.
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            MessagePushSettingActivity screen = Robolectric.buildActivity(MessagePushSettingActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // The click on the smart reminder row records a start on the shadow. That intent is
            // used to build the meal reminder activity by hand.
            screen.findViewById(R.id.layout_smart_reminder).performClick();
            TargetRecipeReminderActivity meals = Robolectric.buildActivity(TargetRecipeReminderActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            // Advances the main looper clock by 200 ms so delayed work on the meal screen runs
            // before its time label is read.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            TextView morning = meals.findViewById(R.id.tvTimeMorning);
            assertEquals("05:30", morning.getText().toString());

            meals.findViewById(R.id.layout_morning).performClick();
            // The time picker appears as a PopupWindow, and its save is pressed without scrolling
            // any wheel.
            PopupWindow picker = shadowOf(app).getLatestPopupWindow();
            picker.getContentView().findViewById(R.id.common_three_picker_btn_save_tv).performClick();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            // No toast means the picker's value was not refused as out of range.
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals("05:30", morning.getText().toString());

            // Leaving the meal screen stores the time, which must still be 330 minutes.
            meals.onBackPressed();
            assertEquals(5 * 60 + 30, ServiceRegistry.getInstance().getAlert().getTargetRecipeTimeMorning(9615));
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aNewSportReminderIsStoredOnAndAlarmedForTheNextHalfPastSeven() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9612, "Yang");
        // Exact alarms are allowed so the reminder's alarm can be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Activity reminders = Robolectric.buildActivity(Activity.class).setup().get();
        // With null the navigator opens the screen for creating a new reminder, as the title check
        // below confirms.
        ReminderNavigator.openSportReminder(reminders, null);
        NewSportReminderActivity create = Robolectric.buildActivity(NewSportReminderActivity.class,
                shadowOf(reminders).getNextStartedActivity()).setup().get();
        assertEquals(create.getString(R.string.message_push_create_sport_reminder),
                ((TextView) create.findViewById(R.id.title_layout).findViewById(R.id.titleview_tv)).getText().toString());

        ((CustomTitleView) create.findViewById(R.id.title_layout)).getRightTextView().performClick();
        // Saving finishes the create screen once the write completes. The loop polls up to about 1
        // s for that.
        for (int i = 0; i < 50 && !create.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(create.isFinishing());
        List<SportReminderBean> stored = DatabaseConfig.getInstance(app).getTableDao(SportReminderBean.class).queryForAll();
        assertEquals(1, stored.size());
        // 19 × 3600 + 30 × 60 = 70200 seconds, the 19:30 a new reminder takes when no time is
        // picked.
        assertEquals(19 * 3600 + 30 * 60, stored.get(0).getSportReminderSecond());
        // Checked value 1 means the stored reminder is switched on.
        assertEquals(1, stored.get(0).getSportReminderChecked());
        assertEquals(9612, stored.get(0).getUserId());

        // The alarm rings at the next 19:30 Beijing time.
        Calendar next = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // The expected trigger is today's 19:30 in GMT+8. If that instant has already passed, it
        // moves one day later; for example, at 20:00 GMT+8 it becomes tomorrow's 19:30.
        next.set(Calendar.HOUR_OF_DAY, 19);
        next.set(Calendar.MINUTE, 30);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The earliest alarm the alarm manager shadow holds must fire at exactly that millisecond.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(next.getTimeInMillis(), alarm.getTriggerAtMs());
    }

    /** Mend AlertReceiver.java: a week report reminder was posted twice, under two ids. */
    @Test
    public void aWeekReportReminderIsPostedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9616, "Wu");
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The week report reminder as the home's target card sets it from the server's answer: its text, then its
        // alarm a minute ahead.
        AlertFacade.setAlertSound("Your weekly report is ready");
        // The reminder text is set before the alarm. The alarm time is passed in seconds, now plus
        // 60.
        AlertAlarmHelper.scheduleAlertAtTime(app, System.currentTimeMillis() / 1000 + 60, EnumAlertType.ALERT_WEEK_REPORT.getName());

        // The alarm's intent reaches the receiver: the reminder is shown once.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The receiver is called directly with the intent saved in the alarm's PendingIntent
        // instead of waiting for the alarm to fire.
        new AlertReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Exactly one notification must exist, and its text is the one set above.
        assertEquals(1, notifications.size());
        assertEquals("Your weekly report is ready",
                notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** Mend SportReminderAdapter.kt: a row reused for another reminder switched the first reminder's stored state. */
    @Test
    public void aRowReusedForAnotherReminderLeavesBothRemindersAsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9617, "Lin");
        // The loop stores two reminders for this user: 07:00 with checked 0 (off) and 08:00 with
        // checked 1 (on).
        com.j256.ormlite.dao.Dao<SportReminderBean, ?> table = DatabaseConfig.getInstance(app).getTableDao(SportReminderBean.class);
        for (int checked = 0; checked < 2; checked++) {
            SportReminderBean reminder = new SportReminderBean();
            reminder.setUserId(9617);
            reminder.setSportReminderSecond((7 + checked) * 3600);
            reminder.setSportReminderChecked(checked);
            table.create(reminder);
        }
        SportReminderActivity screen = Robolectric.buildActivity(SportReminderActivity.class).setup().get();
        // The adapter field is read directly. Its data loads asynchronously, so the loop waits up
        // to about 1 s for both rows.
        SportReminderAdapter adapter = screen.otherSportReminderAdapter;
        for (int i = 0; i < 50 && adapter.getData().size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, adapter.getData().size());

        // Scrolling binds the row that showed the first reminder to the second one.
        RecyclerView list = screen.findViewById(R.id.rl_other_sport_reminder);
        // A single holder is created and bound to position 0 and then to position 1, as a recycled
        // row would be while scrolling.
        com.chad.library.adapter.base.viewholder.BaseViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // Gives any store write set off by binding about 25 × 20 ms = 0.5 s to finish before the
        // table is read.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<SportReminderBean> stored = table.queryForEq(SportReminderBean.CN_USER_ID, 9617);
        assertEquals(2, stored.size());
        for (SportReminderBean reminder : stored) {
            // The 08:00 reminder must still be on and the 07:00 one still off after the rebind.
            assertEquals(reminder.getSportReminderSecond() == 8 * 3600 ? 1 : 0, reminder.getSportReminderChecked());
        }
    }
}
