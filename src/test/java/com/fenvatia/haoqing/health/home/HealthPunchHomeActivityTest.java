package com.fenvatia.haoqing.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.health.diet.HealthDietAddActivity;
import com.fenvatia.haoqing.health.diet.setting.HealthCustomSettingActivity;
import com.fenvatia.haoqing.health.sport.HealthSportAddActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

/** Job 32, the daily diet and exercise check-in: opened by its route on today, adding a sport opens the sport picker for that day, adding a food opens the add-food screen for the meal with its five food tabs; the calorie target can be edited from today only. */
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

    @Test
    public void addingAFoodOpensTheAddFoodScreenForTheMeal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9332, "Qin");
        ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
        HealthPunchHomeActivity home = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        home.findViewById(R.id.ll_lunch).performClick();
        // With the day not loaded yet, the meal opens once the day's load (failing at once) has answered.
        Intent next = null;
        for (int i = 0; i < 80 && next == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(HealthDietAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("key_punch_type", 0));
        assertNotNull(next.getSerializableExtra("key_punch_time"));
        HealthDietAddActivity add = Robolectric.buildActivity(HealthDietAddActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(5, add.viewPager.getAdapter().getCount());
    }

    @Test
    public void theCalorieTargetOpensForEditingOnlyOnToday() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9314, "Shi");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ARouter.getInstance().build("/healthmodule/activity/punchhome")
                .withSerializable("customDate", new CustomDate(yesterday.getTime())).navigation(app);
        HealthPunchHomeActivity past = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        past.findViewById(R.id.calorie_progress).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
        HealthPunchHomeActivity today = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        today.findViewById(R.id.calorie_progress).performClick();
        assertEquals(HealthCustomSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
