/*
 * Runs the weekly report list under Robolectric against a replaced shared OkHttp client. One test
 * fails every call; the other answers only the report-list endpoint, with 30 rows per page, and
 * fails the second call. Each test polls the main looper with short sleeps while calls finish on
 * other threads, then checks the toast or the adapter. Both restore the client and Retrofit in
 * finally blocks. A third test parses a stored day with fastjson and checks that its muscle value
 * keeps its fraction.
 */
package com.fenvatia.haoqing.health.weekreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.WeekReportServiceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The weekly health report list: without network the first page's loading ends with the network prompt; a
 * next page that failed to load is asked for again on the next pull-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeekReportActivityTest {

    @Test
    public void withoutNetworkTheLoadingEndsWithTheNetworkPrompt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9307, "Feng");
        // No network: the program's shared client fails every call in the process, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // initRetrofit runs after the swap so the rebuilt Retrofit sends its calls through the
        // failing client.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            ARouter.getInstance().build("/healthmodule/activity/report").navigation(app);
            // The router only records its start, so the activity is built from the recorded
            // intent.
            WeekReportActivity reports = Robolectric.buildActivity(WeekReportActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

            // Waits up to 50 × 100 ms (about 5 s) for any toast to appear.
            for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(app.getString(com.fenvatia.haoqing.base.view.R.string.network_connection_failed), ShadowToast.getTextOfLatestToast());
            // After the failure the loading dialog must be hidden as well as the prompt shown.
            assertFalse(reports.isShowLoadDialog());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgainOnTheNextPullUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9308, "Feng");
        // A full first page of 30 reports; the first call for page 2 fails (no network), the next one answers.
        List<String> pages = new CopyOnWriteArrayList<>();
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String page = chain.request().url().queryParameter("page");
            // Calls to other paths fail as offline and are not added to pages.
            if (!chain.request().url().encodedPath().endsWith("punch-card/getWeekReportList.json")) {
                throw new IOException("offline");
            }
            pages.add(page);
            // The second counted call, the first one for page 2, fails; the third call succeeds.
            if (pages.size() == 2) {
                throw new IOException("offline");
            }
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < 30; i++) {
                // Page 1 rows start at 20240101 and later pages at 20240201, each spanning start
                // to start+6. For example, row 3 of page 2 is 20240204 to 20240210.
                int start = 20240101 + ("1".equals(page) ? 0 : 100) + i;
                rows.append(i == 0 ? "" : ",").append("{\"startDate\":").append(start).append(",\"endDate\":").append(start + 6).append("}");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"rows\":[" + rows + "]}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            ARouter.getInstance().build("/healthmodule/activity/report").navigation(app);
            WeekReportActivity reports = Robolectric.buildActivity(WeekReportActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // Waits until the first page has filled the adapter.
            for (int i = 0; i < 50 && reports.adapter.getItemCount() == 0; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }

            // Calls the pull-up listener directly, as a pull gesture would.
            reports.pullRefreshView.refreshListener.onPullUpToRefresh(reports.pullRefreshView);
            for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(app.getString(com.fenvatia.haoqing.base.view.R.string.network_connection_failed), ShadowToast.getTextOfLatestToast());
            reports.pullRefreshView.refreshListener.onPullUpToRefresh(reports.pullRefreshView);
            // The final count of 61 is 60 rows plus one more item, so a count above 31 means page
            // 2 has arrived.
            for (int i = 0; i < 50 && reports.adapter.getItemCount() <= 31; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }

            // Page 2 is asked for twice: the failure did not advance the page number.
            assertEquals(List.of("1", "2", "2"), pages);
            assertEquals(61, reports.adapter.getItemCount());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aStoredDayKeepsTheFractionOfItsMuscle() {
        // A report's days as stored, read back the way the report page reads them.
        List<WeekReportServiceData.ItemsBean.DailyBean> days = JSON.parseArray(
                "[{\"dateNum\":20240101,\"weight\":70.0,\"fat\":20.5,\"muscle\":35.5}]",
                WeekReportServiceData.ItemsBean.DailyBean.class);
        // A delta of 0 requires exactly 35.5, so the parsed muscle value is not cut to a whole
        // number.
        assertEquals(35.5f, days.get(0).getMuscle(), 0f);
    }
}
