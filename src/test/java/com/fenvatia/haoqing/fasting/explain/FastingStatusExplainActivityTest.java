package com.fenvatia.haoqing.fasting.explain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;


import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean;
import com.fenvatia.haoqing.fasting.main.FastingMainActivity;

import app.fasting.route.FastingRouteKt;
import app.fasting2.FastingDataInstance;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/**
 * Job 39, intermittent fasting: the fasting main screen shows the fast the user chose as it runs, and the stage
 * explanation opened from the fasting timer for a stage, the first one too, shows that stage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FastingStatusExplainActivityTest {

    @Test
    public void opensOnTheAskedStageAndDescribesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9305, "Zheng");
        FastingRouteKt.navigateToExplain(app, 3);
        FastingStatusExplainActivity explain = Robolectric.buildActivity(FastingStatusExplainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(app.getString(R.string.fasting_status_stage_4),
                ((TextView) explain.findViewById(R.id.tv_fasting_status_stage)).getText().toString());
        assertEquals(app.getString(R.string.fasting_status_duration_4),
                ((TextView) explain.findViewById(R.id.tv_fasting_status_duration)).getText().toString());
    }

    @Test
    public void opensOnTheFirstStageAndDescribesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9311, "He");
        FastingRouteKt.navigateToExplain(app, 0);
        FastingStatusExplainActivity explain = Robolectric.buildActivity(FastingStatusExplainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(app.getString(R.string.fasting_status_stage_1),
                ((TextView) explain.findViewById(R.id.tv_fasting_status_stage)).getText().toString());
        assertTrue(explain.getAdapter().getItem(0).getSelect());
    }

    @Test
    public void theMainScreenShowsTheChosenFastRunning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9327, "Lu");
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        ActivityController<FastingMainActivity> screen = null;
        try {
            ARouter.getInstance().build("/fasting/main/FastingMainActivity").navigation(app);
            screen = Robolectric.buildActivity(FastingMainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            FastingMainActivity main = screen.get();
            ShadowLooper.idleMainLooper();
            TextView early = main.findViewById(R.id.tv_fasting_main_stage_early);
            assertEquals("", ((TextView) main.findViewById(R.id.tv_fasting_mode_name)).getText().toString());

            // A 16+8 fast chosen an hour ago: its setting and templates arrive as the fetch stores them.
            Calendar started = Calendar.getInstance();
            started.add(Calendar.HOUR_OF_DAY, -1);
            FastingModeBean chosen = new FastingModeBean();
            chosen.setSettingId("s-9327");
            chosen.setStatus(1);
            chosen.setTemplateId(3);
            chosen.setStartHour(started.get(Calendar.HOUR_OF_DAY));
            chosen.setStartMinute(started.get(Calendar.MINUTE));
            chosen.setJejunitasMinute(16 * 60);
            FastingModeBean other = new FastingModeBean();
            other.setTemplateId(5);
            FastingDataInstance.INSTANCE.setCurrentSetting(chosen);
            FastingDataInstance.INSTANCE.getTemplates().add(other);
            FastingModeBean listed = new FastingModeBean();
            listed.setTemplateId(3);
            FastingDataInstance.INSTANCE.getTemplates().add(listed);
            FastingDataInstance.INSTANCE.updateTemplateSelection();
            ShadowLooper.idleMainLooper();

            assertEquals("16+8", ((TextView) main.findViewById(R.id.tv_fasting_mode_name)).getText().toString());
            assertEquals(View.VISIBLE, main.findViewById(R.id.layout_fasting_status).getVisibility());
            assertEquals(app.getString(R.string.fasting_main_status_early_stop_fasting), early.getText().toString());
            assertEquals(app.getString(R.string.fasting_status_stage_1),
                    ((TextView) main.findViewById(R.id.tv_fasting_status_name)).getText().toString());
            assertTrue(FastingDataInstance.INSTANCE.getTemplates().get(0) == listed && listed.getSelectStatus());
        } finally {
            if (screen != null) {
                screen.destroy();
            }
            FastingDataInstance.INSTANCE.reset();
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
