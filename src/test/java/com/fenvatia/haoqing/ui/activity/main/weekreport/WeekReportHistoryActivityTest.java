/*
 * Robolectric tests that drive the week report history screen. Each test reaches the screen
 * through openHistory, which signs a user in and starts the activity through its router path. The
 * offline test replaces the process-wide OkHttp client with one that fails every call and rebuilds
 * Retrofit on it. Its finally block puts the shared client back and resets the API manager. The
 * other two tests rely on the tip's closed state outliving one activity instance, and on
 * addItemList appending pages.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.WeekReportItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/**
 * Weekly weight reports: offline the history says the service failed and lists no report; with
 * notifications off it offers to turn them on, and once closed that tip stays away when the page is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeekReportHistoryActivityTest {

    @Test
    public void offlineTheHistoryReportsTheFailureAndListsNothing() throws Exception {
        // Kept so the finally block can restore it, because the holder's client is shared by every
        // later test.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // Every request ends in this IOException, so each call the screen makes takes its failure
        // path.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            WeekReportHistoryActivity history = openHistory(9018);
            String error = history.getString(com.fenvatia.haoqing.base.view.R.string.service_error_cn);
            // The toast follows the failed request asynchronously. The loop polls up to 100 rounds
            // of 20 ms sleep plus a main-looper drain, about 2 s, and stops once the latest toast
            // matches.
            for (int i = 0; i < 100 && !error.equals(ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            assertEquals(0, history.adapter.getData().size());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            // Nulling retrofit and clearing again undoes the setup, so no later test builds on the
            // failing client.
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aClosedNotificationTipStaysClosedOnTheNextVisit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadowed NotificationManager now reports notifications as disabled, which is the
        // state the tip is shown for.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        WeekReportHistoryActivity history = openHistory(9019);
        assertEquals(View.VISIBLE, history.binding.flSystemNotificationTip.getVisibility());

        history.binding.tipsLayout.ivSystemNotificationClose.performClick();
        assertEquals(View.GONE, history.binding.flSystemNotificationTip.getVisibility());
        // A fresh activity for the same user id comes up with the tip hidden, so the closed state
        // is kept outside the activity instance.
        assertEquals(View.GONE, openHistory(9019).binding.flSystemNotificationTip.getVisibility());
    }

    @Test
    public void aLaterPageIsListedBelowTheReportsAlreadyShown() throws Exception {
        WeekReportHistoryActivity history = openHistory(9020);
        // Pages are fed straight to addItemList: week 46 first, then week 45, then an empty page.
        history.addItemList(Collections.singletonList(new WeekReportItemBean(2023, 46, 1699804800, 1700409599, "", 0)));
        history.addItemList(Collections.singletonList(new WeekReportItemBean(2023, 45, 1699200000, 1699804799, "", 0)));
        history.addItemList(Collections.emptyList());
        // The second page is appended after the first and the empty page adds nothing, so index 1
        // holds week 45.
        assertEquals(2, history.adapter.getData().size());
        assertEquals(45, history.adapter.getData().get(1).getWeek());
    }

    static WeekReportHistoryActivity openHistory(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Wang");
        // bindService for this wearable action then returns false under Robolectric instead of
        // binding.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        ARouter.getInstance().build("/scale/activity/weekreport_history").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        // buildActivity runs the full lifecycle with the intent the router recorded, so the
        // route's extras reach the screen.
        WeekReportHistoryActivity history = Robolectric.buildActivity(WeekReportHistoryActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return history;
    }
}
