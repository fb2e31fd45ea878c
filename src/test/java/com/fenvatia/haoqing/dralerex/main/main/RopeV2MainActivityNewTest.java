package com.fenvatia.haoqing.dralerex.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenvatia.haoqing.SignedInUser;
import com.github.mikephil.charting.charts.LineChart;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.report.DradeFenActivity;
import com.fenvatia.haoqing.report.bean.DradeFenBean;
import com.fenvatia.haoqing.dralerex.setting.RopeV2SettingActivityNew;
import com.fenvatia.scale.R;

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
import rope.v2.RopeRouter;
import rope.v2.RopeV2Repository;

/** Job 27, smart jump rope V2/V3: with its rope not connected, a training mode is refused with a prompt to connect; the settings open; a training saved on the phone opens in its report, its speed samples charted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RopeV2MainActivityNewTest {

    @Test
    public void withTheRopeNotConnectedATrainModeAsksToConnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9210, "Li");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        RopeRouter.openRopeV2Main(app, "Rope V2", "C0:11:22:33:44:55");
        Intent started = shadowOf(app).getNextStartedActivity();
        // No network: the home's data requests fail, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            RopeV2MainActivityNew rope = Robolectric.buildActivity(RopeV2MainActivityNew.class, started).setup().get();
            ShadowLooper.idleMainLooper();

            rope.findViewById(R.id.dralerex_main_train_count_btn).performClick();
            assertEquals(rope.getString(R.string.dralerex_please_connect), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());

            rope.findViewById(R.id.dralerex_main_title_setting).performClick();
            assertEquals(RopeV2SettingActivityNew.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aTrainingSavedOnThePhoneOpensInItsReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9210, "Li");
        // As the train's save does: the row under the user and its start time, then the report by that time.
        RopeV2RowDetailBean row = new RopeV2RowDetailBean();
        row.setUserId(9210);
        row.setStartTime(1700000000);
        row.setCount(321);
        row.setDuration(120);
        row.setIsFinish(1);
        row.setSpeedListJson("[{\"stamp\":0,\"speed\":120},{\"stamp\":10,\"speed\":137}]");
        assertTrue(new RopeV2Repository().getHeartRateDatabase().insert(row).blockingFirst());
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
            DradeFenActivity report = Robolectric.buildActivity(DradeFenActivity.class, started).setup().get();
            DradeFenBean shown = null;
            for (int i = 0; i < 50 && shown == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                shown = report.getVm().getReport().getValue();
            }
            assertEquals(321, shown.getCount());
            assertEquals(120, shown.getDuration());
            assertTrue(report.getVm().getFinished().getValue());
            // The speed chart plots the two samples on an axis up to 150.
            LineChart speed = report.findViewById(com.fenvatia.haoqing.rope.res.R.id.rope_report_speed_chart);
            assertEquals(2, speed.getData().getEntryCount());
            assertEquals(137f, speed.getData().getYMax(), 0f);
            assertEquals(150f, speed.getAxisLeft().getAxisMaximum(), 0f);
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
