/*
 * Drives the weight trend page the way its route opens it and checks its week summary, its toolbar
 * History button and the history page's first guide tip. Each test signs in a different user,
 * makes the wearable service action unbindable, navigates the route with ARouter so Robolectric
 * records the start intent, and builds the activity from that intent so the page receives the
 * route's extras. The summary values are filled in after setup returns, so the first test polls
 * the main looper until they appear.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.line;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.NewWeightHistoryActivity;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.ui.view.guide.BaseGuideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Weight history and trend: the trend page opened through its route sums up the week's weighings (days
 * recorded, weight change); its toolbar's History button opens the weighing history, whose guide points at comparing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewZalvaDexLineActivityTest {

    @Test
    public void theWeekCardSumsUpTheWeighings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9015, "Zheng");
        // Robolectric refuses any bindService call for this wearable service action, so setup
        // never holds a live connection to it.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        long day = 86_400_000L;
        // Two weighings inside the week, 70.0 kg four days ago and 68.6 kg an hour ago, so the
        // card should count 2 days and a change of 68.6 - 70.0 = -1.4.
        weigh(app, 9015, 70.0f, System.currentTimeMillis() - 4 * day);
        weigh(app, 9015, 68.6f, System.currentTimeMillis() - 3_600_000L);

        ARouter.getInstance().build("/scale/activity/weightsummaryline").navigation(app);
        // navigation(app) only records the start in the shadow application; the intent is taken
        // from there and replayed through buildActivity.
        Intent started = shadowOf(app).getNextStartedActivity();
        NewZalvaDexLineActivity trend = Robolectric.buildActivity(NewZalvaDexLineActivity.class, started).setup().get();
        // Polls for up to 250 rounds of 20 ms, about 5 s: the sleep lets work off the main thread
        // finish, and idling the main looper runs whatever that work posted back.
        for (int i = 0; i < 250 && trend.vDataChange.daysValue == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("2", trend.vDataChange.daysValue);
        assertEquals("-1.4", trend.vDataChange.weightChangeValue);
    }

    @Test
    public void theHistoryButtonOpensTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9016, "Zheng");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        ARouter.getInstance().build("/scale/activity/weightsummaryline").navigation(app);
        NewZalvaDexLineActivity trend = Robolectric.buildActivity(NewZalvaDexLineActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        TextView history = trend.findViewById(R.id.base_toolbar_right_button);
        assertEquals(View.VISIBLE, history.getVisibility());
        // The right-hand toolbar button must be visible and carry the history label before its
        // click is checked.
        assertEquals(trend.getString(R.string.history), history.getText().toString());
        history.performClick();
        assertEquals(NewWeightHistoryActivity.class.getName(),
                shadowOf(trend).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHistoryGuideTellsToCompare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9017, "Zheng");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        ARouter.getInstance().build("/scale/activity/weightsummaryline").navigation(app);
        NewZalvaDexLineActivity trend = Robolectric.buildActivity(NewZalvaDexLineActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // As the History button opens it (its taps are filtered by id, so the button is not tapped again here).
        NewWeightHistoryActivity.go(trend, -1);
        // The history page is built from the intent that go() recorded on the trend activity, and
        // the looper is idled so the guide it shows is attached.
        NewWeightHistoryActivity history = Robolectric.buildActivity(NewWeightHistoryActivity.class,
                shadowOf(trend).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        ViewGroup decor = (ViewGroup) history.getWindow().getDecorView();
        BaseGuideView guide = null;
        // The guide is attached as a direct child of the window's decor view; if several match,
        // the scan keeps the last one.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof BaseGuideView) guide = (BaseGuideView) decor.getChildAt(i);
        }
        try {
            // The compare hint is expected as the first tip of the first builder on the guide's
            // first page.
            assertEquals(history.getString(R.string.click_here_to_compare),
                    guide.getPageDataList().get(0).getBuilders().get(0).getTips().get(0).text);
        } finally {
            // The shown guide holds the app's clicks off until it is dismissed.
            guide.dismiss();
            // Idling 200 ms of looper time lets the work posted by the dismissal run before the
            // test ends.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Saves one weighing for the user at the given epoch time in milliseconds, through the same
     * service the app uses.
     */
    static void weigh(Application app, int userId, float kg, long at) throws Exception {
        WeightInfo weighing = new WeightInfo();
        weighing.setUserId(userId);
        weighing.setWeight(kg);
        weighing.setCreateTime(new Date(at));
        new WeightInfoService(app).save(weighing, false);
    }
}
