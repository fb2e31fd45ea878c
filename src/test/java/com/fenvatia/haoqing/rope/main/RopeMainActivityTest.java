/*
 * Exercises the V1 rope screens and its frame decoder. Screen tests sign in a user, open the
 * activity, and act on views, checking started intents, toasts, dialogs and stored preferences.
 * Network access is controlled by swapping the client in HttpClientHolder and rebuilding
 * ApiManager2's retrofit. The original client is restored in a finally block each time, so the
 * swap does not leak into other tests. The storage test feeds a decoded offline record to
 * RopeDataManager and polls the rope database until the row is marked uploaded. The last test
 * decodes hex strings built from byte arrays and checks the counts, times and device types it
 * gets.
 */
package com.fenvatia.haoqing.rope.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.rope.ble.DecodeUtils;
import com.fenvatia.haoqing.rope.ble.DeviceType;
import com.fenvatia.haoqing.rope.exercise.num.ExerciseNumActivity;
import com.fenvatia.haoqing.rope.exercise.num.ExercisingNumActivity;
import com.fenvatia.haoqing.rope.main.setting.RopeSettingActivity;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.HexUtils;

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

import app.rope.dao2.RopeDetailDao;
import app.rope3.RopeDataManager;
import app.rope3.RopeRemoteStore;
import app.util7.ApiManager2;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;
import app.rope3.RopePrefs;
import rope.decode.RopeDecodeBean;
import rope.v2.RopeRouter;

