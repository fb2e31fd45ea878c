package com.fenvatia.haoqing.ui.activity.newtarge.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import app.newtarget.TargetTimeFragment;

/**
 * Job 16, weight target: a user with a weighing opens the target page on the recommended weight, and Next takes
 * the chosen weight to the plan step; without a weighing the page only asks for one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewTargetSetActivityTest {

    @Test
    public void nextTakesTheRecommendedWeightToThePlanStepAndBackReturns() throws Exception {
        NewTargetSetActivity page = openTargetSet(9016, 80f);
        assertEquals(View.GONE, page.findViewById(R.id.target_no_weight).getVisibility());
        assertEquals("72", ((android.widget.TextView) page.findViewById(R.id.weight_num)).getText().toString());

        page.weightFragment.getView().findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();
        TargetTimeFragment plan = (TargetTimeFragment) page.getSupportFragmentManager()
                .findFragmentByTag(TargetTimeFragment.class.getSimpleName());
        assertNotNull(plan);
        assertEquals(1, page.currentStep);
        assertEquals(1, plan.targetBean.getTargetType());
        assertEquals(72f, plan.targetBean.getPlanEndWeight(), 0.01f);

        page.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, page.currentStep);
        assertTrue(page.weightFragment.isVisible());
    }

    @Test
    public void withoutAWeighingThePageAsksForOne() throws Exception {
        NewTargetSetActivity page = openTargetSet(9017, 0f);
        assertEquals(View.VISIBLE, page.findViewById(R.id.target_no_weight).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.user_target_fragment).getVisibility());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** Signs in (with a weighing of kg when kg > 0) and opens the page through its route as the app does. */
    static NewTargetSetActivity openTargetSet(int userId, float kg) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Qian");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        if (kg > 0) {
            WeightInfo weighing = new WeightInfo();
            weighing.setUserId(userId);
            weighing.setWeight(kg);
            weighing.setBmi(kg / (1.72f * 1.72f));
            weighing.setCreateTime(new Date(System.currentTimeMillis() - 3_600_000L));
            new WeightInfoService(app).save(weighing, false);
        }
        ARouter.getInstance().build("/appmodule/activity/targetset").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewTargetSetActivity.class.getName(), started.getComponent().getClassName());
        NewTargetSetActivity page = Robolectric.buildActivity(NewTargetSetActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }
}
