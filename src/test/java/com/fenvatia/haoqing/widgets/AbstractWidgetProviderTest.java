/*
 * Places the trend and record widgets with Robolectric's app-widget shadow and reads back the
 * views their providers push. The trend test saves one weighing today and one eight days back,
 * works out today's cell from the calendar, and polls until the provider's off-main-thread update
 * arrives. The record test clicks each widget's button and checks the intent it starts.
 */
package com.fenvatia.haoqing.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.widgets.trend.WidgetWeightListProvide;
import com.fenvatia.haoqing.widgets.weight.WidgetRecordWeightProvide;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Calendar;
import java.util.Date;

/**
 * Home-screen widgets: the weight trend widget, once placed, shows this week's weighings day by day
 * (Monday first, "-" for a day without one, last week's left out), and its record button, like the weight
 * widget's, opens adding a weight.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AbstractWidgetProviderTest {

    /**
     * Day cells in order, from Monday at index 0 to Sunday at index 6.
     */
    private static final int[] DAYS = {R.id.tv_weight_1, R.id.tv_weight_2, R.id.tv_weight_3, R.id.tv_weight_4,
            R.id.tv_weight_5, R.id.tv_weight_6, R.id.tv_weight_7};

    @Test
    public void theTrendWidgetShowsThisWeeksWeighingsByDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9580, "Chen");
        weigh(app, 9580, 65.3f, new Date());
        // Eight days back always falls before this week's Monday, so 71.0 must appear in no cell.
        weigh(app, 9580, 71.0f, new Date(System.currentTimeMillis() - 8 * 86_400_000L));

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WidgetWeightListProvide.class, R.layout.app_widget_weightlist_layout_4_2);
        // Maps Calendar's Sunday=1 to Saturday=7 onto a Monday-first index: Monday (2+5)%7=0,
        // Saturday (7+5)%7=5, Sunday (1+5)%7=6.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // The provider builds and pushes its views off the main thread: wait until the last day is written.
        for (int i = 0; i < 100 && (day(widgets.getViewFor(id), 6).isEmpty() || !"65.3".equals(day(widgets.getViewFor(id), today))); i++) {
            // Each round gives the main looper 100 ms and background work 20 ms of real time, for
            // up to 100 rounds.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        for (int i = 0; i < 7; i++) {
            // Every cell except today's shows the no-weighing dash.
            assertEquals(i == today ? "65.3" : "-", day(widgets.getViewFor(id), i));
        }
    }

    @Test
    public void theTrendAndWeightWidgetsRecordButtonsOpenAddingAWeight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9581, "Chen");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int trend = widgets.createWidget(WidgetWeightListProvide.class, R.layout.app_widget_weightlist_layout_4_2);
        int weight = widgets.createWidget(WidgetRecordWeightProvide.class, R.layout.app_widget_recordweight_layout_2_2);

        // The trend widget's button and the weight widget's layout both start a VIEW intent for
        // the add-weight deep link.
        widgets.getViewFor(trend).findViewById(R.id.tv_record_weight).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("haoqing://home/addweight"), open.getData());

        widgets.getViewFor(weight).findViewById(R.id.layout_record_weight).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Uri.parse("haoqing://home/addweight"), shadowOf(app).getNextStartedActivity().getData());
    }

    private static String day(View widget, int index) {
        // Text of the cell at the given Monday-first index in the widget's current view.
        return ((TextView) widget.findViewById(DAYS[index])).getText().toString();
    }

    private static void weigh(Application app, int userId, float kg, Date when) throws Exception {
        WeightInfo weighing = new WeightInfo();
        weighing.setUserId(userId);
        weighing.setWeight(kg);
        weighing.setCreateTime(when);
        new WeightInfoService(app).save(weighing, false);
    }
}
