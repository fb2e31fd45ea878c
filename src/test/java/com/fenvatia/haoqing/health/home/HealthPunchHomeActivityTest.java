package com.fenvatia.haoqing.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.health.sport.HealthSportAddActivity;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Job 32, the daily diet and exercise check-in: opened by its route on today, adding a sport opens the sport picker for that day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthPunchHomeActivityTest {

    @Test
    public void addingASportOpensTheSportPickerForTheShownDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9300, "Wu");
        ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
        Intent route = shadowOf(app).getNextStartedActivity();
        HealthPunchHomeActivity home = Robolectric.buildActivity(HealthPunchHomeActivity.class, route).setup().get();
        ShadowLooper.idleMainLooper();

        home.findViewById(R.id.ll_sport).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HealthSportAddActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("customDate"));
    }
}
