/*
 * Drives the habit home, the habit statistics screen and the add-habit list under Robolectric.
 * Most tests open the home with HealthNavigationKt.openHabitHome and build the recorded intent.
 * They then call renderHabitCards or buildWeekList with Gson-parsed data in place of the server's
 * answers. Tests that need the server swap the shared OkHttp client for one whose interceptor
 * answers a single path and throws for any other; they re-initialise ApiManager2 and restore both
 * in finally. startOfDaySeconds gives local midnights in epoch seconds, used directly by the week
 * data and times 1000 by the tip preference.
 */
package com.fenvatia.haoqing.health.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.health.HealthPreferences;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HabitData;
import com.fenvatia.haoqing.statistics.habit.HealthHabitStatisticsActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.health4.HealthNavigationKt;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Healthy habits: the habit home opened for a day (as the habit statistics open it) shows how many of today's habits are checked in; the week strip ends today with the days checked in and the shown day marked; the day's tip moves on once a day; its statistics button opens the habit statistics; the add-habit screen's custom tab lists the user's own habits and adds their next page below them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthHabitHomeActivityTest {

    @Test
    public void todaysProgressIsTheShareOfCheckedInHabits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9306, "Wang");
        HealthNavigationKt.openHabitHome(app, new CustomDate());
        Intent route = shadowOf(app).getNextStartedActivity();
        // openHabitHome starts the home instead of returning it, so the recorded intent must exist
        // for the build below.
        assertNotNull(route);
        HealthHabitHomeActivity habits = Robolectric.buildActivity(HealthHabitHomeActivity.class, route).setup().get();
        ShadowLooper.idleMainLooper();

        // What loadHabitCards hands over from the day's answer: three habits, two checked in.
        List<HabitCardBean> cards = new Gson().fromJson(
                "[{\"name\":\"Walk\",\"status\":1},{\"name\":\"Fruit\",\"status\":0},{\"name\":\"Sleep early\",\"status\":1}]",
                new TypeToken<List<HabitCardBean>>() { }.getType());
        // Two of three habits are checked in: 2 / 3 is 0.667, shown as 67.
        habits.renderHabitCards(cards);
        assertEquals(View.VISIBLE, habits.findViewById(R.id.ll_progress).getVisibility());
        assertEquals("67", ((TextView) habits.findViewById(R.id.tv_progress)).getText().toString());
    }

    /** A user with no habits: the server answers today's cards with an empty list, and the no-data view shows instead of the card list. */
    @Test
    public void noHabitsForTheDayShowsTheNoDataView() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only the card list path answers, and it answers with an empty list; anything else
            // fails as offline.
            if (!chain.request().url().encodedPath().endsWith("punch-card/habit/list-card.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":[]}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9372, "Zhou");
            HealthNavigationKt.openHabitHome(app, new CustomDate());
            HealthHabitHomeActivity habits = Robolectric.buildActivity(HealthHabitHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            View noData = habits.findViewById(R.id.ll_no_data);
            // Polls up to 100 rounds, each a 20 ms sleep plus a main-looper idle, about two
            // seconds, until the empty answer turns the no-data view on.
            for (int i = 0; i < 100 && noData.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(View.VISIBLE, noData.getVisibility());
            // The card list is hidden while the no-data view shows.
            assertEquals(View.GONE, habits.findViewById(R.id.recyclerView).getVisibility());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aPastDayGetsTheWeekEndingTodayMarkedOnItAndNoProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9310, "Xu");
        // Today's midnight in seconds, used below as today's check-in timestamp and compared
        // against the last week entry.
        long today = startOfDaySeconds(0);
        // Opens on yesterday: local midnight one day back, times 1000 for Date.
        HealthNavigationKt.openHabitHome(app, new CustomDate(new Date(startOfDaySeconds(-1) * 1000)));
        HealthHabitHomeActivity habits = Robolectric.buildActivity(HealthHabitHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        // What loadRecentWeek hands over: check-ins today and three days ago, and one from last month.
        habits.buildWeekList(new Gson().fromJson("{\"dataList\":[{\"timestamp\":" + today + ",\"status\":1},{\"timestamp\":"
                + startOfDaySeconds(-3) + ",\"status\":1},{\"timestamp\":" + startOfDaySeconds(-30) + ",\"status\":1}]}",
                HabitData.HabitRecentWeekListBean.class));
        // The week runs back from today, not around the shown day.
        List<HabitData.HabitRecentWeekBean> week = habits.weekAdapter.getData();
        assertEquals(7, week.size());
        // Index i is day i minus 6 from today, so index 6 is today and index 3 is three days ago:
        // these are the two check-ins. The check-in 30 days back lies outside the week and marks
        // nothing. Index 5, yesterday, is the selected day.
        for (int i = 0; i < 7; i++) {
            assertEquals(startOfDaySeconds(i - 6), week.get(i).getTimestamp());
            assertEquals(i == 3 || i == 6 ? 1 : 0, week.get(i).getStatus());
            assertEquals(i == 5, week.get(i).isSelect());
        }

        // Even with a checked-in habit, a past day hides the progress row.
        habits.renderHabitCards(new Gson().fromJson("[{\"name\":\"Walk\",\"status\":1}]",
                new TypeToken<List<HabitCardBean>>() { }.getType()));
        assertEquals(View.GONE, habits.findViewById(R.id.ll_progress).getVisibility());
    }

    @Test
    public void aNewDayBringsTheNextTipWrappingAfterTheLastAndTheSameDayKeepsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9319, "Tang");
        String[] tips = app.getResources().getStringArray(R.array.habit_clock_tips);
        // Yesterday the last tip was shown.
        HealthPreferences.setHabitClockTipsIndexTime((tips.length - 1) + "_" + startOfDaySeconds(-1) * 1000);
        // On a new day after the last tip, the tip wraps to tips[0].
        HealthHabitHomeActivity first = Robolectric.buildActivity(HealthHabitHomeActivity.class, new Intent(app, HealthHabitHomeActivity.class)).setup().get();
        assertEquals(tips[0], ((TextView) first.findViewById(R.id.tv_clock_tips)).getText().toString());

        // Yesterday's index 1 moves on by one, to tips[2] today.
        HealthPreferences.setHabitClockTipsIndexTime("1_" + startOfDaySeconds(-1) * 1000);
        HealthHabitHomeActivity next = Robolectric.buildActivity(HealthHabitHomeActivity.class, new Intent(app, HealthHabitHomeActivity.class)).setup().get();
        assertEquals(tips[2], ((TextView) next.findViewById(R.id.tv_clock_tips)).getText().toString());

        // The previous open stored today's index, so opening again on the same day keeps tips[2].
        HealthHabitHomeActivity again = Robolectric.buildActivity(HealthHabitHomeActivity.class, new Intent(app, HealthHabitHomeActivity.class)).setup().get();
        assertEquals(tips[2], ((TextView) again.findViewById(R.id.tv_clock_tips)).getText().toString());
    }

    @Test
    public void theStatisticsButtonOpensTheHabitStatisticsOfTheShownDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9321, "Lin");
        HealthNavigationKt.openHabitHome(app, new CustomDate());
        HealthHabitHomeActivity habits = Robolectric.buildActivity(HealthHabitHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // The click starts the statistics screen; building it from the recorded intent shows that
        // it accepts the intent and does not finish.
        habits.findViewById(R.id.iv_statistics).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HealthHabitStatisticsActivity.class.getName(), next.getComponent().getClassName());
        HealthHabitStatisticsActivity statistics = Robolectric.buildActivity(HealthHabitStatisticsActivity.class, next).setup().get();
        assertFalse(statistics.isFinishing());
    }

    /** The add-habit screen (the habit list's footer) pages the user's custom habits in its second tab. */
    @Test
    public void theCustomTabListsTheUsersOwnHabits() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Answers only the habit library request with type 2, the custom tab's request; any
            // other path or type fails as offline.
            if (!chain.request().url().encodedPath().endsWith("punch-card/habit/library.json")
                    || !"2".equals(chain.request().url().queryParameter("type"))) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"rows\":[{\"name\":\"Stretch at noon\",\"punchType\":21,\"status\":0}]}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9371, "Kong");
            HealthNavigationKt.openHabitHome(app, new CustomDate());
            HealthHabitHomeActivity habits = Robolectric.buildActivity(HealthHabitHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // The home list has no children until it is measured and laid out at 1080 × 1600 px;
            // after that, the footer is its last child.
            RecyclerView home = habits.habitRecyclerView;
            home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            home.layout(0, 0, 1080, 1600);
            // The habit list's footer adds habits.
            home.getChildAt(home.getChildCount() - 1).performClick();
            // The footer click is read from the home activity's shadow, and the list screen is
            // built from it.
            HealthHabitListActivity list = Robolectric.buildActivity(HealthHabitListActivity.class, shadowOf(habits).getNextStartedActivity()).setup().get();
            // Switches to the second tab, whose list asks the library for type 2.
            list.viewPager.setCurrentItem(1);
            RecyclerView rows = null;
            // Each round looks again for a HabitListFragment with a view, since the tab's page may
            // not exist yet. The loop stops once that list has an item or after 100 rounds.
            for (int i = 0; i < 100 && (rows == null || rows.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                for (Fragment page : list.getSupportFragmentManager().getFragments()) {
                    if (page instanceof HabitListFragment && page.getView() != null) {
                        rows = ((PullToRefreshRecyclerView) page.getView().findViewById(R.id.recyclerView)).getRecyclerView();
                    }
                }
            }
            // Laid out again so the loaded row exists as child 0.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1600);
            View row = rows.getChildAt(0);
            assertEquals("Stretch at noon", ((TextView) row.findViewById(R.id.tv_habit_name)).getText().toString());
            // The icon shows the name's first letter: Stretch at noon gives S.
            assertEquals("S", ((TextView) row.findViewById(R.id.tv_icon_name)).getText().toString());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /** A user with more than a page of own habits pulls up the custom tab: the next page comes below the first. */
    @Test
    public void theCustomTabsNextPageComesBelowTheFirst() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("punch-card/habit/library.json")
                    || !"2".equals(chain.request().url().queryParameter("type"))) {
                throw new IOException("offline");
            }
            // A full first page of 30 habits, then one more on page 2.
            int first = "1".equals(chain.request().url().queryParameter("page")) ? 1 : 31;
            int last = first == 1 ? 30 : 31;
            StringBuilder rows = new StringBuilder();
            for (int i = first; i <= last; i++) {
                // A comma goes between rows but not before the first one.
                rows.append(i == first ? "" : ",").append("{\"name\":\"Habit ").append(i).append("\",\"punchType\":").append(20 + i).append(",\"status\":0}");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"rows\":[" + rows + "]}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9372, "Kong");
            HealthNavigationKt.openHabitHome(app, new CustomDate());
            HealthHabitHomeActivity habits = Robolectric.buildActivity(HealthHabitHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            RecyclerView home = habits.habitRecyclerView;
            home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            home.layout(0, 0, 1080, 1600);
            home.getChildAt(home.getChildCount() - 1).performClick();
            HealthHabitListActivity list = Robolectric.buildActivity(HealthHabitListActivity.class, shadowOf(habits).getNextStartedActivity()).setup().get();
            list.viewPager.setCurrentItem(1);
            PullToRefreshRecyclerView pull = null;
            for (int i = 0; i < 100 && (pull == null || pull.getRecyclerView().getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                for (Fragment page : list.getSupportFragmentManager().getFragments()) {
                    if (page instanceof HabitListFragment && page.getView() != null) {
                        pull = page.getView().findViewById(R.id.recyclerView);
                    }
                }
            }
            RecyclerView rows = pull.getRecyclerView();
            // The first page is a full 30 rows.
            assertEquals(30, rows.getAdapter().getItemCount());

            // Calls the pull-up listener directly, as a pull-up gesture would, to ask for page 2.
            pull.refreshListener.onPullUpToRefresh(pull);
            // Waits while the count is still 30, up to 100 rounds.
            for (int i = 0; i < 100 && rows.getAdapter().getItemCount() == 30; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // 30 + 1 gives 31 rows. Child 0 still being Habit 1 shows that page 2 was added below
            // page 1, not in its place.
            assertEquals(31, rows.getAdapter().getItemCount());
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1600);
            assertEquals("Habit 1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_habit_name)).getText().toString());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * Local midnight moved by whole days, in epoch seconds: 0 is today and -1 is yesterday. The
     * time fields are zeroed before add, and Calendar carries across month ends, so -30 can land
     * in last month.
     */
    private static long startOfDaySeconds(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return day.getTimeInMillis() / 1000;
    }
}
