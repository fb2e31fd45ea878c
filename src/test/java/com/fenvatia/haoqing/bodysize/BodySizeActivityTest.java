/*
 * Robolectric tests of the body circumference screen, which is opened by its ARouter route with an
 * int "type" extra that picks the ViewPager page it starts on. openSizes is the shared path: sign
 * in, refuse binding to a wearable service action, navigate, build the activity from the captured
 * intent, then drain the main looper. The last test needs no screen and builds two BodySize beans
 * from one JSON record.
 */
package com.fenvatia.haoqing.bodysize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;

import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Body circumference: the page opens on the body part asked for (a part beyond the last opens the last),
 * and "more" on it opens that part's history; opened to add, it shows the input for that part; a record
 * from the server keeps its date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BodySizeActivityTest {

    @Test
    public void thePageOpensOnThePartAskedAndMoreOpensItsHistory() throws Exception {
        // Asking for type 2 is expected to open page 2; type and page index are the same number
        // here.
        BodySizeActivity sizes = openSizes(9020, 2);
        assertEquals(2, sizes.binding.mainviewpagerBodySize.getCurrentItem());

        // The fragment held for page 2; its view is already created, so the "more" control can be
        // clicked directly.
        BodySizeFragment part = (BodySizeFragment) sizes.pagerAdapter.getItem(2);
        part.getView().findViewById(com.fenvatia.haoqing.bodysize.R.id.ll_more).performClick();
        Intent history = shadowOf(sizes).getNextStartedActivity();
        assertEquals(BodySizeHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The history screen receives the part as the int extra bodyType, with -1 returned only if
        // the extra is missing.
        assertEquals(2, history.getIntExtra("bodyType", -1));

        // Type 9 landing on page 6, the last, means the pager holds seven pages indexed 0 to 6.
        assertEquals(6, openSizes(9020, 9).binding.mainviewpagerBodySize.getCurrentItem());
    }

    @Test
    public void openingToAddAMeasureShowsItsInputForThatPart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9027, "Feng");
        // Robolectric is told to refuse binding to this service action, so the screen starts as if
        // the service were absent.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        ARouter.getInstance().build("/bodysize/activity/main").withInt("type", 1).withBoolean("isAdd", true).navigation(app);
        BodySizeActivity sizes = Robolectric.buildActivity(BodySizeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // 600 ms of looper time lets the input popup, shown after a delay, appear before it is
        // looked up.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        // getLatestPopupWindow returns the most recently shown popup, which is the measure input.
        PopupWindow input = shadowOf(app).getLatestPopupWindow();
        BodySizeFragment part = (BodySizeFragment) sizes.pagerAdapter.getItem(1);
        assertTrue(input.isShowing());
        // The expected title is the input label followed by titles[1]; index 1 matches the type 1
        // the screen was opened with.
        assertEquals(sizes.getString(com.fenvatia.haoqing.bodysize.R.string.body_size_Input) + part.titles[1],
                ((TextView) input.getContentView().findViewById(com.fenvatia.haoqing.bodysize.R.id.key_title)).getText().toString());
    }

    @Test
    public void aRecordFromTheServerKeepsItsDate() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9031, "Feng");
        JSONObject record = new JSONObject("{\"createTime\":20240315,\"type\":2,\"size\":71.5}");
        // The same record is read by two BodySize classes from different packages, and each must
        // keep createTime as its time.
        assertEquals(20240315, new com.fenvatia.haoqing.logic.bean.bodysize.BodySize(record).getTime());
        assertEquals(20240315, new com.fenvatia.scale.logic.bean.bodysize.BodySize(record).getTime());
    }

    /**
     * Each call signs in again and navigates anew, so one test can open the screen twice with
     * different types. idleMainLooper without arguments runs the tasks already due without
     * advancing the clock.
     */
    static BodySizeActivity openSizes(int userId, int type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Feng");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        ARouter.getInstance().build("/bodysize/activity/main").withInt("type", type).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        BodySizeActivity sizes = Robolectric.buildActivity(BodySizeActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return sizes;
    }
}
