package com.fenvatia.haoqing.ui.activity.menstruation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationSwitchView;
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

import java.util.concurrent.TimeUnit;

/** Job 40, the menstrual calendar: a user with no recorded period who asks for the report gets the hint instead of an empty report; a period started today is stored and the report then opens. */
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
        for (int i = 0; i < 200 && (calendar.presenter.getRecords() == null || calendar.presenter.getRecords().isEmpty()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, calendar.presenter.getRecords().size());
        assertEquals(new CustomDate().toZeoDateUnix(), calendar.presenter.getRecords().get(0).getStartTime());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        calendar.findViewById(R.id.iv_report).performClick();
        assertEquals(MenstruationReportActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
