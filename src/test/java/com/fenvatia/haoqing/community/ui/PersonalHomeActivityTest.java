/*
 * Robolectric tests of the personal home page, the fans list and the collection screen reached
 * from the main screen's "me" tab. Each test first gets a shared OkHttp client that fails every
 * call. Some tests replace it with one that answers a few paths with canned JSON, always followed
 * by initRetrofit and clear on ApiManager2. @After restores the saved client. open() signs in one
 * user id and routes to a second user's page, so equal ids give one's own page and different ids
 * another user's. Async results are polled with 20 ms sleeps plus main-looper idling, up to 100
 * rounds. The block test also subscribes this test object to the default EventBus to record
 * follow-change events.
 */
package com.fenvatia.haoqing.community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.main.setting.SettingFragment;
import com.fenvatia.haoqing.ui.activity.main.setting.SettingItemLayout;
import com.fenvatia.haoqing.ui.activity.setting.collect.MyCollectActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.maiwidget.ui.dialog.BottomDialog;
import com.fenvatia.scale.R;
import com.volokh.danylo.video_player_manager.PlayerMessageState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import app.collect.CollectListFragment;
import app.community.moment.DynamicVideoItem;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import app.util7.TouchAreaHelper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvatia.haoqing.community.view.FollowButton;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The personal home page and my collection: on one's own page the text menu replaces the more icon and the follow button, and a tap on the cover offers to change the background; another user's page offers follow and the report sheet instead; on Wi-Fi, a video moment of the page starts to play in its row; in a fans list a mutual follow shows as such and a fan can be followed back; blocking a followed user tells the follow lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalHomeActivityTest {

    /**
     * Holds the client that was installed before the test, so restoreClient can put it back.
     */
    private OkHttpClient shared;

    /** No server: every call of the process fails at once. */
    @Before
    public void goOffline() {
        shared = HttpClientHolder.getHttpClient();
        // The interceptor throws for every request, so no screen ever reaches a server unless a
        // test installs its own client.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void restoreClient() {
        HttpClientHolder.setHttpClient(shared);
        // Leaving Retrofit unset keeps this test's client out of later tests.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void ownPageOffersTheMenuAndABackgroundChange() throws Exception {
        // The signed-in id and the page id are both 9447, which makes this one's own page.
        PersonalHomeActivity home = open(9447, "9447");
        assertEquals(View.GONE, home.findViewById(R.id.iv_right_more).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_right_more).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.follow_status).getVisibility());

        // A tap on the cover of one's own page must show a BottomDialog.
        home.findViewById(R.id.iv_head).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anotherUsersPageOffersFollowAndReportButNoBackgroundChange() throws Exception {
        // The signed-in id 9454 differs from the page id 9455, so this is another user's page.
        PersonalHomeActivity home = open(9454, "9455");
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_right_more).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_right_more).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.follow_status).getVisibility());

        home.findViewById(R.id.iv_head).performClick();
        // No dialog has been shown in this test yet, so a null latest dialog proves the cover tap
        // opened nothing.
        assertNull(ShadowDialog.getLatestDialog());
        home.findViewById(R.id.iv_right_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomDialog);
    }

    @Test
    public void onWifiAVideoMomentPlaysInItsRow() throws Exception {
        String video = "https://video.example/moment-1.mp4";
        // Only the moments path is answered, with one row of type 2 that carries the test's video
        // URL.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/userMoments.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"rows\":[{\"id\":71,\"type\":2,"
                            + "\"userId\":9460,\"topicList\":[],\"wearMedalIcons\":[],\"content\":\"\",\"videoHdUrl\":\"" + video + "\"}]}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow connectivity service now reports a connected Wi-Fi network, the condition
        // under which the row is expected to start playing.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // ShadowMediaPlayer plays only sources that have media info registered. This one is given
        // 15000 ms of length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(15000, 0));

        // The page belongs to user 9460, the same user id as the served moment row.
        PersonalHomeActivity home = open(9460, "9460");
        DynamicVideoItem row = null;
        for (int i = 0; i < 100 && (row == null || row.videoPlayerView == null
                || row.videoPlayerView.getCurrentState() != PlayerMessageState.STARTED); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            // The first adapter item is cast to DynamicVideoItem. The loop ends once its player
            // view exists and reports STARTED.
            row = home.momentAdapter.getItems().isEmpty() ? null : (DynamicVideoItem) home.momentAdapter.getItems().get(0);
        }
        assertEquals(video, row.videoPlayerView.getVideoUrl());
        assertEquals(PlayerMessageState.STARTED, row.videoPlayerView.getCurrentState());
    }

    /**
     * Records each follow-change event as "code:message", in the order received.
     */
    private final List<String> unfollowed = new ArrayList<>();

    /**
     * EventBus delivers here only while this test object is registered, between the register and
     * unregister calls in the block test.
     */
    @Subscribe
    public void onFollowChange(CommunityDataHolder.ResultItem change) {
        unfollowed.add(change.code + ":" + change.message);
    }

    /** Blocking a user one follows, from the more sheet of their page: the follow lists hear that the follow ended. */
    @Test
    public void blockingAFollowedUserTellsTheFollowLists() throws Exception {
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body;
            if (path.endsWith("/userHome.json")) {
                // The page owner is returned with isFollow 1, and the block call succeeds with
                // code 0.
                body = "{\"result\":{\"code\":0},\"data\":{\"userId\":9457,\"userName\":\"Lin\",\"isFollow\":1}}";
            } else if (path.endsWith("/blockUser.d")) {
                body = "{\"result\":{\"code\":0}}";
            } else {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        PersonalHomeActivity home = open(9456, "9457");
        // Waits for the home data, because the more sheet acts on the loaded user and the loop
        // below reads its follow flag.
        for (int i = 0; i < 100 && home.getHomeBean() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Registration comes only after the page has loaded, so only events caused by the block
        // are recorded.
        EventBus.getDefault().register(this);
        try {
            home.findViewById(R.id.iv_right_more).performClick();
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_content)).getChildAt(2).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtDlgBtnYes).performClick();
            // Polls until the page's follow flag is no longer 1, which happens once the block
            // answer has been handled.
            for (int i = 0; i < 100 && home.getHomeBean().getIsFollow() == 1; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            // Unregistering in finally keeps a failed step from leaving this object subscribed to
            // the default bus for later tests.
            EventBus.getDefault().unregister(this);
        }
        // Exactly one event must arrive, with code 0 and the blocked user's id 9457 as its
        // message.
        assertEquals(Arrays.asList("0:9457"), unfollowed);
    }

    /** My collection (its entry on the "me" tab): its suggestion tab lists the rows the server gives as collected. */
    @Test
    public void myCollectionListsTheCollectedSuggestions() throws Exception {
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only the collection list path is answered, with one suggestion row titled "Water
            // before meals".
            if (!chain.request().url().encodedPath().endsWith("/favorite/list.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"rows\":[{\"id\":\"5\",\"title\":\"Water before meals\","
                            + "\"content\":\"A glass each time\",\"type\":1,\"isFavorite\":1}]}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9470, "Zhou");
        // Declaring this service action unbindable makes Robolectric refuse the main screen's bind
        // to it, so the main screen can be set up here.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        TouchAreaHelper.clearThrottleFlags();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Lets work posted during the main screen's setup run before the "me" tab is tapped.
        ShadowLooper.idleMainLooper();
        Launch.tap(main.findViewById(R.id.tab_me));
        // Looks through the main screen's fragments for the settings tab and clicks the item whose
        // type is TYPE_MY_COLLECT.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SettingFragment) {
                for (SettingItemLayout item : ((SettingFragment) tab).settingItems) {
                    if (item.type == SettingItemLayout.TYPE_MY_COLLECT) {
                        item.findViewById(R.id.setting_item_layout).performClick();
                    }
                }
            }
        }
        MyCollectActivity collect = (MyCollectActivity) Launch.next(main);
        TextView title = null;
        // Polls until a CollectListFragment has a view containing a title. findViewById returns
        // the first match, which is the first row.
        for (int i = 0; i < 100 && title == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            for (Fragment page : collect.getSupportFragmentManager().getFragments()) {
                if (page instanceof CollectListFragment && page.getView() != null) {
                    title = page.getView().findViewById(R.id.tv_title);
                }
            }
        }
        assertEquals("Water before meals", title.getText().toString());
    }

    /** My collection, one row a page: a pull-up on the suggestion tab adds the second page's row below the first's. */
    @Test
    public void pullingUpMyCollectionAddsTheSecondPageBelowTheFirst() throws Exception {
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/favorite/list.json")) {
                throw new IOException("offline");
            }
            // The page number asked for is echoed into the row's id, title and content, so each
            // page yields one distinct row: "Tip 1", "Tip 2" and so on.
            String page = chain.request().url().queryParameter("page");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"rows\":[{\"id\":\"" + page + "\",\"title\":\"Tip " + page + "\","
                            + "\"content\":\"Page " + page + "\",\"type\":1,\"isFavorite\":1}]}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9470, "Zhou");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        TouchAreaHelper.clearThrottleFlags();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Launch.tap(main.findViewById(R.id.tab_me));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SettingFragment) {
                for (SettingItemLayout item : ((SettingFragment) tab).settingItems) {
                    if (item.type == SettingItemLayout.TYPE_MY_COLLECT) {
                        item.findViewById(R.id.setting_item_layout).performClick();
                    }
                }
            }
        }
        MyCollectActivity collect = (MyCollectActivity) Launch.next(main);
        PullToRefreshRecyclerView pull = null;
        // The first row shows, and half a second passes so that every answer to the opening load is in.
        for (int i = 0; i < 100 && (pull == null || pull.findViewById(R.id.tv_title) == null || i < 25); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            for (Fragment page : collect.getSupportFragmentManager().getFragments()) {
                if (page instanceof CollectListFragment && page.getView() != null) {
                    pull = page.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        long now = SystemClock.uptimeMillis();
        // A synthesized drag starts at y 600, moves up in 10 px steps from 560 to 100, and lifts
        // at 100. All events share one timestamp, giving a 500 px upward pull.
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        for (int y = 560; y >= 100; y -= 10) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        // Moves the looper clock a second ahead so that delayed work started by the pull, such as
        // animations, can run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Waits until the list stops refreshing, which means the second page's answer has been
        // handled.
        for (int i = 0; i < 100 && pull.isRefreshing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<String> shown = new ArrayList<>();
        RecyclerView rows = pull.getRefreshableView();
        // Reads the title of each laid-out child in order, so the check also covers the order of
        // the rows.
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        // Page 1's row must stay first, with page 2's row added below it.
        assertEquals(Arrays.asList("Tip 1", "Tip 2"), shown);
    }

    private static PersonalHomeActivity open(int signedIn, String pageOf) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The signed-in user is set first, because which buttons the page shows depends on
        // comparing this id with the page id.
        SignedInUser.signIn(app, signedIn, "Zhou");
        // The page id is passed as the string extra key_id through the ARouter path. navigation
        // with the Application starts it on the shadow application.
        ARouter.getInstance().build("/communitymodule/activity/bbshomepage").withString("key_id", pageOf).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        PersonalHomeActivity home = Robolectric.buildActivity(PersonalHomeActivity.class, started).setup().get();
        // One idle of the main looper lets work posted during setup run before the test checks
        // visibility.
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void aFanInTheListCanBeFollowedBackAndAMutualFollowShows() throws Exception {
        List<String> follows = new ArrayList<>();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body;
            if (path.endsWith("/userFans.json")) {
                // Two fans: one the user doesn't follow yet (3), one followed both ways (2).
                body = "{\"result\":{\"code\":0},\"data\":{\"rows\":[{\"userId\":\"9471\",\"userName\":\"Ma\",\"followStatus\":3},"
                        + "{\"userId\":\"9472\",\"userName\":\"Hu\",\"followStatus\":2}]}}";
            } else if (path.endsWith("/followUser.d")) {
                // The form body of each follow request is copied into a buffer and recorded as
                // text.
                okio.Buffer sent = new okio.Buffer();
                chain.request().body().writeTo(sent);
                follows.add(sent.readUtf8());
                body = "{\"result\":{\"code\":0}}";
            } else {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9470, "Zhou");
        // The personal home page's fans count opens the list.
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Opens the fans list of user 9470, who is also the signed-in user.
        MyFansOrFollowAvtivity.goActivity(home, "9470", "Zhou", MyFansOrFollowAvtivity.TYPE_MY_FANS);
        // visible() attaches the activity's window in addition to setup, so the list can be laid
        // out and its rows clicked.
        MyFansOrFollowAvtivity fans = Robolectric.buildActivity(MyFansOrFollowAvtivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = fans.getBinding().bbsFansRecyclerview.getRefreshableView();
        // Waits until the adapter holds both fans.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Row 1 is the fan with followStatus 2, whose button must show the bbs_follow_mutual text.
        FollowButton mutual = row(list, 1);
        assertEquals(View.VISIBLE, mutual.getVisibility());
        assertEquals(fans.getString(R.string.bbs_follow_mutual), ((TextView) mutual.findViewById(R.id.tv_follow_status)).getText().toString());

        FollowButton fan = row(list, 0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        fan.findViewById(R.id.fl_follow).performClick();
        for (int i = 0; i < 100 && follows.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The first follow request must name 9471, the fan in row 0 that the user did not yet
        // follow.
        assertTrue(follows.get(0).contains("followUserId=9471"));
    }

    /** The follow button of a list row, scrolled into view (each row fills the list). */
    private static FollowButton row(RecyclerView list, int position) {
        // Scrolls to the row, then measures and lays the list out at 720 by 1280, so that a view
        // holder exists for that position before it is looked up.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.follow_btn);
    }
}
