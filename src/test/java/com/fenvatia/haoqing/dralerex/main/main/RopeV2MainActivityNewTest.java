/*
 * Exercises the jump rope V2 home, settings, guide, training start, report and offline upload
 * screens under Robolectric, along with the stores and logic behind them. Screen tests sign a user
 * in and start the screen through RopeRouter or Launch. Where requests go out, they swap the
 * shared OkHttpClient for one whose interceptor fails, or answers only the batch save path, and
 * restore it and reset ApiManager2 in finally. Sessions are written through CyroRenRepository or
 * TrainDataSaver and read back through the row and heart rate DAOs by user id and start time.
 * Background work is awaited by polling with short sleeps while idling the main looper.
 */
package com.fenvatia.haoqing.dralerex.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.github.mikephil.charting.charts.LineChart;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.main.offline.RopeV2OfflineActivity;
import com.fenvatia.haoqing.report.DradeFenActivity;
import com.fenvatia.haoqing.report.bean.DradeFenBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import app.train.CydeTorManager;
import com.fenvatia.haoqing.dralerex.setting.RopeV2SettingActivityNew;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainTotalDataView;
import com.fenvatia.haoqing.dralerex.bind.main.guide.RopeV2GuideActivity;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.util7.TouchAreaHelper;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.logic.TrainLogicManager;
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeBean;
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity;
import com.fenvatia.maiwidget.ui.AnchorZoomView;
import rope.train.TrainDataSaver;
import app.rope.dao.HeartRateDao;
import app.rope.dao.RowDetailDao;
import app.rope.data.RopeRowHolder;
import app.rope2.DateStateHolder;
import cyroren.CyroRenRepository;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rope.v2.RopeRouter;
import rope.v2.RopeV2Repository;

