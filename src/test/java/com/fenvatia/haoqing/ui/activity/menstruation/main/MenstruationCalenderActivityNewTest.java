/*
 * Robolectric tests of the menstrual calendar and its guide, each signing in its own user id and
 * opening screens through router paths. Network behavior comes from replacing the shared OkHttp
 * client with one whose interceptor answers chosen paths and throws IOException for all others.
 * Retrofit is rebuilt on it, and the finally blocks restore the shared client and reset the API
 * manager. Records are stored and loaded off the main thread, so tests poll presenter.getRecords()
 * or selectedCell with short sleeps and looper drains. Both offline-sync cases share one helper
 * that flips an AtomicBoolean from offline to online and captures each record form sent to the
 * server.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.calendarview.CalendarView;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationSwitchView;
import com.fenvatia.haoqing.ui.activity.menstruation.guide.MenstruationGuideActivity;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.haoqing.ui.activity.menstruation.report.MenstruationReportActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.menstrual.MenstruationRepository;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The menstrual calendar: a user with no recorded period who asks for the report gets the hint instead of an empty report; a period started today is stored and the report then opens; a past period set in the guide ends after its length; a period started offline is kept and sent at the next sync, whatever records the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenstruationCalenderActivityNewTest {

    @Test
    public void withoutRecordsTheReportGivesTheHintInstead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9308, "Chen");
        ARouter.getInstance().build("/menstruationmodule/activity/menstruationmain").navigation(app);
        MenstruationCalenderActivityNew calendar = Robolectric.buildActivity(MenstruationCalenderActivityNew.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Drops the calendar's own start intent, so the null check below sees only what the report
        // click starts.
        shadowOf(app).clearNextStartedActivities();

        calendar.findViewById(R.id.iv_report).performClick();
        ShadowLooper.idleMainLooper();
        // With no record, the report click adds a dialog tagged showComfirmDialog and starts no
        // activity.
        assertNotNull(calendar.getSupportFragmentManager().findFragmentByTag("showComfirmDialog"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPeriodStartedTodayIsStoredAndTheReportOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9312, "Lu");
        ARouter.getInstance().build("/menstruationmodule/activity/menstruationmain").navigation(app);
        MenstruationCalenderActivityNew calendar = Robolectric.buildActivity(MenstruationCalenderActivityNew.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();
        // The stored records are read on a worker thread: wait until they have reached the calendar.
        for (int i = 0; i < 200 && calendar.selectedCell == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        // Today is the selected day: switch "period started" on.
        ((MenstruationSwitchView) calendar.findViewById(com.fenvatia.haoqing.menstruation.R.ViewIds.startSwitch_view)).binding.switchStart.performClick();
        // Waits until the presenter holds a record, up to 200 rounds of 50 ms, about 10 s.
        for (int i = 0; i < 200 && (calendar.presenter.getRecords() == null || calendar.presenter.getRecords().isEmpty()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, calendar.presenter.getRecords().size());
        // The expected start comes from the same CustomDate call, so both values agree as long as
        // the day does not change between the two calls.
        assertEquals(new CustomDate().toZeoDateUnix(), calendar.presenter.getRecords().get(0).getStartTime());

        // Advances the main looper's clock by two seconds, running anything posted with a delay up
        // to then, before the report click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        calendar.findViewById(R.id.iv_report).performClick();
        // With one record the report screen starts instead of the hint dialog.
        assertEquals(MenstruationReportActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSixDayPeriodSetInTheGuideEndsAfterSixDays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9316, "Qin");
        // The server keeps the settings and answers them back.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only the settings save succeeds; every other path fails as offline.
            if (!chain.request().url().encodedPath().endsWith("/menstrual/save.do")) {
                throw new IOException("offline");
            }
            // Result code 0 with days 6 and period 30, the same values chosen in the wheels below.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"days\":6,\"period\":30}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            ARouter.getInstance().build("/menstruationmodule/activity/menstruationguide").navigation(app);
            MenstruationGuideActivity guide = Robolectric.buildActivity(MenstruationGuideActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            // The last period began 23 days ago; it lasted 6 days, in a 30-day cycle.
            java.util.Calendar began = java.util.Calendar.getInstance();
            // 23 days back from the device's current date in the default time zone, so a 6-day
            // period started then ended before today.
            began.add(java.util.Calendar.DAY_OF_MONTH, -23);
            ((CalendarView) guide.findViewById(R.id.calendarView)).scrollToCalendar(began.get(java.util.Calendar.YEAR),
                    began.get(java.util.Calendar.MONTH) + 1, began.get(java.util.Calendar.DAY_OF_MONTH), false, true);
            // First save press, after the start date is picked; the wheel values are set before
            // the second press below.
            guide.findViewById(R.id.tv_save_action).performClick();
            WheelPicker periodDays = guide.findViewById(R.id.wheel_input_period_days);
            WheelPicker cycleDays = guide.findViewById(R.id.wheel_input_cycle_days);
            // onItemSelected is called directly with each picker, its value text and its position,
            // as a wheel scroll would report them.
            guide.onItemSelected(periodDays, "6", 4);
            guide.onItemSelected(cycleDays, "30", 9);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            guide.findViewById(R.id.tv_save_action).performClick();

            // The guide hands on to the calendar, which shows the stored period.
            android.content.Intent next = null;
            // The calendar is started only after the save completes, so the test polls for the
            // recorded intent, up to 200 rounds of 20 ms.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                next = shadowOf(app).getNextStartedActivity();
            }
            MenstruationCalenderActivityNew calendar = Robolectric.buildActivity(MenstruationCalenderActivityNew.class, next).setup().get();
            for (int i = 0; i < 200 && (calendar.presenter.getRecords() == null || calendar.presenter.getRecords().isEmpty()); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            int start = calendar.presenter.getRecords().get(0).getStartTime();
            // A 6-day period counts its first day, so the end is 5 days after the start: 5 × 86400
            // = 432000 seconds.
            assertEquals(5 * 86400, calendar.presenter.getRecords().get(0).getEndTime() - start);
        } finally {
            // Restored even when an assertion fails, so later tests do not inherit this
            // interceptor.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aPeriodStartedOfflineIsKeptAndSentWhenTheServerHoldsAnother() throws Exception {
        // Today's start minus 40 days. With its end 4 days after that, the server's record 77 lies
        // well before today's period.
        int earlier = new CustomDate().toZeoDateUnix() - 40 * 86400;
        periodStartedOfflineIsKeptAndSent(9320, "[{\"id\":77,\"userId\":9320,\"startDate\":" + earlier
                + ",\"endDate\":" + (earlier + 4 * 86400) + "}]");
    }

    @Test
    public void aPeriodStartedOfflineIsKeptAndSentWhenTheServerHoldsNone() throws Exception {
        // An empty server list is the other case: the sync must still send the local period.
        periodStartedOfflineIsKeptAndSent(9324, "[]");
    }

    /**
     * Today's period is switched on while the server can't be reached, so it is stored without a server id. At the
     * next sync (the main screen runs it at its start) the server holds serverRecords: the period is still shown
     * and is sent to the server.
     */
    private static void periodStartedOfflineIsKeptAndSent(int userId, String serverRecords) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "He");
        // Starts false, so every request fails until the test sets it.
        AtomicBoolean online = new AtomicBoolean();
        // Copy-on-write because the interceptor adds from OkHttp's threads while the test thread
        // reads.
        List<String> sent = new CopyOnWriteArrayList<>();
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            // && binds tighter than ||, so this throws when offline, or when the path is neither
            // the record fetch nor the record save.
            if (!online.get() || !path.endsWith("/menstrual/getRecord.json") && !path.endsWith("/menstrual/saveRecord.do")) {
                throw new IOException("offline");
            }
            // The record fetch answers with serverRecords as its data field.
            String data = serverRecords;
            if (path.endsWith("/menstrual/saveRecord.do")) {
                Buffer form = new Buffer();
                // The form body is written into an okio Buffer and read as UTF-8, so the test can
                // look for startDate=… in it.
                chain.request().body().writeTo(form);
                sent.add(form.readUtf8());
                // A save is answered with server id 78 and today's start date.
                data = "{\"id\":78,\"userId\":" + userId + ",\"startDate\":" + new CustomDate().toZeoDateUnix() + "}";
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":" + data + "}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            ARouter.getInstance().build("/menstruationmodule/activity/menstruationmain").navigation(app);
            MenstruationCalenderActivityNew calendar = Robolectric.buildActivity(MenstruationCalenderActivityNew.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            // Waits until a cell is selected, meaning the stored records have reached the
            // calendar.
            for (int i = 0; i < 200 && calendar.selectedCell == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // Offline, the save request fails: the period is stored with no server id.
            ((MenstruationSwitchView) calendar.findViewById(com.fenvatia.haoqing.menstruation.R.ViewIds.startSwitch_view)).binding.switchStart.performClick();
            for (int i = 0; i < 200 && (calendar.presenter.getRecords() == null || calendar.presenter.getRecords().isEmpty()); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // Lets the failed save and anything it posted with a delay finish before going online.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            // Back online, the sync sends the period.
            online.set(true);
            // syncRecords is called directly instead of waiting for the main screen to run it.
            new MenstruationRepository().syncRecords();
            for (int i = 0; i < 200 && sent.isEmpty(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // Exactly one save is sent, in both cases: with record 77 on the server and with none.
            assertEquals(1, sent.size());
            // The form body is the failure message, so a mismatch shows what was actually sent.
            assertTrue(sent.get(0), sent.get(0).contains("startDate=" + new CustomDate().toZeoDateUnix()));
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            // Opened again, the calendar still shows the period started today.
            ARouter.getInstance().build("/menstruationmodule/activity/menstruationmain").navigation(app);
            MenstruationCalenderActivityNew again = Robolectric.buildActivity(MenstruationCalenderActivityNew.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            boolean shown = false;
            for (int i = 0; i < 200 && !shown; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                // Polls until the reopened calendar holds a record starting today, whatever the
                // fetch returned.
                shown = again.presenter.getRecords() != null && again.presenter.getRecords().stream()
                        .anyMatch(r -> r.getStartTime() == new CustomDate().toZeoDateUnix());
            }
            assertTrue(shown);
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
