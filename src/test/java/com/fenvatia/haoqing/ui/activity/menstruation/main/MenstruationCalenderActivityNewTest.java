package com.fenvatia.haoqing.ui.activity.menstruation.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Job 40, the menstrual calendar: a user with no recorded period who asks for the report gets the hint instead of an empty report. */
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
        shadowOf(app).clearNextStartedActivities();

        calendar.findViewById(R.id.iv_report).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(calendar.getSupportFragmentManager().findFragmentByTag("showComfirmDialog"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