/** Smart jump rope V1: without a connected rope the home asks to pull to connect and its settings open; the count mode refuses a target under 50 and keeps a valid one; the rope's live and offline frames decode into counts and times; its offline records are stored, uploaded and marked synced. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RopeMainActivityTest {

    @Test
    public void withoutARopeTheHomeAsksToConnectAndOpensItsSettings() throws Exception {
        // A distinct user id keeps this home apart from other tests' rows and preferences.
        RopeMainActivity rope = openHome(9200);
        // With no rope connected, the status line shows the pull-to-connect prompt.
        assertEquals(rope.getString(R.string.pull_connect),
                ((TextView) rope.findViewById(R.id.ropev1_main_ble_status)).getText().toString());

        // Only the started intent is checked; the settings screen itself is not built.
        rope.findViewById(R.id.ropev1_main_title_setting_layout).performClick();
        assertEquals(RopeSettingActivity.class.getName(),
                shadowOf(rope).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCountModeRefusesATargetUnder50AndKeepsAValidOne() throws Exception {
        RopeMainActivity rope = openHome(9201);
        rope.findViewById(R.id.ropev1_main_train_count_btn).performClick();
        Intent count = shadowOf(rope).getNextStartedActivity();
        assertEquals(ExerciseNumActivity.class.getName(), count.getComponent().getClassName());
        // The target screen is built from the exact intent the home started, with its extras.
        ExerciseNumActivity target = Robolectric.buildActivity(ExerciseNumActivity.class, count).setup().get();
        EditText value = target.findViewById(R.id.ed_target_value);

        // The edit control is tapped first so that the target field is in editing mode before text
        // is entered.
        target.findViewById(R.id.tv_edit).performClick();
        value.setText("30");
        // The Done action is what submits the value; setText alone does not trigger the check.
        value.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 30 is under the minimum of 50, so the minimum-count toast is expected.
        assertEquals(target.getString(R.string.input_num_min), ShadowToast.getTextOfLatestToast());
        assertFalse(target.findViewById(R.id.btn_go).isClickable());

        // 600 is valid; the checks below expect it saved as the target while the go button still
        // reports not clickable.
        value.setText("600");
        value.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(target.findViewById(R.id.btn_go).isClickable());
        assertEquals(600, RopePrefs.getTargetNum());
    }

    @Test
    public void aHoldOnTheStopButtonThatIsCancelledDoesNotEndTheSession() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9203, "Sun");
        // The session screen is built with no intent, so it starts without a connected rope.
        ExercisingNumActivity session = Robolectric.buildActivity(ExercisingNumActivity.class).setup().get();
        View stop = session.findViewById(R.id.stop_layout);
        long down = SystemClock.uptimeMillis();
        // Both events share one down time and use point (10, 10) inside the view, so they form a
        // single gesture.
        stop.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A parent takes the gesture over: the hold ends in a cancel, not a release.
        stop.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        // Three seconds of looper time are run so that any delayed action started by the hold
        // would have fired.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Neither a dialog nor a finishing activity may follow the cancelled hold.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(session.isFinishing());
    }

    private static RopeMainActivity openHome(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Sun");
        // Binding to the wearable service action fails at once, so the home does not wait on that
        // service.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        RopeRouter.openRopeMain(app, null);
        // The route starts the home from the application context; its intent is taken from there
        // and used to build the activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        // No network: the home's data requests fail, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // Every request throws IOException, so the home's data calls take their failure paths
        // without contacting any host.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // Retrofit is rebuilt over the failing client; clear drops whatever the manager held from
        // before.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            // Setup and one idle both run while the failing client is installed, so requests made
            // at startup meet it.
            RopeMainActivity rope = Robolectric.buildActivity(RopeMainActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper();
            return rope;
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void offlineRecordsFromTheRopeAreStoredUploadedAndMarkedSynced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9202, "Sun");
        // The server takes the upload (its json field); every other request fails.
        List<String> uploads = new CopyOnWriteArrayList<>();
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only the upload path succeeds; any other request fails as offline.
            if (!chain.request().url().encodedPath().endsWith("data/save.d")) {
                throw new IOException("offline");
            }
            // The request body is copied into a buffer and read as UTF-8 text, so the test can
            // check what was sent.
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            uploads.add(body.readUtf8());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            // An offline record as the rope hands it on after a sync, then the home's upload of the synced records.
            RopeDecodeBean record = DecodeUtils.parseDataRecord(HexUtils.bytesToHex(new byte[]{0x2A, (byte) 0xFF, 0x10, (byte) 0x88,
                    0, 0, 0x06, 0x42, 0, 0, 0, 0x78, 0x65, 0x4B, 0x3C, 0x00}));
            // The record is passed as a mutable list of one item.
            RopeDataManager.getInstance(app).syncOfflineData(new ArrayList<>(Collections.singletonList(record)));
            RopeDetailDao rows = new RopeRemoteStore().getDatabase(app, RopeDetailDao.class);
            List<RopeRowDetailBean> stored = null;
            // The loop polls the database for up to about 2 seconds until the row exists and is
            // flagged as uploaded.
            for (int i = 0; i < 100 && (stored == null || stored.isEmpty() || stored.get(0).getIsUpload() != 1); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                // The row is found by user 9202 and by the start time the decoder gives for this
                // record, 0x654B3C00 (asserted in the decoding test below).
                stored = rows.queryByUserAndStartTime(9202, 0x654B3C00).blockingFirst();
            }
            // Exactly one stored row and exactly one upload together show that the record was
            // neither duplicated nor sent twice.
            assertEquals(1, stored.size());
            assertEquals(1602, stored.get(0).getCount());
            assertEquals(1, stored.get(0).getIsUpload());
            assertEquals(1, uploads.size());
            // The uploaded body must carry the decoded count, 1602.
            assertTrue(uploads.get(0).contains("1602"));
        } finally {
            // The shared client is restored and retrofit is dropped, so later tests do not inherit
            // the upload interceptor.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void framesOfTheirDeclaredLengthGiveCountsAndTimes() {
        // As the rope's notify hands it on (ExerciseingPresenter): the characteristic's bytes as hex.
        byte[] live = {0x2A, (byte) 0xFF, 0x0C, (byte) 0x89, 0, 0, 0x01, 0x2C, 0, 0, 0, 0x3C};
        // The decoder takes the hex text of the frame, not the bytes themselves.
        String hex = HexUtils.bytesToHex(live);
        // The device type is read from the frame first; TYPE_89 marks this frame as a live sample.
        assertEquals(DeviceType.TYPE_89, DecodeUtils.parseDeviceType(hex));
        RopeDecodeBean sample = DecodeUtils.parseSimpleRecord(hex);
        // The live sample decodes to a count of 300 and an action time of 60.
        assertEquals(300, sample.getCount());
        assertEquals(60, sample.getActionTime());

        // An offline record the rope hands on after a sync: count, seconds used, start time (unix seconds).
        String record = HexUtils.bytesToHex(new byte[]{0x2A, (byte) 0xFF, 0x10, (byte) 0x88,
                0, 0, 0x06, 0x42, 0, 0, 0, 0x78, 0x65, 0x4B, 0x3C, 0x00});
        // TYPE_88 marks this frame as an offline record, which parseDataRecord handles.
        assertEquals(DeviceType.TYPE_88, DecodeUtils.parseDeviceType(record));
        RopeDecodeBean offline = DecodeUtils.parseDataRecord(record);
        assertEquals(1602, offline.getCount());
        assertEquals(120, offline.getUserTime());
        assertEquals(0x654B3C00, offline.getStartTime());
        // A record decoded this way is flagged as history, unlike a live sample.
        assertTrue(offline.isHistory());

        // A frame cut short in the air does not match its declared length and is not taken as a count.
        assertEquals(DeviceType.TYPE_UNKNOWN, DecodeUtils.parseDeviceType(hex.substring(0, 20)));
    }
}
