package com.fenvatia.haoqing.ui.activity.setting.binddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenvatia.haoqing.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import brivenix.BindDeviceManager;
import brivenix.BriveNixBean;

/**
 * Job 11, the scale's alarm clock (no scale connected here): the page shows the clock it holds (its time and repeat
 * days) or the default weekday 07:00 alarm, and closes since the scale can't be asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyBriveNixActivityTest {

    @Test
    public void withoutAClockThePageShowsTheWeekdaySevenOClockAlarmAndCloses() throws Exception {
        MyBriveNixActivity page = openAlarm(9011);
        assertEquals("07:00", page.alertTimeText.getText().toString());
        assertEquals("one week 2 one week 3 one week 4 one week 5 one week 6 ", page.alertDateText.getText().toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aHeldClockShowsItsTimeAndRepeatDays() throws Exception {
        BriveNixBean clock = new BriveNixBean();
        clock.setAlertTime("6:05");
        clock.setCycleType("1000001");
        clock.setStatus(1);
        BindDeviceManager.getInstance().setCurrentClock(clock);
        try {
            MyBriveNixActivity page = openAlarm(9012);
            assertEquals("6:05", page.alertTimeText.getText().toString());
            assertEquals("one week 1 one week 7 ", page.alertDateText.getText().toString());
        } finally {
            BindDeviceManager.getInstance().setCurrentClock(null);
        }
    }

    /** Opens the page as the scale page does. */
    static MyBriveNixActivity openAlarm(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Zhou");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        return Robolectric.buildActivity(MyBriveNixActivity.class, new Intent(app, MyBriveNixActivity.class)).setup().get();
    }
}
