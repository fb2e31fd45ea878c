package com.fenvatia.haoqing.rope.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.rope.ble.DecodeUtils;
import com.fenvatia.haoqing.rope.ble.DeviceType;
import com.fenvatia.haoqing.rope.exercise.num.ExerciseNumActivity;
import com.fenvatia.haoqing.rope.main.setting.RopeSettingActivity;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.HexUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;
import app.rope3.RopePrefs;
import rope.decode.RopeDecodeBean;
import rope.v2.RopeRouter;

/** Job 26, smart jump rope V1: without a connected rope the home asks to pull to connect and its settings open; the count mode refuses a target under 50 and keeps a valid one; the rope's live and offline frames decode into counts and times. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RopeMainActivityTest {

    @Test
    public void withoutARopeTheHomeAsksToConnectAndOpensItsSettings() throws Exception {
        RopeMainActivity rope = openHome(9200);
        assertEquals(rope.getString(R.string.pull_connect),
                ((TextView) rope.findViewById(R.id.ropev1_main_ble_status)).getText().toString());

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
        ExerciseNumActivity target = Robolectric.buildActivity(ExerciseNumActivity.class, count).setup().get();
        EditText value = target.findViewById(R.id.ed_target_value);

        target.findViewById(R.id.tv_edit).performClick();
        value.setText("30");
        value.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(target.getString(R.string.input_num_min), ShadowToast.getTextOfLatestToast());
        assertFalse(target.findViewById(R.id.btn_go).isClickable());

        value.setText("600");
        value.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(target.findViewById(R.id.btn_go).isClickable());
        assertEquals(600, RopePrefs.getTargetNum());
    }

    private static RopeMainActivity openHome(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Sun");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        RopeRouter.openRopeMain(app, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        // No network: the home's data requests fail, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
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
    public void framesOfTheirDeclaredLengthGiveCountsAndTimes() {
        // As the rope's notify hands it on (ExerciseingPresenter): the characteristic's bytes as hex.
        byte[] live = {0x2A, (byte) 0xFF, 0x0C, (byte) 0x89, 0, 0, 0x01, 0x2C, 0, 0, 0, 0x3C};
        String hex = HexUtils.bytesToHex(live);
        assertEquals(DeviceType.TYPE_89, DecodeUtils.parseDeviceType(hex));
        RopeDecodeBean sample = DecodeUtils.parseSimpleRecord(hex);
        assertEquals(300, sample.getCount());
        assertEquals(60, sample.getActionTime());

        // An offline record the rope hands on after a sync: count, seconds used, start time (unix seconds).
        String record = HexUtils.bytesToHex(new byte[]{0x2A, (byte) 0xFF, 0x10, (byte) 0x88,
                0, 0, 0x06, 0x42, 0, 0, 0, 0x78, 0x65, 0x4B, 0x3C, 0x00});
        assertEquals(DeviceType.TYPE_88, DecodeUtils.parseDeviceType(record));
        RopeDecodeBean offline = DecodeUtils.parseDataRecord(record);
        assertEquals(1602, offline.getCount());
        assertEquals(120, offline.getUserTime());
        assertEquals(0x654B3C00, offline.getStartTime());
        assertTrue(offline.isHistory());

        // A frame cut short in the air does not match its declared length and is not taken as a count.
        assertEquals(DeviceType.TYPE_UNKNOWN, DecodeUtils.parseDeviceType(hex.substring(0, 20)));
    }
}
