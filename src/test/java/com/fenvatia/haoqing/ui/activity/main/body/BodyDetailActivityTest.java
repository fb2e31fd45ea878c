package com.fenvatia.haoqing.ui.activity.main.body;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import app.extras.ScaleRouter;

/**
 * Job 12, body composition report: a weighing opened through its route shows its report on the BMI page, with one
 * page a composition, and the heart-rate page only for a weighing from a heart-rate scale (version 35); opened on a
 * composition it shows that page, or the first when the scale does not offer it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BodyDetailActivityTest {

    @Test
    public void aHeartRateScaleWeighingGetsTheHeartRatePageOthersDoNot() throws Exception {
        BodyDetailActivity heartRate = openReport(9013, "35");
        assertEquals(16, heartRate.tabLayout.getTabLayout().getTabCount());
        assertEquals(0, heartRate.viewPager.getCurrentItem());
        android.widget.TextView firstTab = heartRate.tabLayout.getTabLayout().getTabAt(0).getCustomView()
                .findViewById(com.fenvatia.scale.R.id.tab_item_text);
        assertEquals(heartRate.getString(EnumBodyComposition.BMI.getCompositionName()), firstTab.getText().toString());

        BodyDetailActivity plain = openReport(9014, "30");
        assertEquals(15, plain.tabLayout.getTabLayout().getTabCount());
    }

    @Test
    public void theReportOpensOnTheAskedPageAndOnTheFirstWhenThatPageIsNotOffered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9028, "Wu");
        WeightInfo weighing = new WeightInfo();
        weighing.setUserId(9028);
        weighing.setWeight(66.2f);
        weighing.setDeviceVersion("30");
        weighing.setCreateTime(new Date());
        // Started from a screen, as the weight card does.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        BodyDetailActivity.start(host, "", EnumBodyComposition.FAT, weighing.entityToWeightChart(), weighing, "");
        BodyDetailActivity fat = Robolectric.buildActivity(BodyDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(1, fat.viewPager.getCurrentItem());

        BodyDetailActivity.start(host, "", EnumBodyComposition.HEART_RATE, weighing.entityToWeightChart(), weighing, "");
        BodyDetailActivity pulse = Robolectric.buildActivity(BodyDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(0, pulse.viewPager.getCurrentItem());
    }

    static BodyDetailActivity openReport(int userId, String deviceVersion) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Wu");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        WeightInfo weighing = new WeightInfo();
        weighing.setUserId(userId);
        weighing.setWeight(66.2f);
        weighing.setBmi(22.4f);
        weighing.setFat(18.5f);
        weighing.setDeviceVersion(deviceVersion);
        weighing.setCreateTime(new Date());
        WeightChart chart = weighing.entityToWeightChart();
        ScaleRouter.openBodyDetail(app, "", chart, weighing, "");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BodyDetailActivity.class.getName(), started.getComponent().getClassName());
        BodyDetailActivity report = Robolectric.buildActivity(BodyDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return report;
    }
}
