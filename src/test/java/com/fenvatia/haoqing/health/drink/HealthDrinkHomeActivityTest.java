/*
 * Drives the drink-water home, its custom amount screen and the drink clock under Robolectric.
 * Most tests route to the home with ARouter and build the recorded intent. They then call the view
 * callbacks showDrinkInfo, showListRecord and showRecentWeek with hand-made data in place of the
 * presenter's answers, and check what the views show. The reminder test sets the daily time in
 * HealthPreferences and switches it on in DrinkClockActivity. It then hands the scheduled alarm's
 * intent to DrinkWaterAlertReceiver and reads the shadow notification manager. Each home built is
 * kept in shown so the after-hook can stop its bubbles.
 */
package com.fenvatia.haoqing.health.drink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util7.TouchAreaHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.HealthPreferences;
import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.health.drink.alert.DrinkWaterAlertReceiver;
import com.fenvatia.haoqing.health.drink.setting.DrinkSettingsActivity;
import com.fenvatia.haoqing.health.view.BubbleView;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Drink water: the day's water and cup size are shown, and a home opened for the settings opens them once, with the day's goal; a tapped day of the week strip becomes the shown day; edit makes the day's cups deletable; a shown daily reminder is taken away when the reminder is switched off; the custom amount screen shows the time the drink is recorded at. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthDrinkHomeActivityTest {

    /**
     * JUnit makes a new instance per test, so this starts null each time and stays null in tests
     * that build no home, which the after-hook checks.
     */
    private HealthDrinkHomeActivity shown;

    /** The home stays resumed after a test; its bubble timer (an io thread) would post into later tests. */
    @After
    public void stopTheBubbles() {
        if (shown != null) {
            ((BubbleView) shown.findViewById(R.id.bubble)).stopBubbles();
        }
    }

    @Test
    public void showsTheDaysWaterAndOpensTheAskedSettingsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9304, "Zhou");
        // The drink_setting extra asks the home to open its settings; the next line builds the
        // activity from the route's recorded intent.
        ARouter.getInstance().build("/healthmodule/activity/drinkhome")
                .withSerializable("KEY_CUSTOM_DATE", new CustomDate()).withString("KEY_DRINK_EXTRA", "drink_setting").navigation(app);
        HealthDrinkHomeActivity home = shown = Robolectric.buildActivity(HealthDrinkHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Drops the launches made during setup, so the next recorded start can only come from
        // showDrinkInfo.
        shadowOf(app).clearNextStartedActivities();

        // What DrinkPresenter.loadDrinkInfoWithFlag hands over from the day's answer.
        DrinkData.DrinkInfoBean day = new DrinkData.DrinkInfoBean();
        // A goal of 2000 with 750 drunk leaves 1250; 750 / 2000 is 37.5 percent, given as 37. Each
        // cup is 250.
        day.setGoal(2000);
        day.setCompletedCapacity(750);
        day.setRemainCapacity(1250);
        day.setCompletedRate(37);
        day.setCupCapacity(250);
        home.showDrinkInfo(day, false);
        // The drunk amount and the cup size are shown as plain numbers.
        assertEquals("750", ((TextView) home.findViewById(R.id.tv_drink)).getText().toString());
        assertEquals("250", ((TextView) home.findViewById(R.id.tv_drink_add)).getText().toString());
        // The settings screen is started with the day's goal under KEY_GOAL.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(DrinkSettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(2000, settings.getIntExtra(DrinkSettingsActivity.KEY_GOAL, 0));

        // A second call with the same data starts nothing, so the settings open once only.
        home.showDrinkInfo(day, false);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void editTurnsTheDaysCupsDeletableAndCompleteTurnsThemBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9318, "Ren");
        ARouter.getInstance().build("/healthmodule/activity/drinkhome").withSerializable("KEY_CUSTOM_DATE", new CustomDate()).navigation(app);
        HealthDrinkHomeActivity home = shown = Robolectric.buildActivity(HealthDrinkHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // What DrinkPresenter.loadRecordsByDay hands over: two cups today.
        DrinkData.ListRecordByDayBean records = new Gson().fromJson(
                "{\"total\":2,\"recordList\":[{\"id\":\"a\",\"recordCapacity\":250},{\"id\":\"b\",\"recordCapacity\":330}]}",
                DrinkData.ListRecordByDayBean.class);
        // Two records, of 250 and 330; after showListRecord both have goneDel set, which keeps
        // their delete control hidden.
        home.showListRecord(records);
        TextView edit = home.findViewById(R.id.tv_drink_record_edit);
        assertTrue(records.getRecordList().get(0).getGoneDel());

        // Edit switches the label to complete and clears goneDel on every record, so each can be
        // deleted.
        edit.performClick();
        assertEquals(app.getString(R.string.complete), edit.getText().toString());
        assertFalse(records.getRecordList().get(0).getGoneDel());
        assertFalse(records.getRecordList().get(1).getGoneDel());

        // A second tap turns the label back to edit and sets goneDel again.
        edit.performClick();
        assertEquals(app.getString(R.string.edit), edit.getText().toString());
        assertTrue(records.getRecordList().get(1).getGoneDel());
    }

    @Test
    public void tappingADayOfTheWeekStripShowsThatDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9316, "Ma");
        ARouter.getInstance().build("/healthmodule/activity/drinkhome").withSerializable("KEY_CUSTOM_DATE", new CustomDate()).navigation(app);
        HealthDrinkHomeActivity home = shown = Robolectric.buildActivity(HealthDrinkHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // What DrinkPresenter.loadRecentWeek hands over when nothing was drunk this week.
        home.showRecentWeek(new DrinkData.ListRecordByPeriodBean());
        ShadowLooper.idleMainLooper();
        RecyclerView week = home.findViewById(R.id.rv_drink_recent_week);
        List<DrinkData.RecordByPeriodBean> days = ((BaseQuickAdapter<DrinkData.RecordByPeriodBean, ?>) week.getAdapter()).getData();
        // Seven days, with index 6, today, selected, since the home opened on today.
        assertEquals(7, days.size());
        assertTrue(days.get(6).isSelect());

        // Index 4 is two days before index 6; clicking it moves the selection there.
        week.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(days.get(4).isSelect());
        assertFalse(days.get(6).isSelect());
        // getDateNum is in seconds, so it is multiplied by 1000 for Date; the title then shows
        // that day's label.
        CustomDate twoDaysAgo = new CustomDate(new Date(days.get(4).getDateNum() * 1000));
        assertEquals(HealthCalculationHelper.getDateLabel(home, twoDaysAgo), ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theCustomAmountScreenShowsTheTimeTheDrinkIsRecordedAt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9323, "Lu");
        ARouter.getInstance().build("/healthmodule/activity/drinkhome").withSerializable("KEY_CUSTOM_DATE", new CustomDate()).navigation(app);
        HealthDrinkHomeActivity home = shown = Robolectric.buildActivity(HealthDrinkHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Setup's launches are cleared so the next start read is the custom amount screen.
        shadowOf(app).clearNextStartedActivities();
        // The quick-add strip's first cell opens the custom amount screen, whose time row shows the hour and minute.
        ((RecyclerView) home.findViewById(R.id.rv_quick_add)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent recorded for the quick-add click builds the amount screen.
        DrinkAddActivity add = Robolectric.buildActivity(DrinkAddActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        String time = ((TextView) add.findViewById(R.id.tv_time)).getText().toString();
        // Only the form is checked, two digits, a colon and two digits, since the clock time
        // differs between runs.
        assertTrue(time, time.matches("\\d{2}:\\d{2}"));
    }

    @Test
    public void switchingTheDailyReminderOffTakesAwayTheShownReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9321, "Qin");
        // Clears the click throttle so the first tap on the reminder row is not dropped because of
        // taps from earlier tests.
        TouchAreaHelper.clearThrottleFlags();
        // Lets the shadow alarm manager report that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The daily reminder is set for two minutes from now (Beijing time) and switched on.
        Calendar soon = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        soon.add(Calendar.MINUTE, 2);
        // Stored as seconds since midnight: 14:30 gives 14 × 3600 + 30 × 60 = 52200. Near midnight
        // the two minutes roll over, so 23:59 gives 00:01, which is 60.
        HealthPreferences.setDrinkWaterAlertEverydayTime(soon.get(Calendar.HOUR_OF_DAY) * 3600 + soon.get(Calendar.MINUTE) * 60);
        ARouter.getInstance().build("/healthmodule/activity/drinkclock").navigation(app);
        DrinkClockActivity clock = Robolectric.buildActivity(DrinkClockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // This tap switches the daily reminder on and schedules its alarm.
        clock.findViewById(R.id.cl_remind_once_a_day).performClick();

        // The alarm's intent reaches the receiver (within five minutes of its time): the reminder is shown.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Robolectric does not fire alarms, so the pending intent's saved intent is handed to the
        // receiver directly.
        new DrinkWaterAlertReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Exactly one notification is showing after the alarm.
        assertEquals(1, notifications.size());

        // A second tap is taken after a second; switching off takes the shown reminder away.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The second tap switches the reminder off; this both clears the preference and cancels
        // the shown notification.
        clock.findViewById(R.id.cl_remind_once_a_day).performClick();
        assertFalse(HealthPreferences.isDrinkWaterAlertEverydayEnabled());
        assertEquals(0, notifications.size());
    }
}
