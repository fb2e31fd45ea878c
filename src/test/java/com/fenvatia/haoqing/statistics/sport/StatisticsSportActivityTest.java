/*
 * Opens the sport and calorie statistics screens under Robolectric through their real start routes
 * and checks pages, tab selection, share visibility and the calorie month bands. The period tests
 * start from StatisticsRouter.openPortAt and build the activity from the intent the application
 * recorded. The calorie test replaces the shared HTTP client with one that answers only the
 * month-sum request with canned JSON and fails every other request. It rebuilds the API manager's
 * Retrofit around that client, polls until the asynchronous load reaches the screen, and restores
 * the client afterwards so the stub does not reach other tests.
 */
package com.fenvatia.haoqing.statistics.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.statistics.heat.StatisticsHeatActivity;
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Calendar;

import app.relax.StatisticsRouter;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The sport statistics card: opened for the rope's year figures it shows the year page with sharing, and a tapped period tab turns to its page; another sport chosen shows its day page; the calorie statistics' month counts a day on a band limit in one band. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StatisticsSportActivityTest {

    @Test
    public void opensOnTheAskedPeriodAndATappedTabTurnsToItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test signs in under its own user id.
        SignedInUser.signIn(app, 9309, "Yang");
        // As the rope home opens its year figures.
        StatisticsRouter.openPortAt(app, "rope", 3);
        StatisticsSportActivity statistics = Robolectric.buildActivity(StatisticsSportActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pages = statistics.findViewById(R.id.vp_statistics);
        // The third argument of openPortAt is the page the pager opens on, and page 3 belongs to
        // the year tab.
        assertEquals(3, pages.getCurrentItem());
        assertTrue(indicator(statistics, R.id.tab_year).getTvIndicatorName().isSelected());
        // Sharing shows on this rope year page. After another sport is chosen in the next test, it
        // is GONE on the day page.
        assertEquals(View.VISIBLE, statistics.findViewById(R.id.iv_share).getVisibility());

        // Tapping the indicator view, not the pager, must both turn the page and move the
        // selection.
        indicator(statistics, R.id.tab_week).performClick();
        ShadowLooper.idleMainLooper();
        // The week tab is page 1.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(indicator(statistics, R.id.tab_week).getTvIndicatorName().isSelected());
        // Selection is exclusive: the newly selected tab takes it from the year tab.
        assertFalse(indicator(statistics, R.id.tab_year).getTvIndicatorName().isSelected());
    }

    @Test
    public void choosingAnotherSportShowsItsDayPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9317, "Sun");
        StatisticsRouter.openPortAt(app, "rope", 3);
        StatisticsSportActivity statistics = Robolectric.buildActivity(StatisticsSportActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        // This row opens the sport type dialog, which is found afterwards by its fragment tag.
        statistics.findViewById(R.id.layout_statistics_type).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog shows only after the looper runs, which is why the looper is drained before
        // this lookup.
        StatisticsSportTypeDialog types = (StatisticsSportTypeDialog) statistics.getSupportFragmentManager()
                .findFragmentByTag("StatisticsSportTypeChangeDialog");
        // The list: all, course, running, rope, EMS, punch card.
        types.vb.rvSportType.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(StatisticsSportType.SPORT_TYPE_RUN.getSportTypeName()),
                ((TextView) statistics.findViewById(R.id.tv_sport_type_name)).getText().toString());
        // Choosing a sport resets the pager to page 0, the day tab, instead of keeping the year
        // page it opened on.
        assertEquals(0, ((ViewPager) statistics.findViewById(R.id.vp_statistics)).getCurrentItem());
        assertTrue(indicator(statistics, R.id.tab_day).getTvIndicatorName().isSelected());
        assertEquals(View.GONE, statistics.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void aCalorieDayOnABandLimitIsCountedInOneBandOnly() throws Exception {
        // This month's three days against a recommended 1800 kcal: 125 under, on it, 125 over.
        Calendar day = Calendar.getInstance();
        // These calls set the first of the current month at local midnight. Dividing by 1000 turns
        // it into seconds, the unit the JSON timestamps use.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // The days lie 0, 86400 and 172800 seconds later. Every month has at least 28 days, so all
        // three fall in the current month.
        long first = day.getTimeInMillis() / 1000;
        // A day at exactly 1800 must count only as standard. If a boundary counted in two bands,
        // one count would be 2 and the three counts would sum to 4 against a month count of 3.
        String month = "{\"result\":{\"code\":0},\"data\":{\"finalTimestamp\":" + first + ",\"list\":["
                + "{\"createTime\":" + first + ",\"foodTakeIn\":1675,\"recommendTakeIn\":1800},"
                + "{\"createTime\":" + (first + 86400) + ",\"foodTakeIn\":1800,\"recommendTakeIn\":1800},"
                + "{\"createTime\":" + (first + 2 * 86400) + ",\"foodTakeIn\":1925,\"recommendTakeIn\":1800}]}}";
        // Kept so the finally block can put it back.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Any other request fails with an IOException, so the screen's other loads never reach
            // the network.
            if (!chain.request().url().encodedPath().endsWith("/heatQuantity/summary/v2/getMonthSum.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(month, MediaType.get("application/json"))).build();
        }).build());
        // Retrofit is reinitialized after the client swap and then cleared, and the finally block
        // undoes both.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9327, "Zhao");
            // As the calorie card of the user's statistics opens it: on the month page.
            Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
            // Started the way the calorie card does it, from a plain activity, so the intent
            // carries that entry's arguments.
            StatisticsHeatActivity.start(mine);
            StatisticsHeatActivity statistics = Robolectric.buildActivity(StatisticsHeatActivity.class,
                    shadowOf(mine).getNextStartedActivity()).setup().visible().get();
            TextView days = null;
            // The load finishes asynchronously. The loop sleeps 20 ms and drains the main looper
            // up to 500 times, about 10 seconds, until the month count reads "3". If it never
            // does, the assertions below fail on whatever text remains.
            for (int i = 0; i < 500 && (days == null || !"3".contentEquals(days.getText())); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                days = statistics.findViewById(R.id.tv_heat_month_count);
            }
            assertEquals("3", days.getText().toString());
            // One day each falls under, on and over the recommendation.
            assertEquals("1", ((TextView) statistics.findViewById(R.id.tv_heat_less_standard_count)).getText().toString());
            assertEquals("1", ((TextView) statistics.findViewById(R.id.tv_heat_standard_count)).getText().toString());
            assertEquals("1", ((TextView) statistics.findViewById(R.id.tv_heat_more_standard_count)).getText().toString());
        } finally {
            // Runs even when an assertion fails, so the canned interceptor and its Retrofit do not
            // outlive this test.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * The generic findViewById infers StatisticsIndicatorView from the return type.
     */
    private static StatisticsIndicatorView indicator(StatisticsSportActivity statistics, int id) {
        return statistics.findViewById(id);
    }
}