/** Smart jump rope V2/V3: with its rope not connected, a training mode is refused with a prompt to connect; the settings open, and from them the use guide, its dot following the page; a session's end stores it and its report opens, its speed samples charted; a plan course's report with the day's course done moves the plan on and shows the day complete; a challenge is stored once, its save after the upload updating its row; a refused count target starts no second training when the accepted one's countdown ends; upload all sends the records of an earlier day, listed under their date, and empties the list; a record uploaded after a refused one leaves the refused one's heart rates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RopeV2MainActivityNewTest {

    @Test
    public void withTheRopeNotConnectedATrainModeAsksToConnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9210, "Li");
        // Makes binding to the wearable service action fail, so the home can't reach that service
        // during the test.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        RopeRouter.openRopeV2Main(app, "Rope V2", "C0:11:22:33:44:55");
        // Under Robolectric the router's start is only recorded; the Intent is taken back so the
        // activity can be built from whatever the router put in it.
        Intent started = shadowOf(app).getNextStartedActivity();
        // No network: the home's data requests fail, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // Done after the swap, so the home's requests go through the failing interceptor.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            RopeV2MainActivityNew rope = Robolectric.buildActivity(RopeV2MainActivityNew.class, started).setup().get();
            // Runs the main-looper work queued during setup before any button is tapped.
            ShadowLooper.idleMainLooper();

            rope.findViewById(R.id.dralerex_main_train_count_btn).performClick();
            assertEquals(rope.getString(R.string.dralerex_please_connect), ShadowToast.getTextOfLatestToast());
            // The refusal starts nothing: no activity was queued after the toast.
            assertNull(shadowOf(app).getNextStartedActivity());

            rope.findViewById(R.id.dralerex_main_title_setting).performClick();
            assertEquals(RopeV2SettingActivityNew.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Restores the shared client and drops the offline Retrofit, so later tests start from
            // the normal setup.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void theGuideOpenedFromTheSettingsPagesWithItsDotChecked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9213, "Li");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // No network: the settings' target request fails, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            // The settings as the rope home's title button opens them (RopeV2SettingActivityNew.start).
            Activity settings = Launch.open(new Intent(app, RopeV2SettingActivityNew.class));
            settings.findViewById(R.id.dralerex_setting_teach).performClick();
            Activity guide = Launch.next(settings);
            assertEquals(RopeV2GuideActivity.class, guide.getClass());
            ViewPager pages = guide.findViewById(R.id.dralerex_viewpage);
            RadioGroup dots = guide.findViewById(R.id.dralerex_rg);
            // Pages 1 to 3 are chosen in turn, so the guide needs at least four pages; page 0 is
            // skipped because a ViewPager opens on it.
            for (int page = 1; page < 4; page++) {
                pages.setCurrentItem(page);
                // The checked button's id is turned into its position among the group's children;
                // with none checked the id is -1, the lookup returns null and the index is -1, so
                // the assertion fails.
                assertEquals(page, dots.indexOfChild(dots.findViewById(dots.getCheckedRadioButtonId())));
            }
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aRefusedTargetStartsNoSecondTrainingWhenTheAcceptedOnesCountdownEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9212, "Li");
        // The home's count mode (RopeV2MainTrainModeView), its screen laid out.
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A plain Activity launches the start screen in count mode with no extra argument; the
        // Intent it queued is used to build that screen.
        RopeV2TrainStartActivity.Companion.start(home, RopeV2Enums.TrainMode.COUNT, null);
        RopeV2TrainStartActivity start = Robolectric.buildActivity(RopeV2TrainStartActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        AnchorZoomView anchor = start.findViewById(R.id.anchorView);
        // Lays the anchor view out by hand at 360 by 640 pixels before its animation is started.
        anchor.layout(0, 0, 360, 640);
        EditText target = start.findViewById(R.id.countModeTv);

        target.setText("12");
        start.findViewById(R.id.startBtn).performClick();
        // 12 lies below the allowed 30 to 50000, so the tap is refused with that range in a toast
        // and nothing starts.
        assertEquals(String.format(start.getString(R.string.dralerex_count_mode_scope), 30, 50000), ShadowToast.getTextOfLatestToast());
        target.setText("100");
        // Clears the static tap throttle, so the second tap, made right after the first, is not
        // dropped.
        TouchAreaHelper.clearThrottleFlags();
        start.findViewById(R.id.startBtn).performClick();
        // The rope ready, the start animation runs (startAnimationIfDeviceReady), then the countdown.
        anchor.startAnimation();
        List<Integer> trainings = new ArrayList<>();
        // 100 steps of 100 ms run ten seconds of main-looper time; after each step every Intent
        // the start screen queued is drained, so none is missed.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next;
            while ((next = shadowOf(start).getNextStartedActivity()) != null) {
                if (RopeV2NormalTrainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    // Only training screen starts are counted, each by its count extra, or -1 if
                    // the extra is missing.
                    trainings.add(next.getIntExtra("key_train_count", -1));
                }
            }
        }
        // Exactly one training with target 100: the refused 12 started none, and the countdown
        // started only the accepted target.
        assertEquals(Collections.singletonList(100), trainings);
    }

    @Test
    public void aTrainingSavedOnThePhoneOpensInItsReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9210, "Li");
        // The end of a session saves it as the rope bridge does (TrainDataSaver, not restored), then opens the report by
        // its start time.
        RopeV2RowDetailBean row = new RopeV2RowDetailBean();
        // A session of 321 jumps in 120 s, started at 1700000000, marked finished, with two speed
        // samples of 120 and 137.
        row.setUserId(9210);
        row.setStartTime(1700000000);
        row.setCount(321);
        row.setDuration(120);
        row.setIsFinish(1);
        row.setSpeedListJson("[{\"stamp\":0,\"speed\":120},{\"stamp\":10,\"speed\":137}]");
        RopeV2HeartRateBean heartRates = new RopeV2HeartRateBean();
        heartRates.setUserId(9210);
        heartRates.setStartTime(1700000000);
        // A one-slot array lets the lambda write the result; it stays null until saveTrain emits.
        Boolean[] saved = {null};
        new TrainDataSaver().saveTrain(row, heartRates, true).subscribe(ok -> saved[0] = ok);
        // Up to 100 rounds of 20 ms, idling the main looper, for the save to emit.
        for (int i = 0; i < 100 && saved[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(saved[0]);
        // The report is asked for by the session's start time, the same 1700000000 the row was
        // saved with.
        RopeRouter.openDradeFenFull(app, 1, null, 1700000000);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DradeFenActivity.class.getName(), started.getComponent().getClassName());
        // No network: the row's upload fails, the report shows it all the same.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            // The report is built while every request fails, so what it shows must come from the
            // stored row.
            DradeFenActivity report = Robolectric.buildActivity(DradeFenActivity.class, started).setup().get();
            DradeFenBean shown = null;
            // Polls up to 50 rounds of 20 ms until the view model's report LiveData holds a value.
            for (int i = 0; i < 50 && shown == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                shown = report.getVm().getReport().getValue();
            }
            assertEquals(321, shown.getCount());
            assertEquals(120, shown.getDuration());
            // The row was saved with isFinish 1, and the report's finished flag is expected to
            // reflect it.
            assertTrue(report.getVm().getFinished().getValue());
            // The speed chart plots the two samples on an axis up to 150.
            LineChart speed = report.findViewById(com.fenvatia.haoqing.rope.res.R.id.rope_report_speed_chart);
            assertEquals(2, speed.getData().getEntryCount());
            assertEquals(137f, speed.getData().getYMax(), 0f);
            // 137 is the larger sample; the axis is expected to end above it, at 150.
            assertEquals(150f, speed.getAxisLeft().getAxisMaximum(), 0f);
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aPlanCoursesReportWithTheDaysCourseDoneShowsTheDayComplete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9214, "Li");
        // Today's plan course is done when its report (course type 1007) opens.
        CourseBean done = new CourseBean();
        done.setStatuss(CourseBean.TRAIN_COURSE_STATUS_COMPLETE);
        CourseEveryDayBean today = new CourseEveryDayBean();
        // The start date is in seconds at test time, so the plan day is today.
        today.setStartDate((int) (System.currentTimeMillis() / 1000));
        // A mutable list holding the single completed course makes up today's courses.
        today.setUserTrainCourseList(new ArrayList<>(Collections.singletonList(done)));
        // The plan singleton is set directly, with the done course as both the current course and
        // the day's only one.
        CydeTorManager.getInstance().currentDay = today;
        CydeTorManager.getInstance().currentCourse = done;
        try {
            Intent open = new Intent(app, DradeFenActivity.class).putExtra("key_rope_coursetype", 1007);
            DradeFenActivity report = Robolectric.buildActivity(DradeFenActivity.class, open).setup().get();
            // The plan is moved on and the report shows the day complete.
            assertNull(CydeTorManager.getInstance().currentCourse);
            assertEquals(View.VISIBLE, report.getBinding().tvTrainCourseAllComplete.getVisibility());
        } finally {
            // Resets the singleton so later tests see no plan state.
            CydeTorManager.getInstance().reset();
        }
    }

    @Test
    public void aChallengeIsStoredOnceAndItsSecondSaveAfterTheUploadUpdatesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9211, "Li");
        // A challenge's end saves it offline (type 1), and once uploaded saves it again as synced (type 0), as
        // RalviVoPresenter does through CyroRenRepository.
        CyroRenRepository repository = new CyroRenRepository();
        RopeV2RowDetailBean row = new RopeV2RowDetailBean();
        row.setUserId(9211);
        row.setStartTime(1700000100);
        row.setCount(200);
        row.setOfflineType(1);
        RopeV2HeartRateBean heartRates = new RopeV2HeartRateBean();
        heartRates.setUserId(9211);
        heartRates.setStartTime(1700000100);
        // blockingFirst waits for each save's first emission, so every write finishes before the
        // next one starts.
        assertTrue(repository.saveRowDetailData(row).blockingFirst());
        assertTrue(repository.saveHeartRateData(heartRates).blockingFirst());
        row.setOfflineType(0);
        assertTrue(repository.saveRowDetailData(row).blockingFirst());
        assertTrue(repository.saveHeartRateData(heartRates).blockingFirst());
        List<RopeV2RowDetailBean> rows = repository.getDatabase(app, RowDetailDao.class).queryByUserAndStartTime(9211, 1700000100).blockingFirst();
        // Two saves with the same user and start time left one row, not two.
        assertEquals(1, rows.size());
        assertEquals(200, rows.get(0).getCount());
        // The row carries the second save's offline type 0, so the stored row holds the later
        // values.
        assertEquals(0, rows.get(0).getOfflineType());
        // The heart rate record was also saved twice and likewise stays single.
        assertEquals(1, repository.getDatabase(app, HeartRateDao.class).queryByUserAndStartTime(9211, 1700000100).blockingFirst().size());
    }

    @Test
    public void aSessionSettledByTheTimeoutIsNotSettledAgainByTheRopesLateEndReply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9215, "Li");
        // Count mode with a target of 100 jumps.
        TrainLogicManager manager = new TrainLogicManager(app, RopeV2Enums.TrainMode.COUNT, 100);
        int[] settled = {0};
        // The end waits for the rope's reply; its 10 s timeout settles first.
        manager.pendingAction = () -> settled[0]++;
        // The settle step counts its runs; the timeout is run by hand instead of waiting out the
        // 10 s.
        manager.timeoutRunnable.run();
        RopeV2DecodeBean reply = new RopeV2DecodeBean();
        // A summary of type 3, reporting 100 jumps in 60 s, arrives after the timeout has already
        // settled the session.
        reply.setType(3);
        reply.setCount(100);
        reply.setDuration(60);
        manager.ropeListener.onSummaryReceived(0, reply);
        // One run only: the late summary must not settle the session a second time.
        assertEquals(1, settled[0]);
    }

    @Test
    public void uploadAllSendsRecordsOfAnEarlierDayAndEmptiesTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9214, "Li");
        // Two sessions of an earlier day, stored offline by the rope (type 1): the list shows them under a date title.
        CyroRenRepository repository = new CyroRenRepository();
        // Start times 600 s apart on the same rope mac; the page is expected to list them as one
        // date title and two sessions.
        for (int start : new int[]{1700000000, 1700000600}) {
            storeOfflineRow(repository, 9214, "C0:11:22:33:44:56", start);
        }
        // The server takes the batch.
        List<String> asked = new CopyOnWriteArrayList<>();
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Any path other than the batch save fails as offline, so only the upload gets an
            // answer from this interceptor.
            if (!chain.request().url().encodedPath().endsWith("/data/v2/batchSave.d")) {
                throw new IOException("offline");
            }
            asked.add(chain.request().url().encodedPath());
            // Answers 200 with result code 0, which the page takes as accepted.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            // The offline page of the rope the home opened (RopeV2MainOfflineDataView).
            RopeV2OfflineActivity offline = openOfflinePage("C0:11:22:33:44:56");

            offline.allUploadBtn.performClick();
            // Upload all asks for confirmation first; the dialog's yes button sends the upload.
            ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
            // Up to 100 rounds of 20 ms until the empty-list layout shows.
            for (int i = 0; i < 100 && offline.noDataLayout.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // Both sessions went up in a single batch request.
            assertEquals(1, asked.size());
            assertEquals(View.VISIBLE, offline.noDataLayout.getVisibility());
            // Uploaded rows are removed from the local store.
            assertTrue(repository.getDatabase(app, RowDetailDao.class).queryByUserAndStartTime(9214, 1700000000).blockingFirst().isEmpty());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aRecordUploadedAfterARefusedOneKeepsTheRefusedRecordsHeartRates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9215, "Li");
        // Two sessions of an earlier day with their heart rates, stored offline by the rope (type 1).
        CyroRenRepository repository = new CyroRenRepository();
        for (int start : new int[]{1700001000, 1700001600}) {
            // Each session gets one heart rate record with the same user and start time as its
            // row.
            storeOfflineRow(repository, 9215, "C0:11:22:33:44:57", start);
            RopeV2HeartRateBean heartRates = new RopeV2HeartRateBean();
            heartRates.setUserId(9215);
            heartRates.setStartTime(start);
            assertTrue(repository.saveHeartRateData(heartRates).blockingFirst());
        }
        // The server refuses the first batch and takes the second.
        List<String> asked = new CopyOnWriteArrayList<>();
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/data/v2/batchSave.d")) {
                throw new IOException("offline");
            }
            asked.add(chain.request().url().encodedPath());
            // The first batch save gets result code 1 and is refused; every later one gets code 0
            // and is taken.
            String body = asked.size() == 1 ? "{\"result\":{\"code\":1}}" : "{\"result\":{\"code\":0}}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            RopeV2OfflineActivity offline = openOfflinePage("C0:11:22:33:44:57");
            RopeRowHolder refused = null;
            RopeRowHolder taken = null;
            for (RopeRowHolder item : offline.presenter.displayItems) {
                // Rows of item type 1 are the sessions; the refused one is picked by its start
                // time, and the taken one is the other.
                if (item.itemType == 1 && item.rowBean.getStartTime() == 1700001000) {
                    refused = item;
                } else if (item.itemType == 1) {
                    taken = item;
                }
            }

            // The first session selected and uploaded: the server refuses it.
            refused.choiceState = 1;
            // Only the refused session is marked chosen (state 1) before the chosen sessions are
            // uploaded.
            offline.presenter.uploadChoices();
            // Waits for the first batch request to arrive.
            for (int i = 0; i < 100 && asked.size() < 1; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // One more idle, so main-looper work posted for the refusal runs before the next
            // upload starts.
            ShadowLooper.idleMainLooper();
            // The other session uploaded on its own, as its row's upload button does (UploadChoiceListener).
            offline.presenter.uploadRecords(Collections.singletonList(taken));
            // Up to 100 rounds of 20 ms until the taken session's row leaves the local store.
            for (int i = 0; i < 100 && !repository.getDatabase(app, RowDetailDao.class).queryByUserAndStartTime(9215, 1700001600).blockingFirst().isEmpty(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(2, asked.size());
            // The taken session's heart rates are gone along with its row, while the refused
            // session keeps its single record.
            assertTrue(repository.getDatabase(app, HeartRateDao.class).queryByUserAndStartTime(9215, 1700001600).blockingFirst().isEmpty());
            assertEquals(1, repository.getDatabase(app, HeartRateDao.class).queryByUserAndStartTime(9215, 1700001000).blockingFirst().size());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aTotalOf13000JumpsShowsAs1Point3Wan() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RopeV2MainTotalDataView total = new RopeV2MainTotalDataView(home, null);
        RopeV2MainStaticsBean data = new RopeV2MainStaticsBean();
        data.getSum().setCount(13000);
        total.bindData("Rope V2", data, RopeV2Enums.ChallengeFromType.DraleRex);
        // 13000 jumps divided by 10000 gives 1.3, shown with a w suffix.
        assertEquals("1.3w", ((TextView) total.findViewById(R.id.totalCountTv)).getText().toString());
    }

    /** Stores one session of 150 jumps in 60 s that the rope kept offline (type 1). */
    static void storeOfflineRow(CyroRenRepository repository, int userId, String mac, int start) {
        RopeV2RowDetailBean row = new RopeV2RowDetailBean();
        row.setUserId(userId);
        row.setMacNo(mac);
        row.setStartTime(start);
        row.setCount(150);
        row.setDuration(60);
        row.setOfflineType(1);
        // Fails the calling test at once if the save does not emit true.
        assertTrue(repository.saveRowDetailData(row).blockingFirst());
    }

    /** Opens the offline page of the rope with this mac and waits until it lists three items (a date title and two sessions). */
    static RopeV2OfflineActivity openOfflinePage(String mac) throws Exception {
        // The mac is handed over through DateStateHolder's pending value before the page opens,
        // because the Intent carries no extras.
        DateStateHolder.Companion.setPendingDate(mac);
        RopeV2OfflineActivity offline = (RopeV2OfflineActivity) Launch.open(new Intent(RuntimeEnvironment.getApplication(), RopeV2OfflineActivity.class));
        // Up to 50 rounds of 20 ms while the adapter holds fewer than three items.
        for (int i = 0; i < 50 && offline.adapter.getItemCount() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, offline.adapter.getItemCount());
        return offline;
    }
}
