package com.fenvatia.haoqing.ui.activity.main.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import app.util7.UserInfoUtil;

/**
 * Body composition report: a weighing opened through its route shows its report on the BMI page, with one
 * page a composition, and the heart-rate page only for a weighing from a heart-rate scale (version 35); opened on a
 * composition it shows that page, or the first when the scale does not offer it; the BMI page shows its score number,
 * and every page opens, the body shape of a heavy weighing (type 10) among them, and the body fat index and fat level
 * pages show the bands of its body fat.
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

    @Test
    public void theBmiPageShowsItsScoreNumberAndEveryPageOpens() throws Exception {
        // BMI 30 and body fat 28% of a 36-year-old man: BodyFormulaUtil.classifyBodyShape gives type 10.
        BodyDetailActivity report = openReport(9015, "30", 30f, 28f);
        for (int page = 0; page < report.adapter.getCount(); page++) {
            report.viewPager.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
            androidx.fragment.app.Fragment shown = report.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + report.viewPager.getId() + ":" + page);
            assertNotNull("page " + page, shown.getView());
        }
        BodyCompositionFragment bmi = (BodyCompositionFragment) report.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + report.viewPager.getId() + ":0");
        String score = bmi.scoreView.scoreView.getText().toString();
        assertTrue(score, score.matches(".*\\b\\d+\\b.*\\d+%.*"));
        // His 28% body fat: body fat index 6 of 7 and fat level 3 of 5 (both 25 to 30% for a man).
        assertEquals("6", shownValue(report, EnumBodyComposition.BODY_FAT_INDEX));
        assertEquals("3", shownValue(report, EnumBodyComposition.FAT_LEVEL));
    }

    private static String shownValue(BodyDetailActivity report, EnumBodyComposition composition) {
        int page = EnumBodyComposition.getBodyCompositionList(false).indexOf(composition);
        report.viewPager.setCurrentItem(page);
        ShadowLooper.idleMainLooper();
        BodyCompositionFragment shown = (BodyCompositionFragment) report.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + report.viewPager.getId() + ":" + page);
        return shown.scoreView.valueView.getText().toString();
    }

    static BodyDetailActivity openReport(int userId, String deviceVersion) throws Exception {
        return openReport(userId, deviceVersion, 22.4f, 18.5f);
    }

    static BodyDetailActivity openReport(int userId, String deviceVersion, float bmi, float fat) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Wu");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        WeightInfo weighing = new WeightInfo();
        weighing.setUserId(userId);
        weighing.setWeight(66.2f);
        weighing.setBmi(bmi);
        weighing.setFat(fat);
        weighing.setDeviceVersion(deviceVersion);
        weighing.setCreateTime(new Date());
        WeightChart chart = weighing.entityToWeightChart();
        // The home weight card scores the weighing it shows (RoofCardHolder.refreshView); its report opens from there.
        score.holder.ScoreReportHolder.getInstance().setReport(
                new com.fenvatia.haoqing.WeightScoreCalculator(chart, UserInfoUtil.getInstance().getCurrentUser()).getReport());
        ScaleRouter.openBodyDetail(app, "", chart, weighing, "");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BodyDetailActivity.class.getName(), started.getComponent().getClassName());
        BodyDetailActivity report = Robolectric.buildActivity(BodyDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return report;
    }
}
