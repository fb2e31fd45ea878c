package com.fenvatia.haoqing.ui.activity.rank.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.rank.ui.RankTabFragment;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import jalderio.JaldeRioConfig;
import rank.RankNavigator;

/**
 * Rankings: opened from the rope page, the ranking shows the rope board of all users; the "same city" tab
 * switches to the city board on the sport last chosen on the all board; the rule button opens the rules page; the
 * city board shows the user's stored province and asks its list for that area.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RankActivityTest {

    @Test
    public void openedOnTheRopeBoardAndTheSameCityTabKeepsTheChosenSport() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9520, "Li");
        JaldeRioConfig.resetOfflineConfig(RuntimeEnvironment.getApplication()); // what earlier tests' servers set stays
        Activity rope = Robolectric.buildActivity(Activity.class).setup().get();
        RankNavigator.INSTANCE.openRank(rope, 1, 0);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, shadowOf(rope).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pages = rank.findViewById(R.id.viewpager);
        assertEquals(RankActivity.TYPE_PAGE_ALL, pages.getCurrentItem());
        RankTabFragment all = (RankTabFragment) rank.fragments.get(RankActivity.TYPE_PAGE_ALL);
        assertEquals(2, all.getCurrentSportType());
        // The user swipes the all board to its last sport, the steps board.
        ViewPager sports = all.getView().findViewById(R.id.category_list);
        // No running config (no server): the running area is offline, so no running board.
        assertEquals(3, sports.getAdapter().getCount());
        sports.setCurrentItem(sports.getAdapter().getCount() - 1);

        ViewGroup tabs = rank.findViewById(R.id.tab_layout);
        tabs.getChildAt(RankActivity.TYPE_PAGE_SAME_CITY).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(RankActivity.TYPE_PAGE_SAME_CITY, pages.getCurrentItem());
        assertEquals(4, ((RankTabFragment) rank.fragments.get(RankActivity.TYPE_PAGE_SAME_CITY)).getCurrentSportType());
        TextView city = tabs.getChildAt(RankActivity.TYPE_PAGE_SAME_CITY).findViewById(R.id.tab_name);
        assertEquals(rank.getString(R.string.same_city), city.getText().toString());
        assertEquals(24f, city.getTextSize() / rank.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        rank.findViewById(R.id.iv_rule).performClick();
        Intent rules = shadowOf(rank).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(rank.ruleUrl, rules.getStringExtra("webUrl"));
    }

    @Test
    public void theSameCityBoardShowsTheUsersProvince() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/getUserProvince.json")) {
                throw new IOException("offline");
            }
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // The province the user set before, as the server keeps it.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"code\":440000,\"name\":\"Guangdong\"}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9521, "Zhao");
            Activity rope = Robolectric.buildActivity(Activity.class).setup().get();
            RankNavigator.INSTANCE.openRank(rope, 1, 0);
            RankActivity rank = Robolectric.buildActivity(RankActivity.class, shadowOf(rope).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            ((ViewGroup) rank.findViewById(R.id.tab_layout)).getChildAt(RankActivity.TYPE_PAGE_SAME_CITY).performClick();
            ShadowLooper.idleMainLooper();
            RankTabFragment city = (RankTabFragment) rank.fragments.get(RankActivity.TYPE_PAGE_SAME_CITY);
            // The board reads the provinces it offers from the app's data, off the main thread (slower on a slow machine).
            for (int i = 0; i < 500 && city.getProvinceListOf() == null; i++) {
                Thread.sleep(20);
            }
            answer.countDown();
            TextView area = city.getView().findViewById(R.id.tv_area);
            for (int i = 0; i < 100 && area.getText().length() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(44, city.getSelectedProvince().getCode());
            assertEquals("\u5e7f\u4e1c", area.getText().toString());
        } finally {
            answer.countDown();
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void tappingTheAllTabWhileTheAllBoardIsShownKeepsItsChosenSport() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9522, "Sun");
        JaldeRioConfig.resetOfflineConfig(RuntimeEnvironment.getApplication()); // what earlier tests' servers set stays
        Activity rope = Robolectric.buildActivity(Activity.class).setup().get();
        RankNavigator.INSTANCE.openRank(rope, 1, 0);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, shadowOf(rope).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        RankTabFragment all = (RankTabFragment) rank.fragments.get(RankActivity.TYPE_PAGE_ALL);
        // The user swipes the all board to its last sport, the steps board.
        ViewPager sports = all.getView().findViewById(R.id.category_list);
        int steps = sports.getAdapter().getCount() - 1;
        sports.setCurrentItem(steps);
        assertEquals(4, all.getCurrentSportType());

        // Then taps the "all" tab, the one already shown.
        ((ViewGroup) rank.findViewById(R.id.tab_layout)).getChildAt(RankActivity.TYPE_PAGE_ALL).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(RankActivity.TYPE_PAGE_ALL, ((ViewPager) rank.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(4, all.getCurrentSportType());
        assertEquals(steps, sports.getCurrentItem());
    }
}
