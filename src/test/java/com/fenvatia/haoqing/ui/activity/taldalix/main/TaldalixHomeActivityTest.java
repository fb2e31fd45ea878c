/*
 * Tests the grip trainer's home screen, its report screens and the game-ranking web page under
 * Robolectric. start() signs in a user, opens the home through the router and builds it through
 * openOffline, which fails every network request only while the activity is built. The ranking
 * tests click the rank icon, build the activity that click started, and then drive its WebView
 * client or JavaScript interface through the shadow. Tests that keep controllers tear the ranking
 * page down first and then the home, in finally blocks.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.taldalix.game.GameCommonJs;
import com.fenvatia.haoqing.ui.activity.taldalix.game.TaldalixGameRankingActivity;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixReportBean;
import com.fenvatia.haoqing.ui.activity.taldalix.report.ReportActivity;
import com.fenvatia.haoqing.ui.activity.taldalix.report.ReportFragment;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config7.TaldaLixRouter;
import app.date.DateUtils2;
import app.device2.BindEvents;
import cache.IncrementCache;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import org.greenrobot.eventbus.EventBus;
import app.home2.HomeFragment;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Grip-strength trainer: its home opens by route on the training tab, says when no trainer is bound, and the report tab shows the report; offline a grip is counted on the day's counter; the game ranking's share makes the share card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaldalixHomeActivityTest {

    /**
     * The home is expected to start on the training fragment. Tapping the report tab should swap
     * currentFragment to a visible ReportFragment.
     */
    @Test
    public void opensOnTrainingAndTheReportTabShowsTheReport() throws Exception {
        TaldalixHomeActivity grip = open(9240);
        assertTrue(grip.currentFragment instanceof HomeFragment && grip.currentFragment.isVisible());

        grip.findViewById(R.id.tab_report_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(grip.currentFragment instanceof ReportFragment && grip.currentFragment.isVisible());
    }

    /**
     * With Bluetooth scan and connect and location permissions granted and the adapter on, the
     * missing bound trainer is the only reason left for the no-bind text.
     */
    @Test
    public void withoutABoundTrainerTheHomeSaysNoneIsBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TaldalixHomeActivity grip = open(9241);
        TextView state = grip.findViewById(R.id.connect_state_tv);
        String noBind = grip.getString(com.fenvatia.haoqing.base.view.R.string.settingDecNoBind);
        // The home reads the bound trainer 100 ms after it starts.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals(noBind, state.getText().toString());
        assertEquals(View.VISIBLE, state.getVisibility());
    }

    /**
     * The day's counter must show one grip after a press and a release arrive as BLE data events
     * while the server cannot be reached.
     */
    @Test
    public void offlineAGripIsCountedOnTheDaysCounter() throws Exception {
        // A new process: no day's counters loaded yet.
        IncrementCache.incrementBean = null;
        TaldalixHomeActivity grip = open(9242);
        // Without the server the day's counters come from the phone.
        for (int i = 0; i < 100 && IncrementCache.incrementBean == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A squeeze to 30 kg and its release, as the trainer's notify hands them on.
        TaldalixBleDataBean squeeze = new TaldalixBleDataBean();
        // A gripNumSub of 1 marks the press at 30 and a gripNumSub of 0 marks the release, both
        // from the same MAC address. The counter should read "1" after the pair.
        squeeze.setGripNum(30);
        squeeze.setGripNumSub(1);
        squeeze.setMacNo("C0:11:22:33:44:66");
        EventBus.getDefault().post(new BindEvents.BleDataEvent(squeeze));
        TaldalixBleDataBean release = new TaldalixBleDataBean();
        release.setGripNumSub(0);
        release.setMacNo("C0:11:22:33:44:66");
        // Both events are posted through the default EventBus before the looper is idled, so the
        // home handles them in order.
        EventBus.getDefault().post(new BindEvents.BleDataEvent(release));
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) grip.findViewById(R.id.tv_today_number)).getText().toString());
    }

    /**
     * A share from the ranking page's JavaScript bridge must end with the share card's dialog
     * fragment in the ranking activity's fragment manager.
     */
    @Test
    public void sharingTheGameRankingMakesTheShareCard() throws Exception {
        ActivityController<TaldalixHomeActivity> home = start(9243);
        TaldalixHomeActivity grip = home.get();
        // The rank icon starts the ranking activity. getNextStartedActivity hands its intent to
        // buildActivity, so the page opens as it would from the home.
        grip.findViewById(R.id.iv_rank).performClick();
        ActivityController<TaldalixGameRankingActivity> page = Robolectric.buildActivity(TaldalixGameRankingActivity.class,
                shadowOf(grip).getNextStartedActivity()).setup();
        TaldalixGameRankingActivity ranking = page.get();
        ShadowLooper.idleMainLooper();
        try {
            // The ranking page's share button hands the strength board's top three to the app's bridge.
            ((GameCommonJs) shadowOf(ranking.webFragment.getWebView()).getJavascriptInterface("fenvatia_activity"))
                    .share("1", "[{\"rank\":2,\"value\":35.5,\"name\":\"Wu\"},{\"rank\":1,\"value\":41,\"name\":\"Li\"},"
                            + "{\"rank\":3,\"value\":30,\"name\":\"Qian\"}]");
            // The card is drawn 200 ms later, on another thread's timer.
            for (int i = 0; i < 500 && ranking.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment") == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull(ranking.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment"));
        } finally {
            // Both closed, so that they no longer count the next test's grips.
            page.pause().stop().destroy();
            home.pause().stop().destroy();
        }
    }

    /** Mend TaldalixGameRankingActivity.java: a returnPage with more after its number crashed the page. */
    @Test
    public void theGameRankingStaysOpenWhenItsAddressHasAnAnchorAfterReturnPage() throws Exception {
        ActivityController<TaldalixHomeActivity> home = start(9244);
        TaldalixHomeActivity grip = home.get();
        grip.findViewById(R.id.iv_rank).performClick();
        ActivityController<TaldalixGameRankingActivity> page = Robolectric.buildActivity(TaldalixGameRankingActivity.class,
                shadowOf(grip).getNextStartedActivity()).setup();
        TaldalixGameRankingActivity ranking = page.get();
        ShadowLooper.idleMainLooper();
        try {
            // The ranking page moves on to an address that ends in an anchor.
            WebView view = ranking.webFragment.getWebView();
            // doUpdateVisitedHistory is called on the page's own WebViewClient with isReload
            // false, which stands for moving to a new address.
            shadowOf(view).getWebViewClient().doUpdateVisitedHistory(view, ranking.webUrl + "&returnPage=2#top", false);
            ShadowLooper.idleMainLooper();
            assertFalse(ranking.isFinishing());
            assertEquals(TaldalixGameRankingActivity.NO_RETURN_PAGE, ranking.returnPage);
        } finally {
            page.pause().stop().destroy();
            home.pause().stop().destroy();
        }
    }

    /**
     * Two refresh reports for the same reload-asking address must lead to exactly one reload call
     * on the WebView.
     */
    @Test
    public void aRefreshedGameRankingPageThatAsksForAReloadReloadsOnce() throws Exception {
        ActivityController<TaldalixHomeActivity> home = start(9245);
        TaldalixHomeActivity grip = home.get();
        grip.findViewById(R.id.iv_rank).performClick();
        ActivityController<TaldalixGameRankingActivity> page = Robolectric.buildActivity(TaldalixGameRankingActivity.class,
                shadowOf(grip).getNextStartedActivity()).setup();
        TaldalixGameRankingActivity ranking = page.get();
        ShadowLooper.idleMainLooper();
        try {
            // The page is refreshed at an address that asks for a reload; the WebView reports
            // that reload as a refresh of the same address.
            WebView view = ranking.webFragment.getWebView();
            String url = ranking.webUrl + "&returnPage=-1&shouldReload=1";
            // Both calls pass isReload true with the same url, so the reload that the first call
            // causes and then reports back must not cause a second reload.
            shadowOf(view).getWebViewClient().doUpdateVisitedHistory(view, url, true);
            shadowOf(view).getWebViewClient().doUpdateVisitedHistory(view, url, true);
            assertEquals(1, shadowOf(view).getReloadInvocations());
        } finally {
            page.pause().stop().destroy();
            home.pause().stop().destroy();
        }
    }

    /**
     * A link back to the ranking page's own scheme, host and path stays in the WebView. A link to
     * another host is handed to the system with an ACTION_VIEW intent.
     */
    @Test
    public void aLinkOnTheGameRankingToAnotherSiteOpensInTheBrowserNotUnderTheBridge() throws Exception {
        ActivityController<TaldalixHomeActivity> home = start(9246);
        TaldalixHomeActivity grip = home.get();
        grip.findViewById(R.id.iv_rank).performClick();
        ActivityController<TaldalixGameRankingActivity> page = Robolectric.buildActivity(TaldalixGameRankingActivity.class,
                shadowOf(grip).getNextStartedActivity()).setup();
        TaldalixGameRankingActivity ranking = page.get();
        ShadowLooper.idleMainLooper();
        try {
            WebView view = ranking.webFragment.getWebView();
            Uri start = Uri.parse(ranking.webUrl);
            // A tab on the ranking page's own site loads in the page.
            assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                    start.getScheme() + "://" + start.getAuthority() + start.getPath() + "?type=2"));
            assertNull(shadowOf(ranking).getNextStartedActivity());

            // Returning true tells the WebView not to load the link itself. The next started
            // intent must carry the link unchanged.
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example.com/page.html"));
            Intent out = shadowOf(ranking).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals("http://other.example.com/page.html", out.getDataString());
        } finally {
            page.pause().stop().destroy();
            home.pause().stop().destroy();
        }
    }

    /**
     * The speed report's maximum must come only from sessions inside the shown week. A session ten
     * days back with 80 must not beat today's 30.
     */
    @Test
    public void theSpeedReportsMaximumComesFromTheWeekItShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9246, "Wu");
        // What ReportActivity.to(context, 4) starts: the speed training report.
        ReportActivity report = openOffline(ReportActivity.class, new Intent(app, ReportActivity.class).putExtra("index", 4)).get();
        // The speed sessions as the report request lists them: 30 today, 80 ten days ago.
        List<TaldalixReportBean.SpeedTrainingListBean> sessions = new ArrayList<>();
        for (int daysAgo : new int[]{10, 0}) {
            TaldalixReportBean.SpeedTrainingListBean session = new TaldalixReportBean.SpeedTrainingListBean();
            // Days are turned into milliseconds as a long, so ten days is 10 × 86,400,000 =
            // 864,000,000 ms with no int overflow.
            session.setDateNum(DateUtils2.getDateNum(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L)));
            session.setMaxCount(daysAgo == 0 ? 30 : 80);
            sessions.add(session);
        }
        // Putting the list into the presenter's cache under index 4 gives the report data without
        // a request. Tapping the week view then picks from it.
        report.getMPresenter().cache.put(4, sessions);
        report.findViewById(R.id.tv_week_day).performClick();
        assertEquals("30", ((TextView) report.findViewById(R.id.tv_speed_max)).getText().toString());
    }

    /**
     * Only the activity is returned, so its controller is dropped and the activity is never
     * destroyed. Tests that need to tear down call start instead.
     */
    private static TaldalixHomeActivity open(int userId) throws Exception {
        return start(userId).get();
    }

    /**
     * The user is signed in first, and one service action is declared unbindable so that a bind to
     * it fails in the test. The router's start intent is then taken from the application shadow
     * and built offline.
     */
    private static ActivityController<TaldalixHomeActivity> start(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Wu");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        TaldaLixRouter.INSTANCE.openMain(app);
        return openOffline(TaldalixHomeActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /**
     * The swapped client lasts only for the activity's setup and one looper idle. The finally
     * block restores the shared client and clears Retrofit even if setup throws, so later requests
     * do not use the failing client.
     */
    private static <T extends Activity> ActivityController<T> openOffline(Class<T> screen, Intent started) {
        // No network: the report's requests fail, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // Retrofit is rebuilt so that the failing client is used during setup.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            ActivityController<T> page = Robolectric.buildActivity(screen, started).setup();
            ShadowLooper.idleMainLooper();
            return page;
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
